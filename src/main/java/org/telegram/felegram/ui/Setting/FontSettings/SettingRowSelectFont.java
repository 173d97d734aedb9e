/*
 * Represents one font choice in a list of fonts. create builds a FontSettingsCell, and bind labels
 * it with the font's name drawn in that same typeface, loaded from the fonts/ asset path. click
 * stores the font's file name under the "font" preference, rebuilds the dialog resources and every
 * fragment view so the new font shows, and then closes the fragment that was on top when the row
 * was built.
 */
package org.telegram.felegram.ui.Setting.FontSettings;

import android.app.Activity;
import android.view.View;

import org.telegram.felegram.ui.Cells.FontSettingsCell;
import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Fonts;
import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.LaunchActivity;

public class SettingRowSelectFont extends SettingRow {

    private Fonts.Font font;

    public SettingRowSelectFont(Activity activity, Fonts.Font font) {
        super(activity);

        this.font = font;
        enabled = true;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        FontSettingsCell fontSettingsCell = (FontSettingsCell) holder.itemView;
        fontSettingsCell.setText(font.name, true);
        // The typeface path is "fonts/" plus the file name, so fileName "rmedium.ttf" loads
        // "fonts/rmedium.ttf".
        fontSettingsCell.textView.setTypeface(AndroidUtilities.getTypeface("fonts/" + font.fileName, true));
    }

    @Override
    public View create(View row) {
        row = new FontSettingsCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    @Override
    public void reset() {
        // Reset writes the same default file name that the main settings font row falls back to.
        Prefs.setValue("font", "rmedium.ttf");
    }

    @Override
    public void click(int position) {
        // The preference holds the file name, not the display name; the main settings row maps it
        // back with Fonts.getByName.
        Prefs.setValue("font", font.fileName);
        LaunchActivity launchActivity = (LaunchActivity) parentActivity;
        if(launchActivity != null) {
            // Resources and fragment views are rebuilt before the fragment closes, so views that
            // already exist pick up the new font.
            Theme.recreateDialogsResources(getParentActivity());
            launchActivity.getActionBarLayout().rebuildAllFragmentViews(false, false);
            baseFragment.finishFragment();
        }
    }
}
