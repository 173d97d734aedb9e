// Stand-in of the host's MessagesController: the loaded users, chats and dialogs, filled by the host.
package org.telegram.messenger;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import org.telegram.tgnet.TLRPC;

public class MessagesController {

    private static MessagesController instance;

    public ConcurrentHashMap<Integer, TLRPC.User> users = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Integer, TLRPC.Chat> chats = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Long, TLRPC.TL_dialog> dialogs_dict = new ConcurrentHashMap<>();
    public HashSet<Long> mutedDialogs = new HashSet<>();

    public static MessagesController getInstance() {
        if (instance == null) {
            instance = new MessagesController();
        }
        return instance;
    }

    public TLRPC.User getUser(Integer id) {
        return users.get(id);
    }

    public TLRPC.Chat getChat(Integer id) {
        return chats.get(id);
    }

    /**
     * Muted means listed in mutedDialogs here; the host reads its notification settings instead.
     */
    public boolean isDialogMuted(long dialog_id) {
        return mutedDialogs.contains(dialog_id);
    }
}
