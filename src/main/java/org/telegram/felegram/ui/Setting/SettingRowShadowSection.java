/*
 * Spacer row between sections that builds a ShadowSectionCell and has no text, stored value or tap
 * action.
 */
package org.telegram.felegram.ui.Setting;

import android.app.Activity;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.Cells.ShadowSectionCell;

public class SettingRowShadowSection extends SettingRow {

    public SettingRowShadowSection(Activity activity) {
        super(activity);

        this.enabled = false;
    }

    /**
     * Both reset and bind are empty, since nothing in the cell depends on state.
     */
    @Override
    public void reset() {
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
    }

    @Override
    public View create(View row) {
        // No background colour is set here, unlike the other rows.
        row = new ShadowSectionCell(mContext);

        return row;
    }
}
