/*
 * Keeps in-memory buckets of dialogs keyed by an integer type, plus the favorite and hidden id
 * lists loaded from the database at construction. add(TL_dialog) sorts one dialog into several
 * keys: a base type (0 every dialog, 3 plain user, 4 favorite, 5 chat, 6 megagroup, 7 channel, 8
 * bot), sometimes plus youPlus or otherPlus for an admin split, and plus hiddenPlus when the
 * dialog is hidden. getDialogs reads those buckets back. Favorite and hidden changes move entries
 * between keys, write to dbHelper and post dialogsNeedReload. Each change to the bucket map runs
 * under the instance lock.
 */
package org.telegram.felegram.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.ContactsController;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;

public class DialogsManager {

    /**
     * Offset added to a base type for groups or channels where the current user has admin or
     * posting rights.
     */
    public int youPlus = 100;
    /**
     * Offset for the same groups or channels when the user lacks those rights.
     */
    public int otherPlus = 200;
    private static DialogsManager instance;
    /**
     * Moves any key to its hidden twin, so 3 becomes 1003. The largest visible key is 8 +
     * otherPlus = 208, so hidden and visible keys never collide.
     */
    private int hiddenPlus = 1000;
    /**
     * Kept in memory so that isFavorite and isHidden need no database call. The constructor
     * replaces it with the stored list.
     */
    private ArrayList<Long> listFavs = new ArrayList<>();
    private ArrayList<Long> listHidden = new ArrayList<>();
    /**
     * One dialog usually sits in several buckets at once, for example 0, 3 and maybe 4.
     */
    private HashMap<Integer, ArrayList<TLRPC.TL_dialog>> dialogs = new HashMap<>();

    /**
     * Loads only the id lists. The buckets start empty and are filled through add.
     */
    public DialogsManager() {
        listFavs = ApplicationLoader.dbHelper.getListOfFavorite();
        listHidden = ApplicationLoader.dbHelper.getListOfHiddenChats();
    }

    /**
     * The first call creates the shared instance and so runs the constructor's database reads.
     */
    public static DialogsManager getInstance() {
        if (instance == null) {
            instance = new DialogsManager();
        }
        return instance;
    }

    public ArrayList<TLRPC.TL_dialog> getDialogs(Integer type, boolean hidden) {
        synchronized (this) {
            // Type 10 is never stored. It builds a fresh list of bare dialogs that carry only each
            // contact's user_id, and it ignores the hidden flag.
            if (type == 10) {
                ArrayList<TLRPC.TL_dialog> list = new ArrayList<>();
                for (TLRPC.TL_contact c : ContactsController.getInstance().contacts) {
                    TLRPC.TL_dialog d = new TLRPC.TL_dialog();
                    d.id = c.user_id;
                    list.add(d);
                }
                return list;
            } else {
                // Creates an empty bucket on first request and returns the stored list itself, so
                // a caller's later add or remove on it changes the bucket.
                if (!dialogs.containsKey(type + (hidden ? hiddenPlus : 0))) {
                    dialogs.put(type + (hidden ? hiddenPlus : 0), new ArrayList<>());
                }
                return dialogs.get(type + (hidden ? hiddenPlus : 0));
            }
        }
    }

