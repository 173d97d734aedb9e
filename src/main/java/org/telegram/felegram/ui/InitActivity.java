/*
 * A launch activity with no UI of its own. It either forwards its incoming intent to
 * LaunchActivity or, when the anti_ad preference is on, drops the intent and shows a toast. Both
 * paths finish this activity.
 */
package org.telegram.felegram.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import ir.felegram.R;

import org.telegram.felegram.utils.Prefs;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.LaunchActivity;

public class InitActivity extends Activity {
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();

        // With anti_ad on, the launch is blocked if the intent carries an action or if the
        // application is not yet initialized. Otherwise it is forwarded.
        if (Prefs.getBoolValue("anti_ad", false) && intent != null &&
                (intent.getAction() != null || !ApplicationLoader.applicationInited)) {
            close();
        } else {
            // Reusing the same intent keeps its action, data and extras. The 0,0 transition
            // suppresses the switch animation.
            intent.setClass(ApplicationLoader.applicationContext, LaunchActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }

    }

    private void close() {
        String text = "از نمایش ۱ تبلیغ جلوگیری شد";
        try {
            // If the resource lookup throws, the built-in text above is shown instead.
            text = ApplicationLoader.applicationContext.getString(R.string.AdBlocked);
        }catch (Exception ignored) {}
        Toast.makeText(ApplicationLoader.applicationContext, text, Toast.LENGTH_SHORT).show();
        finish();
    }

}
