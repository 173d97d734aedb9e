// Stand-in of the host's ActionBarLayout: a stack of fragments that shows the view of the top one.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ActionBarLayout extends FrameLayout {

    public ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    final Activity parentActivity;

    public ActionBarLayout(Activity activity) {
        super(activity);
        parentActivity = activity;
    }

    /** The fragment goes on top of the stack before its view is created. */
    public boolean presentFragment(BaseFragment fragment) {
        fragment.parentLayout = this;
        fragmentsStack.add(fragment);
        showLastFragment();
        return true;
    }

    void closeFragment(BaseFragment fragment) {
        fragment.dismissCurrentDialig();
        fragmentsStack.remove(fragment);
        showLastFragment();
    }

    /** Drops the views of the fragments below the top (and of the top one when last), so each is made again when shown. */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        for (int i = 0; i < fragmentsStack.size() - (last ? 0 : 1); i++) {
            fragmentsStack.get(i).fragmentView = null;
        }
        if (last) {
            showLastFragment();
        }
    }

    private void showLastFragment() {
        removeAllViews();
        if (fragmentsStack.isEmpty()) {
            return;
        }
        BaseFragment fragment = fragmentsStack.get(fragmentsStack.size() - 1);
        if (fragment.fragmentView == null) {
            fragment.fragmentView = fragment.createView(parentActivity);
        }
        addView(fragment.fragmentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
