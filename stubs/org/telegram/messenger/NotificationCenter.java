// Stand-in of the host's NotificationCenter: delivers posted ids to the observers of each id.
package org.telegram.messenger;

import android.util.SparseArray;

import java.util.ArrayList;

public class NotificationCenter {

    public static final int dialogsNeedReload = 1;
    public static final int felegramContactChangesUpdated = 2;
    public static final int felegramTabSettingsUpdated = 3;

    private static NotificationCenter instance;
    private final SparseArray<ArrayList<NotificationCenterDelegate>> observers = new SparseArray<>();

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }

    public static NotificationCenter getInstance() {
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    public void addObserver(NotificationCenterDelegate observer, int id) {
        if (observers.get(id) == null) {
            observers.put(id, new ArrayList<NotificationCenterDelegate>());
        }
        // An observer added twice is called twice here; the host's addObserver skips one already
        // in the list.
        observers.get(id).add(observer);
    }

    public void postNotificationName(int id, Object... args) {
        if (observers.get(id) == null) {
            return;
        }
        for (NotificationCenterDelegate observer : new ArrayList<>(observers.get(id))) {
            observer.didReceivedNotification(id, args);
        }
    }
}
