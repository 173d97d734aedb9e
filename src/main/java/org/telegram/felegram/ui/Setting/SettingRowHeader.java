/*
 * Section title row that builds a HeaderCell with a white window background and sets the
 * constructor's text on each bind.
 */
package org.telegram.felegram.ui.Setting;

import android.app.Activity;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;

public class SettingRowHeader extends SettingRow {

    public String text;

    public SettingRowHeader(Activity activity, String text) {
        super(activity);

        this.text = text;
        // Marked as not enabled, unlike the setting rows.
        this.enabled = false;
    }

    /**
     * There is no stored value to restore.
     */
    @Override
    public void reset() {
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        ((HeaderCell)holder.itemView).setText(text);
    }

    @Override
    public View create(View row) {
        row = new HeaderCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }
}
