// Stand-in of the host's TextSettingsCell: a text with its value beside it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextSettingsCell extends LinearLayout {

    private final TextView textView;
    private final TextView valueTextView;

    public TextSettingsCell(Context context) {
        super(context);
        textView = new TextView(context);
        valueTextView = new TextView(context);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(valueTextView);
    }

    /**
     * Ignores divider; the host's cell draws a line below.
     */
    public void setTextAndValue(String text, String value, boolean divider) {
        textView.setText(text);
        valueTextView.setText(value);
    }
}
