/*
 * Switch row for the "jalali_date" boolean preference, which is on by default: bind shows the
 * stored value, and click flips it, rebuilds the LocaleController date formatters and then
 * refreshes this row through the base class.
 */
package org.telegram.felegram.ui.Setting.MainSettings;

import android.app.Activity;
import android.view.View;

import ir.felegram.R;

import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.Components.RecyclerListView;

public class SettingRowJalaliDate extends SettingRow {

    public SettingRowJalaliDate(Activity activity, RecyclerListView listView) {
        super(activity, listView);

        enabled = true;
    }

    @Override
    public void reset() {
        // Reset writes true, the same default used when the key is missing.
        Prefs.setValue("jalali_date", true);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
        textCheckCell.setTextAndCheck(LocaleController.getString("JalaliDate", R.string.JalaliDate), Prefs.getBoolValue("jalali_date", true), true);
    }

    @Override
    public View create(View row) {
        row = new TextCheckCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    public void click(int position) {
        Prefs.setValue("jalali_date", !Prefs.getBoolValue("jalali_date", true));
        // The formatters are rebuilt right after the write, so dates formatted from then on follow
        // the new setting.
        LocaleController.getInstance().recreateFormatters();
        super.click(position);
    }
}
