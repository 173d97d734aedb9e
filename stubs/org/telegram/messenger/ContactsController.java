// Stand-in of the host's ContactsController: the contact list and name formatting.
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class ContactsController {

    private static ContactsController instance;

    public ArrayList<TLRPC.TL_contact> contacts = new ArrayList<>();

    public static ContactsController getInstance() {
        if (instance == null) {
            instance = new ContactsController();
        }
        return instance;
    }

    /** First and last name joined by a space, leaving out a missing or empty part. */
    public static String formatName(String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        // This stub always puts the first name first; Telegram's formatName puts the last name
        // first when LocaleController.nameDisplayOrder asks for it.
        if (first.isEmpty() || last.isEmpty()) {
            return first + last;
        }
        return first + " " + last;
    }
}
