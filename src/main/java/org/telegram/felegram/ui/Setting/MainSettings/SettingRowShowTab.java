/*
 * Switch row for the "show_tab" boolean preference, which is on by default. bind shows the stored
 * value. click flips it, posts felegramTabSettingsUpdated so observers of the tab settings can
 * react, and then refreshes this row through the base class.
 */
package org.telegram.felegram.ui.Setting.MainSettings;

import android.app.Activity;
import android.view.View;

import ir.felegram.R;

import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.RecyclerListView;

public class SettingRowShowTab extends SettingRow {

    public SettingRowShowTab(Activity activity, RecyclerListView listView) {
        super(activity, listView);

        enabled = true;
    }

    @Override
    public void reset() {
        // Reset writes true, the same default read by bind and click.
        Prefs.setValue("show_tab", true);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
        textCheckCell.setTextAndCheck(LocaleController.getString("ShowTab", R.string.ShowTab), Prefs.getBoolValue("show_tab", true), true);
    }

    @Override
    public View create(View row) {
        row = new TextCheckCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    public void click(int position) {
        Prefs.setValue("show_tab", !Prefs.getBoolValue("show_tab", true));
        // The notification is posted after the new value is stored, so listeners that read the
        // preference see it.
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.felegramTabSettingsUpdated);
        super.click(position);
    }
}
