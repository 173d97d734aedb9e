// Stand-in of the host's ChatObject: only hasAdminRights.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {

    public static boolean hasAdminRights(TLRPC.Chat chat) {
        return chat != null && (chat.creator || chat.admin || chat.admin_rights != null);
    }
}
