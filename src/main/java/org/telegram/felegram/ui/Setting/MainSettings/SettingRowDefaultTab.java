/*
 * Chooses which tab opens by default, using two preferences: the int "default_tab", which holds a
 * tab id, and the boolean "last_selected_tab", which overrides it when true. bind shows either the
 * last-selected label or the caption of the tab with the stored id. click offers every tab caption
 * plus a final last-selected entry in an alert dialog, writes the choice, redraws the list and
 * posts felegramTabSettingsUpdated.
 */
package org.telegram.felegram.ui.Setting.MainSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import ir.felegram.R;

import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Prefs;
import org.telegram.felegram.utils.Tabs;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.RecyclerListView;

public class SettingRowDefaultTab extends SettingRow {

    public SettingRowDefaultTab(Activity activity, RecyclerListView listView) {
        super(activity, listView);

        enabled = true;
    }

    @Override
    public void reset() {
        // Reset writes both keys so that tab id 0 is used rather than the last selected tab.
        Prefs.setValue("default_tab", 0);
        Prefs.setValue("last_selected_tab", false);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TextSettingsCell textCell = (TextSettingsCell) holder.itemView;
        int def = Prefs.getIntValue("default_tab", 0);
        boolean last_select = Prefs.getBoolValue("last_selected_tab", false);

        // When last_selected_tab is true, the stored default_tab is not shown but is kept.
        String text = last_select ? LocaleController.getString("TabLastSelected", R.string.TabLastSelected) : Tabs.getById(def).caption;
        textCell.setTextAndValue(LocaleController.getString("DefaultTab", R.string.DefaultTab), text, true);
    }

    @Override
    public View create(View row) {
        row = new TextSettingsCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    public void click(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);

        // One slot per tab plus one extra for the last-selected entry, so three tabs give four
        // items, with index 3 being the extra one.
        final CharSequence tabs[] = new CharSequence[Tabs.getTabs().size()+1];

        for (Tabs.Tab tab : Tabs.getTabs()) {
            // Captions are placed by tab id, so each id must index a slot below the tab count.
            tabs[tab.id] = tab.caption;
        }
        // the extra last entry means "open the last selected tab"
        tabs [tabs.length-1] = LocaleController.getString("TabLastSelected", R.string.TabLastSelected);

        builder.setTitle(LocaleController.getString("DefaultTab", R.string.DefaultTab));
        builder.setItems(tabs, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing the extra entry only sets the flag and leaves default_tab as it was.
                if(which == tabs.length-1){
                    Prefs.setValue("last_selected_tab", true);
                }else {
                    // Any other index is mapped to a tab id through its position in the tab list
                    // and stored, and the flag is cleared.
                    int selected = Tabs.getTabs().get(which).id;
                    Prefs.setValue("default_tab", selected);
                    Prefs.setValue("last_selected_tab", false);
                }
                // invalidateViews redraws the rows so bind shows the new choice.
                if (listView != null) {
                    listView.invalidateViews();
                }
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.felegramTabSettingsUpdated);
            }
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        baseFragment.showDialog(builder.create());
    }
}
