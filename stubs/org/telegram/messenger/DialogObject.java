// Stand-in of the host's DialogObject: only isChannel.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class DialogObject {

    /** A dialog is a channel (or a megagroup) when its chat is one. */
    public static boolean isChannel(TLRPC.TL_dialog dialog) {
        return MessagesController.getInstance().getChat(-(int) dialog.id) instanceof TLRPC.TL_channel;
    }
}
