/*
 * Gives each test a clean start and ways to wait for side effects. Singletons are cleared by
 * reflection first, so counters must be registered after that reset, on the NotificationCenter
 * that the screens will use. The storage wait relies on a queue that runs its tasks in order on
 * one thread: once the marker task has run, every earlier task has too. After that the main looper
 * is idled so that what those tasks posted back also runs.
 */
package org.telegram.felegram;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.robolectric.Robolectric;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.LaunchActivity;

/** Helpers shared by the tests. */
final class TestSupport {

    /** Singletons outlive a test in Robolectric's class loader: each test starts without them. */
    static void resetSingletons() throws Exception {
        reset(MessagesController.class, ContactsController.class, NotificationCenter.class, LocaleController.class,
                org.telegram.felegram.Helper.DialogsManager.class, org.telegram.felegram.utils.DialogsManager.class);
    }

    static void reset(Class<?>... singletons) throws Exception {
        for (Class<?> type : singletons) {
            // Every listed class must declare a static field named exactly instance, or
            // NoSuchFieldException fails the test.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null target works because the field is static; the next getInstance builds a new
            // object.
            instance.set(null, null);
        }
    }

    static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Waits for what the storage queue holds, then runs what it posted to the UI thread. */
    static void drainStorageQueue() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        MessagesStorage.getInstance().getStorageQueue().postRunnable(latch::countDown);
        // There is no timeout, so a queued task that never ends blocks the test.
        latch.await();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Counts the posts of one notification id. */
    static int[] count(int id) {
        final int[] posts = {0};
        NotificationCenter.getInstance().addObserver((notification, args) -> posts[0]++, id);
        return posts;
    }
}
