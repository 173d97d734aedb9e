// Stand-in of the host's RecyclerListView: a RecyclerView whose rows are tapped through
// OnItemClickListener when its SelectionAdapter enables them.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.support.widget.RecyclerView;

public class RecyclerListView extends RecyclerView {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract static class SelectionAdapter extends Adapter {
        public abstract boolean isEnabled(ViewHolder holder);
    }

    public RecyclerListView(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    protected void rebuild() {
        super.rebuild();
        for (final ViewHolder holder : holders) {
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null && getAdapter() instanceof SelectionAdapter
                            && ((SelectionAdapter) getAdapter()).isEnabled(holder)) {
                        onItemClickListener.onItemClick(view, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /** Binds every shown row again. */
    public void invalidateViews() {
        // The host's invalidateViews only redraws each child; rebinding here also refreshes each
        // row's data.
        for (ViewHolder holder : holders) {
            getAdapter().onBindViewHolder(holder, holder.getAdapterPosition());
        }
    }
}
