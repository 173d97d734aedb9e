/*
 * Records a contact change by writing it to the database on the storage queue, then posts
 * felegramContactChangesUpdated on the UI thread. Listeners are therefore told only after the row
 * has been written. ContactChange holds one stored change as plain fields.
 */
package org.telegram.felegram.Helper;

import java.util.Date;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;

public class ContactChangeController {

    /**
     * Returns at once, so the row may not be readable yet when the caller continues.
     */
    public static void add(final int type, final int user_id, final String data) {
        MessagesStorage.getInstance().getStorageQueue().postRunnable(new Runnable() {
            @Override
            public void run() {
                ApplicationLoader.dbHelper.addToContactChanges(type, user_id, data);
                // Runs only after addToContactChanges has returned.
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        NotificationCenter.getInstance()
                                .postNotificationName(NotificationCenter.felegramContactChangesUpdated);
                    }
                });
            }
        });
    }

    public static class ContactChange {
        public int id;
        public int type;
        public int uid;
        public Date created_at;
        public String data;
        public String from;
        public String to;
    }
}
