// Stand-in of the host's main activity: an ActionBarLayout holding the host's first screen.
package org.telegram.ui;

import android.app.Activity;
import android.os.Bundle;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

public class LaunchActivity extends Activity {

    private ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLoader.applicationInited = true;
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        actionBarLayout.presentFragment(new BaseFragment());
    }

    public ActionBarLayout getActionBarLayout() {
        return actionBarLayout;
    }
}
