// Stand-in of the host's HeaderCell: a section title.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

public class HeaderCell extends FrameLayout {

    private final TextView textView;

    public HeaderCell(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Theme.getColor("dialogTextBlue2"));
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
