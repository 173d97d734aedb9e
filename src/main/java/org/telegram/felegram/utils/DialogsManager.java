/*
 * Sorts chat dialogs into lists keyed by an integer type code and keeps the favorite and hidden
 * chat id lists in step with the database. Each list holding a hidden dialog is keyed 200 above
 * its visible code. The bulk add reads both id lists to choose a dialog's buckets, then favorite
 * and hide changes move the dialog between buckets. Each change to the id lists is written through
 * ApplicationLoader.dbHelper and posts dialogsNeedReload so views rebuild.
 */
package org.telegram.felegram.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.TLRPC;

public class DialogsManager {
    private static DialogsManager instance = null;

    /**
     * The instance is created on first call, and its constructor reads both id lists from
     * ApplicationLoader.dbHelper, so that helper must already be set by then.
     */
    public static DialogsManager getInstance() {
        if (instance == null) {
            instance = new DialogsManager();
        }
        return instance;
    }

    /**
     * This offset sets hidden buckets apart: group code 5 becomes 205 when hidden. Visible codes
     * must stay below 200 for the type < hiddenPlus tests in makeHidden and makeUnHidden to tell
     * the two apart.
     */
    private int hiddenPlus = 200;

    private ArrayList<Long> listFavs = new ArrayList<>();
    private ArrayList<Long> listHidden = new ArrayList<>();

    /**
     * A single dialog can sit in several buckets at once: its kind, favorites (4) if listed, and
     * all (0).
     */
    private HashMap<Integer, ArrayList<TLRPC.TL_dialog>> dialogs = new HashMap<>();

    public DialogsManager() {
        listFavs = ApplicationLoader.dbHelper.getListOfFavorite();
        listHidden = ApplicationLoader.dbHelper.getListOfHiddenChats();
    }

    /**
     * 0 = all
     * 3 = others
     * 4 = favorites
     * 5 = group
     * 6 = super group
     * 7 = channel
     * 8 = bots
     * hidden dialogs use the same type plus 200
     * */

    public ArrayList<TLRPC.TL_dialog> getDialogs(Integer type, boolean hiddens) {
        // A missing bucket is created empty, and the live list is returned, so callers see later
        // adds and deletes and their own edits change the stored bucket.
        synchronized (this) {
            if (!this.dialogs.containsKey(type + (hiddens ? hiddenPlus : 0))) {
                this.dialogs.put(type + (hiddens ? hiddenPlus : 0), new ArrayList<>());
            }
            return this.dialogs.get(type + (hiddens ? hiddenPlus : 0));
        }
    }

    /**
     * Each dialog is appended to its kind bucket, then to favorites if listed, then to all. For
     * example, a hidden favorite group goes to 205, 204 and 200.
     */
    public void add(TLRPC.TL_dialog d) {
        boolean hidden = isHidden(d.id);
        // The low 32 bits of the id give the peer id, and the high bits give high_id. A high_id of
        // 1 keeps the dialog out of both the chat and the user cases.
        int lower_id = (int) d.id;
        TLRPC.Chat chat = MessagesController.getInstance().getChat(-lower_id);
        int high_id = (int) (d.id >> 32);
        if (DialogObject.isChannel(d)) {
            if (chat != null && chat.megagroup) {
                add(d, 6 + (hidden ? hiddenPlus : 0));
            } else {
                add(d, 7 + (hidden ? hiddenPlus : 0));
            }
        } else {
            // A negative peer id with high_id not 1 means a group. For example, low bits of -77
            // give bucket 5, while a positive user id flagged bot gives bucket 8, and any other
            // dialog lands in 3.
            boolean isChat = lower_id < 0 && high_id != 1;
            TLRPC.User user = isChat || lower_id <= 0 || high_id == 1 ? null : MessagesController.getInstance().getUser(lower_id);
            boolean isBot = user != null && user.bot;

            if (isChat) {
                add(d, 5 + (hidden ? hiddenPlus : 0));
            } else if (isBot) {
                add(d, 8 + (hidden ? hiddenPlus : 0));
            } else {
                add(d, 3 + (hidden ? hiddenPlus : 0));
            }
        }
        if (isFavorite(d.id)) {
            add(d, 4 + (hidden ? hiddenPlus : 0));
        }
        add(d, 0 + (hidden ? hiddenPlus : 0));
    }

    /**
     * The dialog is appended with no duplicate check, so calling add(d) twice lists it twice in
     * each bucket.
     */
    public void add(TLRPC.TL_dialog d, Integer type) {
        synchronized (this) {
            if (!this.dialogs.containsKey(type)) {
                this.dialogs.put(type, new ArrayList<>());
            }
            this.dialogs.get(type).add(d);
        }
    }

