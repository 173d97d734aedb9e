/*
 * Lets the user pick which tabs are enabled, stored as a bit mask under "tab_mask" whose default
 * is Tabs.getTotalMask(). bind lists the captions of the tabs whose bit is set. click opens a
 * bottom sheet with one checkbox per tab and tracks the choices in a local boolean array. Only on
 * Save does it rebuild the mask, store it, refresh this row, close the sheet and post
 * felegramTabSettingsUpdated. Closing the sheet without Save leaves the stored mask unchanged.
 */
package org.telegram.felegram.ui.Setting.MainSettings;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import ir.felegram.R;

import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.utils.Prefs;
import org.telegram.felegram.utils.Tabs;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.TextDetailSettingsCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

public class SettingRowChooseTabs extends SettingRow {

    public SettingRowChooseTabs(Activity activity, RecyclerListView listView) {
        super(activity, listView);

        enabled = true;
    }

    @Override
    public void reset() {
        Prefs.setValue("tab_mask", Tabs.getTotalMask());
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TextDetailSettingsCell textCell = (TextDetailSettingsCell) holder.itemView;
        textCell.setMultilineDetail(true);
        int mask = Prefs.getIntValue("tab_mask", Tabs.getTotalMask());
        String s = "";
        for (Tabs.Tab tab : Tabs.getTabs()) {
            // A tab counts as shown when any bit of its mask is set in the stored mask.
            if((tab.mask & mask) != 0)
                s += tab.caption + ", ";
        }
        // Trims the trailing ", " left by the loop, so captions A and B build "A, B, " and become
        // "A, B". When no tab is selected, s stays empty and is shown as it is.
        if(s.length() > 0){
            s = s.substring(0, s.length()-2);
        }
        textCell.setTextAndValue(LocaleController.getString("ChooseTabs", R.string.ChooseTabs), s, true);
    }

    @Override
    public View create(View row) {
        row = new TextDetailSettingsCell(mContext);
        row.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));

        return row;
    }

    public void click(final int position) {
        // Holds the pending checkbox states by tab index. Both click listeners capture it, so
        // toggles change only this array until Save.
        final boolean[] maskValues = new boolean[Tabs.getTabs().size()];

        BottomSheet.Builder builder = new BottomSheet.Builder(getParentActivity());
        builder.setApplyTopPadding(false);
        builder.setApplyBottomPadding(false);
        LinearLayout linearLayout = new LinearLayout(getParentActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        int mask = Prefs.getIntValue("tab_mask", Tabs.getTotalMask());
        for (int i = 0; i < Tabs.getTabs().size(); i++) {
            Tabs.Tab tab = Tabs.getTabs().get(i);
            CheckBoxCell cell = new CheckBoxCell(getParentActivity(), true);
            // The tag stores the tab index so the shared listener knows which slot of maskValues
            // to flip.
            cell.setTag(i);
            cell.setBackgroundDrawable(Theme.getSelectorDrawable(false));
            linearLayout.addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
            cell.setText(tab.caption, "", (tab.mask & mask) != 0, true);
            cell.setTextColor(Theme.getColor("dialogTextBlack"));
            maskValues[i] = (tab.mask & mask) != 0;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBoxCell cell = (CheckBoxCell) v;
                    int num = (Integer) cell.getTag();
                    // The array slot and the drawn checkbox are flipped together so they stay in
                    // step.
                    maskValues[num] = !maskValues[num];
                    cell.setChecked(!cell.isChecked(), true);
                }
            });
        }

        // The Save cell is appended after the checkboxes in the same vertical layout.
        BottomSheet.BottomSheetCell cell = new BottomSheet.BottomSheetCell(getParentActivity(), 1);
        cell.setBackgroundDrawable(Theme.getSelectorDrawable(false));
        cell.setTextAndIcon(LocaleController.getString("Save", R.string.Save).toUpperCase(), 0);
        cell.setTextColor(Theme.getColor("dialogTextBlue2"));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mask is rebuilt from zero, so only the bits of checked tabs end up set, and
                // stored bits that belong to no tab are dropped. For example, tabs with masks 1, 2
                // and 4 with only the first and third checked give 5.
                int mask = 0;
                for (int i = 0; i < Tabs.getTabs().size(); i++) {
                    Tabs.Tab tab = Tabs.getTabs().get(i);
                    if (maskValues[i]) {
                        mask |= tab.mask;
                    } else {
                        mask &= ~tab.mask;
                    }
                }

                // The mask is stored first so that the notifyItemChanged rebind reads the new
                // value for the summary text.
                Prefs.setValue("tab_mask", mask);
                if (getAdapter() != null) {
                    getAdapter().notifyItemChanged(position);
                }

                // The sheet closes and the tab settings notification goes out only after the new
                // mask is saved.
                baseFragment.dismissCurrentDialig();
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.felegramTabSettingsUpdated);
            }
        });

        linearLayout.addView(cell, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        builder.setCustomView(linearLayout);
        baseFragment.showDialog(builder.create());
    }
}
