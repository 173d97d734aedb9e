// Stand-in of the host's TextCheckCell: a text with a switch.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.Switch;

public class TextCheckCell extends FrameLayout {

    private final Switch checkBox;

    public TextCheckCell(Context context) {
        super(context);
        checkBox = new Switch(context);
        checkBox.setClickable(false);
        addView(checkBox);
    }

    /**
     * Ignores divider; the host's cell draws a line below.
     */
    public void setTextAndCheck(String text, boolean checked, boolean divider) {
        checkBox.setText(text);
        checkBox.setChecked(checked);
    }
}