    public void add(TLRPC.TL_dialog d) {
        // Read once, so every key this call adds gets the same hiddenPlus offset.
        boolean isHidden = isHidden(d.id);
        boolean isChat = false;
        boolean isBot = false;
        // lower_id is the low 32 bits of the dialog id and high_id the high 32 bits. A negative
        // lower_id is looked up as a chat by negating it.
        int lower_id = (int) d.id;
        TLRPC.Chat chat = MessagesController.getInstance().getChat(-lower_id);
        int high_id = (int) (d.id >> 32);
        TLRPC.User u = null;
        if (DialogObject.isChannel(d)) {
            // A megagroup goes to 6 and to 106 or 206 by admin rights. For example, a hidden
            // megagroup the user administers lands in 1006 and 1106.
            if (chat != null && chat.megagroup) {
                add(
                    d,
                    6 + (isHidden ? hiddenPlus : 0)
                );
                add(
                    d,
                    6 + (ChatObject.hasAdminRights(chat) ? youPlus : otherPlus) + (isHidden ? hiddenPlus : 0)
                );
            } else {
                add(
                    d,
                    7 + (isHidden ? hiddenPlus : 0)
                );
                // Other channels go to 7, and to 107 when the user may post, is creator or is
                // admin, else to 207. A null chat always falls to 207 before any hidden offset.
                add(
                    d,
                    7 + ((chat != null && (chat.admin_rights != null && chat.admin_rights.post_messages || chat.creator || chat.admin)) ? youPlus : otherPlus) + (isHidden ? hiddenPlus : 0)
                );
            }
        } else {
            // A non-channel dialog with a negative lower_id is a chat, and one with a positive
            // lower_id is looked up as a user. When high_id is 1 neither applies, so such dialogs
            // end in bucket 3.
            if (lower_id < 0 && high_id != 1) {
                isChat = true;
            }

            if (!isChat && lower_id > 0 && high_id != 1) {
                u = MessagesController.getInstance().getUser(lower_id);
            }
            if (u != null && u.bot) {
                isBot = true;
            }

            if (isChat) {
                add(
                    d,
                    5 + (isHidden ? hiddenPlus : 0)
                );
                // Unlike the channel case, this split looks only at chat.admin and chat.creator.
                add(
                    d,
                    5 + ((chat != null && (chat.admin || chat.creator)) ? youPlus : otherPlus) + (isHidden ? hiddenPlus : 0)
                );
            } else {
                if (isBot) {
                    add(
                        d,
                        8 + (isHidden ? hiddenPlus : 0)
                    );
                } else {
                    add(
                        d,
                        3 + (isHidden ? hiddenPlus : 0)
                    );
                }
            }
        }
        // Favorites go to 4 on top of their kind bucket. Every dialog also lands in 0, or in 1000
        // when hidden.
        if (isFavorite(d.id)) {
            add(
                d,
                4 + (isHidden ? hiddenPlus : 0)
            );
        }
        add(
            d,
            0 + (isHidden ? hiddenPlus : 0)
        );
    }

    /**
     * Appends without a duplicate check, so calling add(TL_dialog) twice for one dialog lists it
     * twice in each of its buckets.
     */
    public void add(TLRPC.TL_dialog d, Integer type) {
        synchronized (this) {
            if (!dialogs.containsKey(type)) {
                dialogs.put(type, new ArrayList<>());
            }
            dialogs.get(type).add(d);
        }
    }

    /**
     * Inserts at index within the bucket. As with ArrayList.add, an index above the bucket size
     * throws.
     */
    public void add(TLRPC.TL_dialog d, Integer type, int index) {
        synchronized (this) {
            if (!dialogs.containsKey(type)) {
                dialogs.put(type, new ArrayList<>());
            }
            dialogs.get(type).add(index, d);
        }
    }

    /**
     * Removes one matching entry from every bucket, hidden ones included.
     */
    public void delete(TLRPC.TL_dialog d) {
        synchronized (this) {
            for (ArrayList<TLRPC.TL_dialog> t : dialogs.values()) {
                t.remove(d);
            }
        }
    }

    public void delete(TLRPC.TL_dialog d, Integer type) {
        synchronized (this) {
            // Creates the bucket if it is absent, so the remove below never runs on null.
            if (!dialogs.containsKey(type)) {
                dialogs.put(type, new ArrayList<>());
            }
            dialogs.get(type).remove(d);
        }
    }

    /**
     * Drops all buckets but keeps the favorite and hidden id lists, so a rebuild through add
     * restores those placements.
     */
    public void clear() {
        synchronized (this) {
            dialogs.clear();
        }
    }

    public boolean isFavorite(long id) {
        return listFavs.contains(id);
    }

