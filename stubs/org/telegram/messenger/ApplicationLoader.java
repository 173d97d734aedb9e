// Stand-in of the host's application class: only what this project reads.
package org.telegram.messenger;

import android.app.Application;
import android.content.Context;

import org.telegram.felegram.db.DBMan;

public class ApplicationLoader extends Application {

    public static volatile Context applicationContext;
    /** Turns true once LaunchActivity has started; the host initialises itself there. */
    public static volatile boolean applicationInited = false;
    public static DBMan dbHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = getApplicationContext();
        dbHelper = new DBMan(applicationContext);
    }
}
