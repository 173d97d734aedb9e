/*
 * Row for the "tab_height" int preference, which defaults to 40. bind shows the number as the
 * value text. click opens an alert dialog with a NumberPicker limited to 30 through 48 and stores
 * the picked value when the dialog's button is pressed, then redraws the list and posts
 * felegramTabSettingsUpdated.
 */
package org.telegram.felegram.ui.Setting.MainSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import ir.felegram.R;

import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.TextSettingsCell;
import org.telegram.ui.Components.NumberPicker;
import org.telegram.ui.Components.RecyclerListView;

public class SettingRowTabHeight extends SettingRow{

    public SettingRowTabHeight(Activity activity, RecyclerListView listView){
        super(activity,listView);

        enabled = true;
    }

    public void reset() {
        // Reset writes 40, the same default used by bind and the picker.
        Prefs.setValue("tab_height", 40);
    }

    public void bind(RecyclerView.ViewHolder holder) {
        TextSettingsCell textSettingsCell = (TextSettingsCell) holder.itemView;
        textSettingsCell.setTextAndValue(LocaleController.getString("TabHeight", R.string.TabHeight), "" + Prefs.getIntValue("tab_height", 40), true);
    }

    public View create(View row) {
        row = new TextSettingsCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    public void click(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        builder.setTitle(LocaleController.getString("TabHeight", R.string.TabHeight));
        final NumberPicker numberPicker = new NumberPicker(parentActivity);
        // The picker range bounds what can be saved from here, and the picker starts at the stored
        // value, or at 40 when none is stored.
        numberPicker.setMinValue(30);
        numberPicker.setMaxValue(48);
        numberPicker.setValue(Prefs.getIntValue("tab_height", 40));
        builder.setView(numberPicker);
        // The only button is the negative one, labelled Done, and it is what saves; closing the
        // dialog any other way stores nothing.
        builder.setNegativeButton(LocaleController.getString("Done", R.string.Done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The picker's value is read at the moment the button is pressed.
                Prefs.setValue("tab_height", numberPicker.getValue());
                // invalidateViews redraws the visible rows so bind shows the new height.
                if (listView != null) {
                    listView.invalidateViews();
                }
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.felegramTabSettingsUpdated);
            }
        });
        baseFragment.showDialog(builder.create());
    }

}
