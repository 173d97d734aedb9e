/*
 * Reuses the whole settings screen and changes only createRows, so the list holds one font row per
 * entry of Fonts.getFonts(), in list order, with no header or shadow rows.
 */
package org.telegram.felegram.ui;

import android.app.Activity;

import java.util.ArrayList;

import org.telegram.felegram.ui.Setting.FontSettings.SettingRowSelectFont;
import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Fonts;

/**
 * The font list: one row per font, each saving its font when tapped.
 */
public class FelegramSettingsSelectFontActivity extends FelegramSettingsActivity {

    @Override
    protected ArrayList<SettingRow> createRows(Activity activity) {
        ArrayList<SettingRow> list = new ArrayList<>();
        // With the two built-in fonts this gives rmedium.ttf at position 0 and ritalic.ttf at
        // position 1.
        for (Fonts.Font font : Fonts.getFonts()) {
            list.add(new SettingRowSelectFont(activity, font));
        }
        return list;
    }
}
