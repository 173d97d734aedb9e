// Stand-in of the host's UserObject: only getUserName.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class UserObject {

    public static String getUserName(TLRPC.User user) {
        // Unlike Telegram's, a null or deleted user gets no hidden-name string here, and an empty
        // name no phone fallback.
        return ContactsController.formatName(user.first_name, user.last_name);
    }
}
