/*
 * Shows the app's settings as a RecyclerListView whose adapter hands every step to a list of
 * SettingRow objects: createRows decides which rows exist and in what order, and each row creates
 * its own view, binds it, reports whether it can be tapped and reacts to taps. The adapter and the
 * click listener share the rows field, so its order is also the list's order of positions.
 * Subclasses change the screen only by overriding createRows.
 */
package org.telegram.felegram.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ir.felegram.R;

import org.telegram.felegram.ui.Setting.MainSettings.SettingRowAntiAd;
import org.telegram.felegram.ui.Setting.MainSettings.SettingRowChooseTabs;
import org.telegram.felegram.ui.Setting.MainSettings.SettingRowDefaultTab;
import org.telegram.felegram.ui.Setting.MainSettings.SettingRowJalaliDate;
import org.telegram.felegram.ui.Setting.MainSettings.SettingRowSelectFont;
import org.telegram.felegram.ui.Setting.MainSettings.SettingRowShowTab;
import org.telegram.felegram.ui.Setting.MainSettings.SettingRowTabHeight;
import org.telegram.felegram.ui.Setting.SettingRow;
import org.telegram.felegram.ui.Setting.SettingRowHeader;
import org.telegram.felegram.ui.Setting.SettingRowShadowSection;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RecyclerListView;

/**
 * The app's settings screen: a list of SettingRows, each making, binding and handling its own row.
 */
public class FelegramSettingsActivity extends BaseFragment {

    protected RecyclerListView listView;
    protected ArrayList<SettingRow> rows = new ArrayList<>();

    @Override
    public View createView(Context context) {
        // listView must exist before createRows runs, because most rows are constructed with it.
        listView = new RecyclerListView(context);
        listView.setBackgroundColor(Theme.getColor(Theme.key_graySection));
        // Rows are built while this screen is on top of the stack, where SettingRow looks for it.
        rows = createRows(getParentActivity());
        listView.setAdapter(new ListAdapter());
        listView.setOnItemClickListener(new RecyclerListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position p goes to rows.get(p), together with p itself, so the row can refer to
                // its own place in the list.
                rows.get(position).click(position);
            }
        });
        fragmentView = listView;
        return fragmentView;
    }

    /**
     * The default layout puts the header at position 0, the four tab rows at 1 to 4, a shadow at
     * 5, SettingRowAntiAd and SettingRowJalaliDate at 6 and 7, another shadow at 8 and the font
     * row at 9.
     */
    protected ArrayList<SettingRow> createRows(Activity activity) {
        ArrayList<SettingRow> list = new ArrayList<>();
        list.add(new SettingRowHeader(activity, LocaleController.getString("Settings", R.string.Settings)));
        list.add(new SettingRowShowTab(activity, listView));
        list.add(new SettingRowChooseTabs(activity, listView));
        list.add(new SettingRowDefaultTab(activity, listView));
        list.add(new SettingRowTabHeight(activity, listView));
        list.add(new SettingRowShadowSection(activity));
        list.add(new SettingRowAntiAd(activity, listView));
        list.add(new SettingRowJalaliDate(activity, listView));
        list.add(new SettingRowShadowSection(activity));
        list.add(new SettingRowSelectFont(activity));
        return list;
    }

    /**
     * Each row has a view type of its own, its position, so the row makes its own view.
     */
    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        @Override
        public int getItemCount() {
            // Before createView runs, rows is the empty list from the field initialiser, so the
            // count is 0.
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Because the type equals the position, a recycled holder can only return to its own
            // row; the view made for the shadow at position 5 is never bound to the header at 0.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is a position here, so rows.get(viewType) is the row whose view is being
            // made; the parent is not passed on.
            return new RecyclerView.ViewHolder(rows.get(viewType).create(null)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            rows.get(position).bind(holder);
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Whether a row can be tapped comes from its enabled field, looked up by the holder's
            // current adapter position.
            return rows.get(holder.getAdapterPosition()).enabled;
        }
    }
}
