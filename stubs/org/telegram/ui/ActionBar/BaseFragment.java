// Stand-in of the host's BaseFragment: a screen shown by ActionBarLayout, with its dialog.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class BaseFragment {

    protected View fragmentView;
    protected ActionBarLayout parentLayout;
    protected Dialog visibleDialog;

    /** The host's screens build their views here; the stand-in's first screen is empty. */
    public View createView(Context context) {
        fragmentView = new FrameLayout(context);
        return fragmentView;
    }

    public Activity getParentActivity() {
        return parentLayout == null ? null : parentLayout.parentActivity;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.closeFragment(this);
        }
    }

    public Dialog showDialog(Dialog dialog) {
        dismissCurrentDialig();
        visibleDialog = dialog;
        visibleDialog.show();
        return visibleDialog;
    }

    public void dismissCurrentDialig() {
        if (visibleDialog != null) {
            visibleDialog.dismiss();
            visibleDialog = null;
        }
    }
}