    /**
     * A repeat call for an id that is already a favorite does nothing. The dialog goes only into 4
     * or 1004, as hidden selects, and its other buckets are not touched.
     */
    public void addFavorite(long id, boolean hidden) {
        synchronized (this) {
            if (!listFavs.contains(id)) {
                listFavs.add(id);
                TLRPC.TL_dialog d = MessagesController.getInstance().dialogs_dict.get(id);
                add(
                    d,
                    4 + (hidden ? hiddenPlus : 0)
                );
                ApplicationLoader.dbHelper.addToFavorite(id);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    public void deleteFavorite(long id, boolean hidden) {
        synchronized (this) {
            if (listFavs.contains(id)) {
                // The long id boxes to Long, so this removes by value, not by index.
                listFavs.remove(id);
                TLRPC.TL_dialog d = MessagesController.getInstance().dialogs_dict.get(id);
                // Both the visible and the hidden favorite buckets are cleared, so the hidden
                // argument has no effect here.
                delete(d, 4);
                delete(d, 4 + hiddenPlus);
                ApplicationLoader.dbHelper.removeFromFavorite(id);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    public boolean isHidden(long id) {
        return listHidden.contains(id);
    }

    public void makeHidden(long id) {
        TLRPC.TL_dialog d = MessagesController.getInstance().dialogs_dict.get(id);
        ArrayList<Integer> toDo = new ArrayList<>();
        // Keys are gathered first because moving the dialog adds new keys to the map during
        // iteration over entrySet. If the dialog sits in no bucket, nothing moves and its id is
        // not recorded as hidden.
        for (Map.Entry<Integer, ArrayList<TLRPC.TL_dialog>> pair : dialogs.entrySet()) {
            if (pair.getValue().contains(d)) {
                toDo.add(pair.getKey());
            }
        }
        for (Integer i : toDo) {
            makeHidden(d, i);
        }
    }

    public void makeUnHidden(long id) {
        TLRPC.TL_dialog d = MessagesController.getInstance().dialogs_dict.get(id);
        ArrayList<Integer> toDo = new ArrayList<>();
        // Same two-pass gathering as makeHidden(long), with each hidden key moved back to its
        // visible one.
        for (Map.Entry<Integer, ArrayList<TLRPC.TL_dialog>> pair : dialogs.entrySet()) {
            if (pair.getValue().contains(d)) {
                toDo.add(pair.getKey());
            }
        }
        for (Integer i : toDo) {
            makeUnHidden(d, i);
        }
    }

    /**
     * Moves the dialog from a visible bucket type to type + hiddenPlus. The first call for an id
     * also stores the hidden flag and asks the dialog lists to reload.
     */
    private void makeHidden(TLRPC.TL_dialog d, Integer type) {
        synchronized (this) {
            // Keys at or above hiddenPlus are already hidden and stay in place, but the flag step
            // below still runs for them.
            if (type < hiddenPlus) {
                delete(d, type);
                add(d, type + hiddenPlus);
            }
            if (!listHidden.contains(d.id)) {
                listHidden.add(d.id);
                ApplicationLoader.dbHelper.addToHiddenChats(d.id);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    public void makeUnHidden(TLRPC.TL_dialog d, Integer type) {
        synchronized (this) {
            // Only hidden keys move back, so 1004 returns to 4 and visible keys are left alone.
            if (type >= hiddenPlus) {
                delete(d, type);
                add(d, type - hiddenPlus);
            }
            // The stored flag is cleared on the first key processed. Later calls for the same
            // dialog skip this block.
            if (listHidden.contains(d.id)) {
                listHidden.remove(d.id);
                ApplicationLoader.dbHelper.removeFromHiddenChats(d.id);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    /**
     * Counts only dialogs whose unread_count is above zero and splits them by mute state. For
     * example, counts of 3 muted, 2 unmuted and 0 give dialogUnreadCount 2 and unreadCount 5,
     * non-important 1 dialog and 3 messages, important 1 dialog and 2 messages, and hasImportant
     * true.
     */
    public static DialogsUnread getUnreads(ArrayList<TLRPC.TL_dialog> dialogs) {
        DialogsUnread res = new DialogsUnread();
        for (TLRPC.TL_dialog dialog : dialogs) {
            boolean muted = MessagesController.getInstance().isDialogMuted(dialog.id);
            if (dialog.unread_count > 0) {
                res.dialogUnreadCount++;
                res.unreadCount += dialog.unread_count;
                if (muted) {
                    res.dialogNonImportantCount++;
                    res.unreadNonImportantCount += dialog.unread_count;
                } else {
                    res.dialogImportantCount++;
                    res.unreadImportantCount += dialog.unread_count;
                    if (!res.hasImportant) {
                        res.hasImportant = true;
                    }
                }
            }
        }
        return res;
    }

    /**
     * The dialog fields count dialogs and the unread fields sum messages. Important means not
     * muted.
     */
    public static class DialogsUnread {
        public int dialogUnreadCount = 0;
        public int dialogImportantCount = 0;
        public int dialogNonImportantCount = 0;
        public int unreadCount = 0;
        public int unreadImportantCount = 0;
        public int unreadNonImportantCount = 0;
        public boolean hasImportant = false;
    }
}