    /**
     * The position must be between 0 and the bucket's size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void add(TLRPC.TL_dialog d, Integer type, int position) {
        synchronized (this) {
            if (!this.dialogs.containsKey(type)) {
                this.dialogs.put(type, new ArrayList<>());
            }
            this.dialogs.get(type).add(position, d);
        }
    }

    /**
     * Only the first equal entry is removed from each bucket, and the keys themselves are left in
     * place.
     */
    public void delete(TLRPC.TL_dialog d) {
        synchronized (this) {
            for (ArrayList<TLRPC.TL_dialog> list : dialogs.values()) {
                list.remove(d);
            }
        }
    }

    public void delete(TLRPC.TL_dialog d, Integer type) {
        synchronized (this) {
            if (!this.dialogs.containsKey(type)) {
                this.dialogs.put(type, new ArrayList<>());
            }
            this.dialogs.get(type).remove(d);
        }
    }

    /**
     * Only the buckets are emptied, while the favorite and hidden id lists and the database are
     * kept.
     */
    public void clear() {
        synchronized (this) {
            dialogs.clear();
        }
    }

    public boolean isFavorite(long did) {
        return listFavs.contains(did);
    }

    /**
     * The hidden flag picks bucket 4 or 204 for the dialog found in dialogs_dict under this id.
     */
    public void addFavorite(long did, boolean hidden) {
        synchronized (this) {
            if (!listFavs.contains(did)) {
                listFavs.add(did);
                TLRPC.TL_dialog dialog = MessagesController.getInstance().dialogs_dict.get(did);
                add(dialog, 4 + (hidden ? hiddenPlus : 0));
                ApplicationLoader.dbHelper.addToFavorite(did);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    /**
     * The dialog is removed from both 4 and 204, so it leaves favorites whether or not it is
     * hidden.
     */
    public void deleteFavorite(long did, boolean withHidden) {
        synchronized (this) {
            if (listFavs.contains(did)) {
                listFavs.remove(did);
                TLRPC.TL_dialog dialog = MessagesController.getInstance().dialogs_dict.get(did);
                delete(dialog, 4);
                delete(dialog, 4 + hiddenPlus);
                ApplicationLoader.dbHelper.removeFromFavorite(did);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    public boolean isHidden(long did) {
        return listHidden.contains(did);
    }

    /**
     * Keys are gathered first because moving a dialog can add a new map key, which would break the
     * iteration with a ConcurrentModificationException.
     */
    public void makeHidden(long did) {
        TLRPC.TL_dialog dialog = MessagesController.getInstance().dialogs_dict.get(did);
        ArrayList<Integer> toDo = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<TLRPC.TL_dialog>> pair : dialogs.entrySet()) {
            if (pair.getValue().contains(dialog)) {
                toDo.add(pair.getKey());
            }
        }
        for (Integer rem : toDo) {
            makeHidden(dialog, rem);
        }
    }

    public void makeUnHidden(long did) {
        TLRPC.TL_dialog dialog = MessagesController.getInstance().dialogs_dict.get(did);
        ArrayList<Integer> toDo = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<TLRPC.TL_dialog>> pair : dialogs.entrySet()) {
            if (pair.getValue().contains(dialog)) {
                toDo.add(pair.getKey());
            }
        }
        for (Integer rem : toDo) {
            makeUnHidden(dialog, rem);
        }
    }

    private void makeHidden(TLRPC.TL_dialog dialog, Integer type) {
        synchronized (this) {
            // Only a visible bucket moves: for a group, 5 becomes 205. The hidden flag is stored
            // once, by the first bucket moved.
            if (type < hiddenPlus) {
                delete(dialog, type);
                add(dialog, type + hiddenPlus);
            }
            if (!listHidden.contains(dialog.id)) {
                listHidden.add(dialog.id);
                ApplicationLoader.dbHelper.addToHiddenChats(dialog.id);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }

    /**
     * This is the inverse of makeHidden: only hidden buckets move, so 205 becomes 5, and the id is
     * dropped from the hidden list once.
     */
    public void makeUnHidden(TLRPC.TL_dialog dialog, Integer type) {
        synchronized (this) {
            if (type >= hiddenPlus) {
                delete(dialog, type);
                add(dialog, type - hiddenPlus);
            }
            if (listHidden.contains(dialog.id)) {
                listHidden.remove(dialog.id);
                ApplicationLoader.dbHelper.removeFromHiddenChats(dialog.id);
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
            }
        }
    }
}
