/*
 * Switch row for the "anti_ad" boolean preference, which is off by default: bind shows the stored
 * value in a TextCheckCell, and click flips it and then lets the base class refresh this row so
 * the switch redraws.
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

public class SettingRowAntiAd extends SettingRow {

    public SettingRowAntiAd(Activity activity, RecyclerListView listView) {
        super(activity, listView);

        enabled = true;
    }

    @Override
    public void reset() {
        // Reset writes false, the same default that bind and click read when the key is absent.
        Prefs.setValue("anti_ad", false);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TextCheckCell textCheckCell = (TextCheckCell) holder.itemView;
        textCheckCell.setTextAndCheck(LocaleController.getString("AntiAd", R.string.AntiAd), Prefs.getBoolValue("anti_ad", false), true);
    }

    @Override
    public View create(View row) {
        row = new TextCheckCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    public void click(int position) {
        // The value is written before super.click, because the adapter refresh rebinds the row
        // from the stored preference.
        Prefs.setValue("anti_ad", !Prefs.getBoolValue("anti_ad", false));
        super.click(position);
    }
}
