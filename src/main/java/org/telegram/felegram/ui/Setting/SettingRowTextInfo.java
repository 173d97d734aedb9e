/*
 * Row that shows a fixed text in a TextInfoCell with a white window background; bind sets the
 * constructor's text each time, and reset has nothing to restore.
 */
package org.telegram.felegram.ui.Setting;

import android.app.Activity;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextInfoCell;

public class SettingRowTextInfo extends SettingRow {

    public String text;

    public SettingRowTextInfo(Activity activity, String _text) {
        super(activity);
        // Marked enabled, but it is built without a list view, so the inherited click does
        // nothing.
        enabled = true;
        text = _text;
    }


    @Override
    public void reset() {
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        ((TextInfoCell)holder.itemView).setText(text);
    }

    @Override
    public View create(View row) {
        row = new TextInfoCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }
}
