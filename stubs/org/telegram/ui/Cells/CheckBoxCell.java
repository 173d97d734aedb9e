// Stand-in of the host's CheckBoxCell: a text with a check box.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;

public class CheckBoxCell extends FrameLayout {

    private final CheckBox checkBox;

    public CheckBoxCell(Context context, boolean alert) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox);
    }

    /**
     * Ignores value and divider; the host's cell draws both.
     */
    public void setText(String text, String value, boolean checked, boolean divider) {
        checkBox.setText(text);
        checkBox.setChecked(checked);
    }

    public void setTextColor(int color) {
        checkBox.setTextColor(color);
    }

    public void setChecked(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
