/*
 * Drives the app end to end inside Robolectric as a single JUnit test that main runs directly. It
 * boots the host activity, replays intents through InitActivity, opens the settings screen, feeds
 * profile updates to MessagesHelper and files sample dialogs into DialogsManager, printing each
 * result. Every step reads or writes process-wide singletons such as MessagesController,
 * DialogsManager, Prefs and ApplicationLoader.dbHelper, so later steps depend on the state that
 * earlier ones leave. The static describe helper turns a view tree into text and is shared with
 * DatabaseTest.
 */
package org.telegram.felegram;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.telegram.felegram.Helper.ContactChangeController;
import org.telegram.felegram.Helper.DialogsManager;
import org.telegram.felegram.Helper.MessagesHelper;
import org.telegram.felegram.ui.Cells.ContactChangeCell;
import org.telegram.felegram.ui.FelegramSettingsActivity;
import org.telegram.felegram.ui.InitActivity;
import org.telegram.felegram.utils.Prefs;
import org.telegram.felegram.utils.Tabs;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.LaunchActivity;

/**
 * Starts the app under Robolectric and does the host's part: it launches the app, hands intents to
 * InitActivity and prints what they lead to.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=org.telegram.felegram.StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    public static void main(String[] args) {
        // runClasses collects failures instead of throwing them, so each failure's stack trace is
        // printed here.
        Result result = JUnitCore.runClasses(StartExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED " + failure.getTrace());
        }
        // Robolectric leaves threads behind, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The host starts with LaunchActivity, which initialises it.
        LaunchActivity launchActivity = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // The intent targets InitActivity explicitly and carries chat_id 42, the extra expected to
        // come out on the far side.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitActivity.class).putExtra("chat_id", 42);
        Robolectric.buildActivity(InitActivity.class, intent).setup();
        // Robolectric records activities started by another activity instead of launching them, so
        // the intent InitActivity started is taken from the application's shadow and launched by
        // hand into a new LaunchActivity.
        Intent handedOn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity received = Robolectric.buildActivity(LaunchActivity.class, handedOn).setup().get();
        System.out.println(received.getClass().getSimpleName() + " received the intent with extras " + extras(received.getIntent()));

        // The flag is stored before the second InitActivity starts, so it is already in place when
        // that activity runs.
        Prefs.setValue("anti_ad", true);
        Intent adIntent = new Intent("ir.felegram.AD", null, RuntimeEnvironment.getApplication(), InitActivity.class);
        Robolectric.buildActivity(InitActivity.class, adIntent).setup();
        // Prints the text of the most recent toast shown in this run.
        System.out.println("Intent with an action, anti_ad on: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");

        // The host's settings screen opens the app's settings.
        launchActivity.getActionBarLayout().presentFragment(new FelegramSettingsActivity());
        // The settings list is taken as the first child of the action bar layout; each of its
        // children is printed through describe, so a switch shows its label with [on] or [off].
        ViewGroup list = (ViewGroup) launchActivity.getActionBarLayout().getChildAt(0);
        System.out.println("Settings:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + describe(list.getChildAt(i)));
        }

        // The host's update handler hands each profile update to MessagesHelper.
        TLRPC.User ann = user(7, "Ann", "Lee", "ann", false);
        // A one-element array serves as the counter because the anonymous observer can only
        // capture effectively final locals.
        final int[] notified = {0};
        NotificationCenter.getInstance().addObserver(new NotificationCenter.NotificationCenterDelegate() {
            @Override
            public void didReceivedNotification(int id, Object... args) {
                notified[0]++;
            }
        }, NotificationCenter.felegramContactChangesUpdated);
        TLRPC.Update name = new TLRPC.TL_updateUserName();
        name.first_name = "Anna";
        name.last_name = "Lee";
        name.username = "ann";
        // The five updates cover one kind of change each: name, username, photo, phone and block.
        MessagesHelper.handleUpdate(name, ann);
        TLRPC.Update username = new TLRPC.TL_updateUserName();
        username.username = "anna";
        MessagesHelper.handleUpdate(username, ann);
        TLRPC.Update photo = new TLRPC.TL_updateUserPhoto();
        photo.photo = new TLRPC.UserProfilePhoto();
        photo.photo.photo_small = new TLRPC.FileLocation();
        MessagesHelper.handleUpdate(photo, ann);
        MessagesHelper.handleUpdate(new TLRPC.TL_updateUserPhone(), ann);
        TLRPC.Update blocked = new TLRPC.TL_updateUserBlocked();
        blocked.user_id = 7;
        blocked.blocked = true;
        MessagesHelper.handleUpdate(blocked, ann);
        final CountDownLatch written = new CountDownLatch(1);
        // The countdown is queued behind the updates' work on the storage queue, so await returns
        // once the queue reaches it; idling the main looper afterwards runs anything waiting there
        // before the counts are read.
        MessagesStorage.getInstance().getStorageQueue().postRunnable(written::countDown);
        written.await();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("felegramContactChangesUpdated posted " + notified[0] + " times; "
                + ApplicationLoader.dbHelper.getUnSeenContactChanges() + " changes unseen:");
        for (ContactChangeController.ContactChange change : ApplicationLoader.dbHelper.getContactChanges()) {
            ContactChangeCell cell = new ContactChangeCell(launchActivity, 0, 0, false);
            cell.setData(change);
            System.out.println("  " + describe(cell));
        }

        // The host's dialog loader files each loaded dialog.
        user(8, "Helper", "Bot", "helperbot", true);
        // Chat 10 is a basic group, 11 a megagroup, and 12 and 13 plain channels; the dialog for
        // chat n has the id -n, while user dialogs use the user id.
        chat(new TLRPC.Chat(), 10);
        chat(new TLRPC.TL_channel(), 11).megagroup = true;
        chat(new TLRPC.TL_channel(), 12);
        chat(new TLRPC.TL_channel(), 13);
        // Unread counts per dialog: user 7 has 2, bot 8 has 1, and chats 10 to 13 have 3, 5, 0 and
        // 4.
        dialog(7, 2);
        dialog(8, 1);
        dialog(-10, 3);
        dialog(-11, 5);
        dialog(-12, 0);
        dialog(-13, 4);
        // Muting -11 puts its 5 unread messages into the last printed count of every tab that
        // lists it.
        MessagesController.getInstance().mutedDialogs.add(-11L);
        // These are marked after all dialogs are filed, so DialogsManager has to move entries it
        // already holds: 7 joins the favourites and -13 leaves the visible lists.
        DialogsManager.getInstance().addFavorite(7, false);
        DialogsManager.getInstance().makeHidden(-13);
        System.out.println("Tabs (dialogs, unread dialogs, unread messages, of them muted):");
        for (Tabs.Tab tab : Tabs.getChoosenTabs()) {
            // For each chosen tab, only the visible dialogs of its type are counted.
            ArrayList<TLRPC.TL_dialog> dialogs = DialogsManager.getInstance().getDialogs(tab.type, false);
            DialogsManager.DialogsUnread unread = DialogsManager.getUnreads(dialogs);
            System.out.println("  " + tab.caption + ": " + dialogs.size() + ", " + unread.dialogUnreadCount + ", "
                    + unread.unreadCount + ", " + unread.unreadNonImportantCount);
        }
    }

    /**
     * Registers the user in MessagesController.users under its id, replacing any earlier user with
     * that id, and returns it.
     */
    private static TLRPC.User user(int id, String firstName, String lastName, String username, boolean bot) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.first_name = firstName;
        user.last_name = lastName;
        user.username = username;
        user.bot = bot;
        MessagesController.getInstance().users.put(id, user);
        return user;
    }

    private static TLRPC.Chat chat(TLRPC.Chat chat, int id) {
        chat.id = id;
        MessagesController.getInstance().chats.put(id, chat);
        return chat;
    }

    /**
     * The dialog goes into dialogs_dict before DialogsManager files it, so it can also be found
     * there by id.
     */
    private static void dialog(long id, int unread) {
        TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
        dialog.id = id;
        dialog.unread_count = unread;
        MessagesController.getInstance().dialogs_dict.put(id, dialog);
        DialogsManager.getInstance().add(dialog);
    }

    /**
     * Expects the intent to carry extras; each key becomes key=value and the pairs are joined by
     * commas, for example chat_id=42.
     */
    private static String extras(Intent intent) {
        Bundle bundle = intent.getExtras();
        StringBuilder text = new StringBuilder();
        for (String key : bundle.keySet()) {
            text.append(text.length() > 0 ? ", " : "").append(key).append('=').append(bundle.get(key));
        }
        return text.toString();
    }

    /** The texts a row shows, with the state of its switch or check box. */
    static String describe(View view) {
        // CompoundButton is tested before TextView because it is also a TextView; the other order
        // would drop the [on] or [off] state.
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " [on]" : " [off]");
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // Containers give the non-empty texts of their children, depth first, joined by " | "; any
        // other view gives an empty string, which its parent skips.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = describe(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    text.append(text.length() > 0 ? " | " : "").append(child);
                }
            }
        }
        return text.toString();
    }
}
