/*
 * Turns an incoming user update into a contact-change record through ContactChangeController,
 * using the type codes listed below. Name, username, photo and phone updates are recorded under
 * me.id, and block updates under the update's user_id. Nothing is recorded when me is null.
 * Multi-part data is joined with a {fele} separator, with the old value first for names and
 * usernames.
 */
package org.telegram.felegram.Helper;

import org.telegram.messenger.ContactsController;
import org.telegram.tgnet.TLRPC;

public class MessagesHelper {

    // Change types: 1 photo, 2 name, 3 username, 4 blocked, 5 unblocked, 6 phone
    public static void handleUpdate(TLRPC.Update update, TLRPC.User me) {
        // Any exception from the branches below is caught and printed here instead of reaching the
        // caller.
        try {
            if (me != null) {
                if (update instanceof TLRPC.TL_updateUserName) {
                    // Type 3 is recorded only when the current username is non-null and differs
                    // from the update's. Every other case, including a null current username,
                    // becomes a name change (type 2) from the formatted old name to the new one.
                    if (me.username != null && !me.username.equals(update.username)) {
                        ContactChangeController.add(
                            3,
                            me.id,
                            (me.username != null ? me.username : "") + "{fele}" +
                                (update.username != null ? update.username : "")
                        );
                    } else {
                        ContactChangeController.add(
                            2,
                            me.id,
                            ContactsController.formatName(me.first_name, me.last_name) + "{fele}" +
                                ContactsController.formatName(update.first_name, update.last_name)
                        );
                    }
                } else if (update instanceof TLRPC.TL_updateUserPhoto) {
                    if (update.photo != null && update.photo.photo_small != null) {
                        try {
                            // Joins the four photo_small location fields in order. For example, dc
                            // 2, local 5, secret 9 and volume 7 give 2{fele}5{fele}9{fele}7. Any
                            // failure here is swallowed on its own.
                            String data = update.photo.photo_small.dc_id + "{fele}" +
                                update.photo.photo_small.local_id + "{fele}" +
                                update.photo.photo_small.secret + "{fele}" +
                                update.photo.photo_small.volume_id;
                            ContactChangeController.add(1, me.id, data);
                        } catch (Exception e) {
                        }
                    }
                } else if (update instanceof TLRPC.TL_updateUserPhone) {
                    // Stores no data, only the fact that the phone changed.
                    ContactChangeController.add(
                        6,
                        me.id,
                        ""
                    );

                } else if (update instanceof TLRPC.TL_updateUserBlocked) {
                    // The blocked flag selects type 4, and its absence selects type 5.
                    if (update.blocked) {
                        ContactChangeController.add(
                            4,
                            update.user_id,
                            ""
                        );
                    } else {
                        ContactChangeController.add(
                            5,
                            update.user_id,
                            ""
                        );
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
