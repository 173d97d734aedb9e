/*
 * Row in the main settings that shows the current font's display name and opens
 * FelegramSettingsSelectFontActivity when tapped, without changing the value itself. The name is
 * looked up with Fonts.getByName from the file name stored in the "font" preference.
 */
package org.telegram.felegram.ui.Setting.MainSettings;

import android.app.Activity;
import android.view.View;

import ir.felegram.R;

import org.telegram.felegram.ui.FelegramSettingsSelectFontActivity;
import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Fonts;
import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;

public class SettingRowSelectFont extends SettingRow {

    public SettingRowSelectFont(Activity activity) {
        super(activity);
        enabled = true;
    }

    @Override
    public void reset() {
        Prefs.setValue("font", "rmedium.ttf");
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
        // The preference holds a file name, "rmedium.ttf" by default, which is mapped to the
        // font's display name for the value text.
        textCell.setTextAndValue(LocaleController.getString("SelectFont", R.string.SelectFont), "" + Fonts.getByName(Prefs.getStringValue("font", "rmedium.ttf")).name, false);
    }

    @Override
    public View create(View row) {
        row = new TextSettingsCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    @Override
    public void click(int position) {
        // No preference is written here, and no row refresh is requested.
        baseFragment.presentFragment(new FelegramSettingsSelectFontActivity());
    }
}
