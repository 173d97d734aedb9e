/*
 * Checks the database layer held in ApplicationLoader.dbHelper, starting from fresh singletons
 * before every test. It covers how MessagesHelper.handleUpdate turns profile updates into
 * contact-change rows and a notification; how those rows are counted, marked seen, listed and
 * deleted; how favourites, hidden chats and cached requests are stored; how older database files
 * are upgraded to version 3; and how ContactChangeCell renders stored changes. Contact changes
 * come back newest first, which is why index 0 is read for the latest.
 */
package org.telegram.felegram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.felegram.Helper.ContactChangeController.ContactChange;
import org.telegram.felegram.Helper.MessagesHelper;
import org.telegram.felegram.db.DBMan;
import org.telegram.felegram.ui.Cells.ContactChangeCell;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private DBMan db;
    private TLRPC.User ann;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        db = ApplicationLoader.dbHelper;
        // Ann, with id 7, the name Ann Lee and the username ann, is the old state that every
        // update is compared with.
        ann = new TLRPC.User();
        ann.id = 7;
        ann.first_name = "Ann";
        ann.last_name = "Lee";
        ann.username = "ann";
        MessagesController.getInstance().users.put(7, ann);
    }

    /**
     * Handles the update, waits for the storage queue to finish the write, then returns every
     * stored change, newest first.
     */
    private ArrayList<ContactChange> record(TLRPC.Update update) throws InterruptedException {
        MessagesHelper.handleUpdate(update, ann);
        TestSupport.drainStorageQueue();
        return db.getContactChanges();
    }

    @Test
    public void updatesAreRecordedThenNotified() throws Exception {
        // posts[0] grows by one on each felegramContactChangesUpdated post.
        int[] posts = TestSupport.count(NotificationCenter.felegramContactChangesUpdated);
        TLRPC.Update name = new TLRPC.TL_updateUserName();
        name.first_name = "Anna";
        name.last_name = "Lee";
        name.username = "ann";
        ContactChange change = record(name).get(0);
        assertEquals(2, change.type);
        assertEquals(7, change.uid);
        // A name change is stored as type 2, with the old and new full names joined by the {fele}
        // separator.
        assertEquals("Ann Lee{fele}Anna Lee", change.data);
        // The stored creation time must lie within two minutes of the test's clock.
        assertTrue(Math.abs(change.created_at.getTime() - System.currentTimeMillis()) < 120_000);
        assertEquals(1, posts[0]);

        TLRPC.Update username = new TLRPC.TL_updateUserName();
        username.username = "anna";
        // An update that carries only a new username is type 3, with the old and new usernames as
        // data.
        assertEquals("ann{fele}anna", record(username).get(0).data);
        assertEquals(3, db.getContactChanges().get(0).type);

        TLRPC.Update photo = new TLRPC.TL_updateUserPhoto();
        photo.photo = new TLRPC.UserProfilePhoto();
        photo.photo.photo_small = new TLRPC.FileLocation();
        photo.photo.photo_small.dc_id = 2;
        photo.photo.photo_small.local_id = 3;
        photo.photo.photo_small.secret = 4;
        photo.photo.photo_small.volume_id = 5;
        change = record(photo).get(0);
        assertEquals(1, change.type);
        // A photo change is type 1 and stores the small photo's dc_id, local_id, secret and
        // volume_id in that order.
        assertEquals("2{fele}3{fele}4{fele}5", change.data);

        // A phone update is type 6 even with no fields set.
        assertEquals(6, record(new TLRPC.TL_updateUserPhone()).get(0).type);

        TLRPC.Update blocked = new TLRPC.TL_updateUserBlocked();
        blocked.user_id = 9;
        blocked.blocked = true;
        change = record(blocked).get(0);
        assertEquals(4, change.type);
        // The uid comes from the update's user_id, 9, not from Ann's id 7; blocking is type 4 and
        // unblocking type 5.
        assertEquals(9, change.uid);
        blocked.blocked = false;
        assertEquals(5, record(blocked).get(0).type);
        // Six updates give six rows and six posts.
        assertEquals(6, posts[0]);
    }

    @Test
    public void aNameUpdateWithoutAnOldUsernameIsANameChange() throws Exception {
        // Without an old username, the update counts as a name change even though its username
        // differs; the new name built from first_name alone is Ann, so the data reads Ann
        // Lee{fele}Ann.
        ann.username = null;
        TLRPC.Update update = new TLRPC.TL_updateUserName();
        update.first_name = "Ann";
        update.username = "ann";
        ContactChange change = record(update).get(0);
        assertEquals(2, change.type);
        assertEquals("Ann Lee{fele}Ann", change.data);
    }

    @Test
    public void nothingIsRecordedWithoutTheUser() throws Exception {
        // With a null user, handleUpdate records nothing.
        MessagesHelper.handleUpdate(new TLRPC.TL_updateUserPhone(), null);
        TestSupport.drainStorageQueue();
        assertTrue(db.getContactChanges().isEmpty());
    }

    @Test
    public void contactChangesAreCountedSeenListedAndDeleted() {
        db.addToContactChanges(2, 7, "a{fele}b");
        db.addToContactChanges(6, 8, "");
        db.addToContactChanges(1, 7, "1{fele}2{fele}3{fele}4");
        assertEquals(3, db.getUnSeenContactChanges());
        ArrayList<ContactChange> all = db.getContactChanges();
        // Rows added with types 2, 6 and 1 come back as 1, 6 and 2: newest first.
        assertEquals(Arrays.asList(1, 6, 2), Arrays.asList(all.get(0).type, all.get(1).type, all.get(2).type));
        // The uid filter returns only Ann's two rows.
        assertEquals(2, db.getContactChanges(7).size());
        db.markContactChangesAsSeen();
        assertEquals(0, db.getUnSeenContactChanges());
        db.addToContactChanges(4, 7, "");
        // Marking as seen affects existing rows only; a row added afterwards is unseen again.
        assertEquals(1, db.getUnSeenContactChanges());
        db.deleteContactChanges();
        assertTrue(db.getContactChanges().isEmpty());
    }

    @Test
    public void favouritesHiddenChatsAndRequestsAreKept() {
        db.addToFavorite(-5L);
        db.addToFavorite(7L);
        // Removing -5 leaves 7 as the only favourite.
        db.removeFromFavorite(-5L);
        assertEquals(Arrays.asList(7L), db.getListOfFavorite());

        // 8589934592 exceeds the int range, so this checks that hidden-chat ids are kept as full
        // longs.
        db.addToHiddenChats(8589934592L);
        assertTrue(db.isHiddenChat(8589934592L));
        assertEquals(Arrays.asList(8589934592L), db.getListOfHiddenChats());
        db.removeFromHiddenChats(8589934592L);
        assertFalse(db.isHiddenChat(8589934592L));

        // An unknown URL yields a Response with id -1 and a null url rather than null itself.
        assertEquals(-1, db.getResponse("https://a/1").id);
        assertFalse(db.hasRequestAfter("https://a/1", 0));
        db.addToRequests("https://a/1", "first", "json");
        // After two requests for the same URL, getResponse returns the latest one.
        db.addToRequests("https://a/1", "second", "json");
        DBMan.Response response = db.getResponse("https://a/1");
        assertEquals("second", response.response);
        assertEquals("json", response.type);
        // hasRequestAfter is strict: a stored time t counts as after t - 1 but not as after t.
        assertTrue(db.hasRequestAfter("https://a/1", response.time - 1));
        assertFalse(db.hasRequestAfter("https://a/1", response.time));
        assertNull(db.getResponse("https://a/2").url);
    }

    /** Makes the database as the given earlier version left it. */
    private DBMan upgradeFrom(int version) {
        Context context = RuntimeEnvironment.getApplication();
        // The file is opened directly under the name DBMan uses, so DBMan finds it already in
        // place.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("Felegram"), null);
        old.execSQL("CREATE TABLE favorite_tabs (id INTEGER PRIMARY KEY, dialog_id INTEGER, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
        // One favourite row with dialog_id 5 must survive the upgrade.
        old.execSQL("INSERT INTO favorite_tabs (dialog_id) VALUES (5)");
        if (version == 2) {
            old.execSQL("CREATE TABLE contact_changes (id INTEGER PRIMARY KEY, type INTEGER, uid INTEGER, data TEXT, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
            // The version 2 file also holds one contact change, which must survive and stay
            // unseen.
            old.execSQL("INSERT INTO contact_changes (type, uid, data) VALUES (6, 7, '')");
        }
        // Stamping the version and closing the file means that opening it through DBMan has to
        // upgrade from that version to 3.
        old.setVersion(version);
        old.close();
        return new DBMan(context);
    }

    private void assertVersion3(DBMan upgraded) {
        // After the upgrade, the file reports version 3 and keeps dialog 5 as a favourite, and the
        // hidden-chat, request and contact-change tables all accept rows; one unseen change is
        // added here.
        assertEquals(3, upgraded.getReadableDatabase().getVersion());
        assertEquals(Arrays.asList(5L), upgraded.getListOfFavorite());
        upgraded.addToHiddenChats(1L);
        upgraded.addToRequests("u", "r", "t");
        upgraded.addToContactChanges(4, 7, "");
        assertEquals(Arrays.asList(1L), upgraded.getListOfHiddenChats());
        assertEquals("r", upgraded.getResponse("u").response);
    }

    @Test
    public void version1IsUpgradedTo3() {
        DBMan upgraded = upgradeFrom(1);
        assertVersion3(upgraded);
        // Only the change added by assertVersion3 exists, so the version 1 file had no contact
        // changes to carry over.
        assertEquals(1, upgraded.getUnSeenContactChanges());
    }

    @Test
    public void version2IsUpgradedTo3KeepingItsChanges() {
        DBMan upgraded = upgradeFrom(2);
        assertVersion3(upgraded);
        // The old row plus the new one: the version 2 change is kept and still unseen.
        assertEquals(2, upgraded.getUnSeenContactChanges());
    }

    @Test
    public void contactChangeCellShowsEachChange() {
        TestSupport.launch();
        db.addToContactChanges(3, 7, "ann{fele}anna");
        db.addToContactChanges(2, 7, "Ann Lee{fele}Anna Lee");
        db.addToContactChanges(4, 7, "");
        db.addToContactChanges(2, 7, "broken");
        ArrayList<ContactChange> changes = db.getContactChanges();
        ContactChangeCell cell = new ContactChangeCell(RuntimeEnvironment.getApplication(), 0, 0, false);
        // All rows are written moments apart, so the newest row's date and hour serve for each of
        // them.
        String date = LocaleController.getInstance().chatFullDate.format(changes.get(0).created_at);
        String hour = LocaleController.getInstance().formatterDay.format(changes.get(0).created_at);
        // Index 3 is the first row added, the username change, since the list is newest first.
        cell.setData(changes.get(3));
        assertEquals("Ann Lee | Username changed from ann to anna | " + date + " | " + hour, StartExample.describe(cell));
        cell.setData(changes.get(2));
        assertEquals("Ann Lee | Name changed from Ann Lee to Anna Lee | " + date + " | " + hour, StartExample.describe(cell));
        cell.setData(changes.get(1));
        // Type 4 shows Blocked, followed by the date and hour.
        assertTrue(StartExample.describe(cell).startsWith("Ann Lee | Blocked | "));
        // Data without the separator keeps the previous text.
        cell.setData(changes.get(0));
        assertTrue(StartExample.describe(cell).startsWith("Ann Lee | Blocked | "));
    }
}
