// Stand-in of the host's TLRPC: only the objects and fields this project reads.
package org.telegram.tgnet;

/**
 * Unlike the host's classes, these only hold fields: nothing here reads or writes the wire format,
 * and no class carries a constructor id.
 */
public class TLRPC {

    public static class TL_dialog extends TLObject {
        public long id;
        public int unread_count;
    }

    public static class TL_contact extends TLObject {
        public int user_id;
    }

    public static class TL_channelAdminRights extends TLObject {
        public boolean post_messages;
    }

    public static class Chat extends TLObject {
        public int id;
        public boolean megagroup;
        public boolean creator;
        public boolean admin;
        public TL_channelAdminRights admin_rights;
    }

    /** A channel or a megagroup. */
    public static class TL_channel extends Chat {
    }

    public static class FileLocation extends TLObject {
        public int dc_id;
        public long volume_id;
        public int local_id;
        public long secret;
    }

    public static class UserProfilePhoto extends TLObject {
        public FileLocation photo_small;
    }

    public static class UserStatus extends TLObject {
        public int expires;
    }

    public static class User extends TLObject {
        public int id;
        public String first_name;
        public String last_name;
        public String username;
        public boolean bot;
        public UserProfilePhoto photo;
        public UserStatus status;
    }

    public static class Update extends TLObject {
        public int user_id;
        public String first_name;
        public String last_name;
        public String username;
        public UserProfilePhoto photo;
        public boolean blocked;
    }

    public static class TL_updateUserName extends Update {
    }

    public static class TL_updateUserPhoto extends Update {
    }

    public static class TL_updateUserPhone extends Update {
    }

    public static class TL_updateUserBlocked extends Update {
    }
}
