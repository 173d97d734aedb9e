/*
 * Checks how DialogsManager files dialogs into type buckets and moves them between visible and
 * hidden lists. Favourites and hidden chats persist through ApplicationLoader.dbHelper, and each
 * change posts dialogsNeedReload. Each dialog's id is its user id or the negated chat id.
 * getDialogs(type, hidden) takes a bucket type, optionally offset by youPlus or otherPlus to split
 * chats by role as the assertions show, and a flag that selects the hidden list.
 */
package org.telegram.felegram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.felegram.Helper.DialogsManager;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;

@RunWith(RobolectricTestRunner.class)
public class DialogsManagerTest {

    private MessagesController messages;
    private TLRPC.TL_dialog user, bot, adminGroup, ownMegagroup, channel, group;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        messages = MessagesController.getInstance();
        user(7, false);
        user(8, true);
        // Group 10 has admin set and megagroup 11 has creator set; channel 12 has only a default
        // admin-rights object, and group 13 has neither.
        chat(new TLRPC.Chat(), 10).admin = true;
        TLRPC.Chat megagroup = chat(new TLRPC.TL_channel(), 11);
        megagroup.megagroup = true;
        megagroup.creator = true;
        chat(new TLRPC.TL_channel(), 12).admin_rights = new TLRPC.TL_channelAdminRights();
        chat(new TLRPC.Chat(), 13);
        user = dialog(7, 2);
        bot = dialog(8, 1);
        adminGroup = dialog(-10, 3);
        ownMegagroup = dialog(-11, 0);
        channel = dialog(-12, 4);
        group = dialog(-13, 5);
    }

    private void user(int id, boolean bot) {
        TLRPC.User user = new TLRPC.User();
        user.id = id;
        user.bot = bot;
        messages.users.put(id, user);
    }

    private TLRPC.Chat chat(TLRPC.Chat chat, int id) {
        chat.id = id;
        messages.chats.put(id, chat);
        return chat;
    }

    /**
     * Only registers the dialog in dialogs_dict; filing it into DialogsManager happens in fileAll
     * or in the test itself.
     */
    private TLRPC.TL_dialog dialog(long id, int unread) {
        TLRPC.TL_dialog dialog = new TLRPC.TL_dialog();
        dialog.id = id;
        dialog.unread_count = unread;
        messages.dialogs_dict.put(id, dialog);
        return dialog;
    }

    /** Files every dialog, as the host's dialog loader does. */
    private DialogsManager fileAll() {
        DialogsManager manager = DialogsManager.getInstance();
        for (TLRPC.TL_dialog dialog : Arrays.asList(user, bot, adminGroup, ownMegagroup, channel, group)) {
            manager.add(dialog);
        }
        return manager;
    }

    private static List<TLRPC.TL_dialog> list(TLRPC.TL_dialog... dialogs) {
        return Arrays.asList(dialogs);
    }

    @Test
    public void eachKindLandsInItsBuckets() {
        // Favourite 8 and hidden -13 are stored before filing, so add files them by what the
        // database already holds.
        ApplicationLoader.dbHelper.addToFavorite(8);
        ApplicationLoader.dbHelper.addToHiddenChats(-13);
        DialogsManager manager = fileAll();
        // Type 3 holds users but not bots; the bot lands in type 8 and, as a favourite, in type 4
        // as well.
        assertEquals(list(user), manager.getDialogs(3, false));
        assertEquals(list(bot), manager.getDialogs(8, false));
        assertEquals(list(bot), manager.getDialogs(4, false));
        assertEquals(list(adminGroup), manager.getDialogs(5, false));
        // Admin group 10 is in the youPlus variant of groups; hidden group 13 appears only in the
        // hidden lists of groups and of the otherPlus variant.
        assertEquals(list(adminGroup), manager.getDialogs(5 + manager.youPlus, false));
        assertEquals(list(group), manager.getDialogs(5, true));
        assertEquals(list(group), manager.getDialogs(5 + manager.otherPlus, true));
        assertEquals(list(ownMegagroup), manager.getDialogs(6, false));
        assertEquals(list(ownMegagroup), manager.getDialogs(6 + manager.youPlus, false));
        assertEquals(list(channel), manager.getDialogs(7, false));
        // Channel 12 counts as otherPlus despite its admin-rights object.
        assertEquals(list(channel), manager.getDialogs(7 + manager.otherPlus, false));
        // Type 0 lists every visible dialog in filing order, favourites included, while the hidden
        // group sits in type 0's hidden list.
        assertEquals(list(user, bot, adminGroup, ownMegagroup, channel), manager.getDialogs(0, false));
        assertEquals(list(group), manager.getDialogs(0, true));

        // A group whose chat is not loaded yet is filed as one you do not administer.
        TLRPC.TL_dialog unloaded = dialog(-14, 0);
        manager.add(unloaded);
        assertEquals(list(unloaded), manager.getDialogs(5 + manager.otherPlus, false));
    }

    @Test
    public void contactsAreListedAsDialogs() {
        TLRPC.TL_contact contact = new TLRPC.TL_contact();
        contact.user_id = 7;
        ContactsController.getInstance().contacts.add(contact);
        // Type 10 builds one dialog per ContactsController contact, taking the dialog id from
        // user_id.
        ArrayList<TLRPC.TL_dialog> contacts = DialogsManager.getInstance().getDialogs(10, false);
        assertEquals(1, contacts.size());
        assertEquals(7, contacts.get(0).id);
    }

    @Test
    public void favouritesMoveAndPersist() throws Exception {
        int[] reloads = TestSupport.count(NotificationCenter.dialogsNeedReload);
        DialogsManager manager = fileAll();
        manager.addFavorite(-10, false);
        // A second addFavorite for the same dialog adds nothing: there is one favourite row and
        // one reload post.
        manager.addFavorite(-10, false);
        assertEquals(list(adminGroup), manager.getDialogs(4, false));
        assertEquals(Arrays.asList(-10L), ApplicationLoader.dbHelper.getListOfFavorite());
        assertEquals(1, reloads[0]);

        // After the singleton is reset, the new manager still reports -10 as a favourite, read
        // back from the database.
        TestSupport.reset(DialogsManager.class);
        assertTrue(DialogsManager.getInstance().isFavorite(-10));
        DialogsManager.getInstance().deleteFavorite(-10, false);
        assertFalse(DialogsManager.getInstance().isFavorite(-10));
        assertTrue(ApplicationLoader.dbHelper.getListOfFavorite().isEmpty());
    }

    @Test
    public void hidingMovesEveryBucketAndPersists() throws Exception {
        int[] reloads = TestSupport.count(NotificationCenter.dialogsNeedReload);
        DialogsManager manager = fileAll();
        manager.makeHidden(-11);
        // Hiding removes -11 from the all, megagroup and youPlus megagroup buckets and puts it in
        // the hidden list of each.
        for (int type : new int[]{0, 6, 6 + manager.youPlus}) {
            assertFalse(manager.getDialogs(type, false).contains(ownMegagroup));
            assertEquals(list(ownMegagroup), manager.getDialogs(type, true));
        }
        assertTrue(ApplicationLoader.dbHelper.isHiddenChat(-11));
        assertEquals(1, reloads[0]);
        // Hiding again leaves a single entry, not two.
        manager.makeHidden(-11);
        assertEquals(list(ownMegagroup), manager.getDialogs(6, true));

        TestSupport.reset(DialogsManager.class);
        manager = DialogsManager.getInstance();
        assertTrue(manager.isHidden(-11));
        // fileAll files through getInstance, so it refills this same new manager before unhiding.
        fileAll();
        manager.makeUnHidden(-11);
        for (int type : new int[]{0, 6, 6 + manager.youPlus}) {
            assertTrue(manager.getDialogs(type, false).contains(ownMegagroup));
            assertTrue(manager.getDialogs(type, true).isEmpty());
        }
        assertFalse(ApplicationLoader.dbHelper.isHiddenChat(-11));
    }

    @Test
    public void theOtherVersionHidesEveryBucketToo() {
        // The DialogsManager in the utils package keeps its own instance; it moves channel -12 out
        // of types 7 and 0 into their hidden lists and writes to the same hidden-chat table.
        org.telegram.felegram.utils.DialogsManager manager = org.telegram.felegram.utils.DialogsManager.getInstance();
        manager.add(channel);
        manager.makeHidden(-12);
        assertEquals(Collections.emptyList(), manager.getDialogs(7, false));
        assertEquals(list(channel), manager.getDialogs(7, true));
        assertEquals(list(channel), manager.getDialogs(0, true));
        assertTrue(ApplicationLoader.dbHelper.isHiddenChat(-12));
        manager.makeUnHidden(-12);
        assertEquals(list(channel), manager.getDialogs(7, false));
        assertEquals(list(channel), manager.getDialogs(0, false));
        assertTrue(manager.getDialogs(0, true).isEmpty());
        assertFalse(ApplicationLoader.dbHelper.isHiddenChat(-12));
    }

    @Test
    public void unreadsCountMutedDialogsApart() {
        messages.mutedDialogs.add(-12L);
        messages.mutedDialogs.add(-13L);
        // Unread counts are user 2, megagroup 0, channel 4 and group 5, with the last two muted;
        // that makes 11 across the three dialogs that have any.
        DialogsManager.DialogsUnread unread = DialogsManager.getUnreads(new ArrayList<>(list(user, ownMegagroup, channel, group)));
        assertEquals(3, unread.dialogUnreadCount);
        assertEquals(11, unread.unreadCount);
        // Unmuted means only the user, 1 dialog with 2 messages; the megagroup's zero does not
        // count.
        assertEquals(1, unread.dialogImportantCount);
        assertEquals(2, unread.unreadImportantCount);
        assertEquals(2, unread.dialogNonImportantCount);
        // Muted means the channel and the group, 2 dialogs with 4 + 5 = 9 messages.
        assertEquals(9, unread.unreadNonImportantCount);
        assertTrue(unread.hasImportant);
        // A lone muted channel leaves no unmuted unread dialog, so hasImportant is false.
        assertFalse(DialogsManager.getUnreads(new ArrayList<>(list(channel))).hasImportant);
    }
}
