/*
 * Base class for one row of a settings list: subclasses build the row's view in create, fill it
 * from stored values in bind, restore defaults in reset and react to taps in click. Both
 * constructors keep the activity and take as baseFragment the fragment on top of the
 * LaunchActivity's stack when the row is built. Only the second constructor keeps a list view,
 * which the default click and getAdapter need.
 */
package org.telegram.felegram.ui.Setting;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

public abstract class SettingRow {
    public Activity parentActivity;
    public Context mContext;
    public RecyclerListView listView;
    public BaseFragment baseFragment;
    /**
     * Set by each subclass constructor; the header and shadow rows set it to false, and the rest
     * set it to true.
     */
    public boolean enabled;

    public SettingRow(Activity context){
        this.parentActivity = context;
        this.mContext = context;
        // The context must be a LaunchActivity with at least one fragment on its stack, or the
        // cast or get throws.
        baseFragment = (((LaunchActivity)context).getActionBarLayout().fragmentsStack.get(((LaunchActivity)context).getActionBarLayout().fragmentsStack.size() - 1));
    }

    public SettingRow(Activity context, RecyclerListView listView){
        this.parentActivity = context;
        this.listView = listView;
        this.mContext = context;
        baseFragment = (((LaunchActivity)context).getActionBarLayout().fragmentsStack.get(((LaunchActivity)context).getActionBarLayout().fragmentsStack.size() - 1));
    }


    public abstract void reset();
    public abstract void bind(RecyclerView.ViewHolder holder);
    public abstract View create(View row);

    /**
     * The default tap handling asks the adapter to rebind this position, which redraws the row
     * from stored values. It does nothing when no list view was given or when the adapter is not a
     * SelectionAdapter.
     */
    public void click(int position){
        if (listView != null && listView.getAdapter() != null && listView.getAdapter() instanceof RecyclerListView.SelectionAdapter) {
            RecyclerListView.SelectionAdapter adapter = (RecyclerListView.SelectionAdapter) listView.getAdapter();
            adapter.notifyItemChanged(position);
        }
    }

    public Activity getParentActivity(){
        return parentActivity;
    }

    /**
     * Returns null when there is no list view or when its adapter is of another type, so callers
     * must check for null.
     */
    public RecyclerListView.SelectionAdapter getAdapter() {
        if (listView != null && listView.getAdapter() != null && listView.getAdapter() instanceof RecyclerListView.SelectionAdapter) {
            return (RecyclerListView.SelectionAdapter) listView.getAdapter();
        }
        return null;
    }

}
