/*
 * Stores small per-user lists in the SQLite database that DatabaseHelper defines: favorite and
 * hidden dialog ids, a log of contact changes with a seen flag, and one cached response per
 * request URL. The data methods are synchronized on the instance. Each one opens the writable
 * database for its own work and closes it before returning, so no connection is held between
 * calls. addToRequests and hasRequestAfter both go through getResponse, which reads the row for a
 * URL into a Response whose id stays -1 when no row exists.
 */
package org.telegram.felegram.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.telegram.felegram.Helper.ContactChangeController;

public class DBMan extends DatabaseHelper {

    public DBMan(Context context) {
        super(context);
    }

    /**
     * getWritableDatabase creates or upgrades the schema through DatabaseHelper's onCreate or
     * onUpgrade the first time it runs.
     */
    private SQLiteDatabase open() throws SQLException {
        return getWritableDatabase();
    }

    synchronized public void addToFavorite(long dialog_id) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("dialog_id", dialog_id);

        // The favorite_tabs schema has no uniqueness constraint on dialog_id, so adding the same
        // id twice stores two rows and getListOfFavorite then returns it twice.
        db.insert("favorite_tabs", null, values);
        db.close();
    }

    synchronized public ArrayList<Long> getListOfFavorite() {
        SQLiteDatabase db = open();
        ArrayList<Long> favs = new ArrayList<Long>();

        // There is no ORDER BY, so the order of the returned ids is whatever SQLite yields.
        Cursor cursor = db.rawQuery("select * from favorite_tabs", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Long chat_id = cursor.getLong(cursor.getColumnIndex("dialog_id"));

                    favs.add(chat_id);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return favs;
    }

    synchronized public void removeFromFavorite(long dialog_id) {
        SQLiteDatabase db = open();
        // Deletes every row with this id, so any duplicates are removed together.
        db.delete("favorite_tabs", "dialog_id = " + dialog_id, null);
        db.close();
    }

    /**
     * seen is left to its column default of 0 and created_at to CURRENT_TIMESTAMP, so a new change
     * counts as unseen.
     */
    synchronized public void addToContactChanges(int type, int uid, String data) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("uid", uid);
        values.put("data", data);

        db.insert("contact_changes", null, values);
        db.close();
    }

    synchronized public int getUnSeenContactChanges() {
        int ret;
        SQLiteDatabase db = open();

        // Only the number of matching rows is used, which is why the query selects just the seen
        // column.
        Cursor cursor = db.rawQuery("select seen from contact_changes WHERE seen = 0", null);
        if (cursor != null) {
            ret = cursor.getCount();
            cursor.close();
            db.close();
            return ret;
        }

        db.close();
        return 0;
    }

    synchronized public void markContactChangesAsSeen() {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("seen", 1);

        // A null where clause marks every row as seen, not only the rows counted as unseen.
        db.update("contact_changes", values, null, null);
        db.close();
    }

    synchronized public ArrayList<ContactChangeController.ContactChange> getContactChanges() {
        SQLiteDatabase db = open();
        ArrayList<ContactChangeController.ContactChange> cc = new ArrayList<ContactChangeController.ContactChange>();

        // Sorting by id descending puts the most recently inserted change first.
        Cursor cursor = db.rawQuery("select * from contact_changes ORDER BY id DESC", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ContactChangeController.ContactChange c = new ContactChangeController.ContactChange();
                    c.id = cursor.getInt(cursor.getColumnIndex("id"));
                    c.type = cursor.getInt(cursor.getColumnIndex("type"));
                    c.uid = cursor.getInt(cursor.getColumnIndex("uid"));

                    // getColumnIndex returns -1 for a column that is not in the result, and in
                    // that case data stays null.
                    if (cursor.getColumnIndex("data") != -1) {
                        c.data = cursor.getString(cursor.getColumnIndex("data"));
                    }

                    // created_at is filled by SQLite's CURRENT_TIMESTAMP, which is UTC text in
                    // this pattern, so the parser is set to UTC. If parsing fails, created_at
                    // stays unset and the row is still added.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        c.created_at = simpleDateFormat.parse(cursor.getString(cursor.getColumnIndex("created_at")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    cc.add(c);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return cc;
    }

    /**
     * Unlike the other overload, this one leaves id unread and applies no ordering.
     */
    synchronized public ArrayList<ContactChangeController.ContactChange> getContactChanges(int uid) {
        SQLiteDatabase db = open();
        ArrayList<ContactChangeController.ContactChange> cc = new ArrayList<ContactChangeController.ContactChange>();

        Cursor cursor = db.rawQuery("select * from contact_changes WHERE uid = " + uid, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    ContactChangeController.ContactChange c = new ContactChangeController.ContactChange();
                    c.type = cursor.getInt(cursor.getColumnIndex("type"));
                    c.uid = cursor.getInt(cursor.getColumnIndex("uid"));
                    c.data = cursor.getString(cursor.getColumnIndex("data"));

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    try {
                        c.created_at = simpleDateFormat.parse(cursor.getString(cursor.getColumnIndex("created_at")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    cc.add(c);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return cc;
    }

    synchronized public void deleteContactChanges() {
        SQLiteDatabase db = open();
        // The condition 1 = 1 matches every row, so the whole table is emptied.
        db.delete("contact_changes", "1 = 1", null);
        db.close();
    }

    /**
     * Acts as an upsert keyed by URL. getResponse runs first and opens and closes its own
     * connection before this method opens one. datetime records the write time in epoch
     * milliseconds, and hasRequestAfter compares against that value.
     */
    synchronized public void addToRequests(String url, String response, String type) {
        Response res = getResponse(url);
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("url", url);
        values.put("response", response);
        values.put("type", type);
        values.put("datetime", System.currentTimeMillis());

        // An id of -1 means getResponse found no row. Otherwise the update rewrites every row that
        // has this URL.
        if (res.id == -1)
            db.insert("requests", null, values);
        else
            db.update("requests", values, "url = ?", new String[]{String.valueOf(url)});
        db.close();
    }

    synchronized public Response getResponse(String url) {
        Response res = new Response();
        SQLiteDatabase db = open();

        // If several rows share the URL, only the first one returned is read. With no match, the
        // fields stay at their defaults and id stays -1.
        Cursor cursor = db.rawQuery("select * from requests WHERE url = ?", new String[]{String.valueOf(url)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                res.id = cursor.getInt(cursor.getColumnIndex("id"));
                res.type = cursor.getString(cursor.getColumnIndex("type"));
                res.url = cursor.getString(cursor.getColumnIndex("url"));
                res.response = cursor.getString(cursor.getColumnIndex("response"));
                res.time = cursor.getLong(cursor.getColumnIndex("datetime"));
            }
            cursor.close();
        }
        db.close();
        return res;
    }

    /**
     * Returns true only when a row exists and its stored time is strictly greater than the given
     * time. For example, a stored 5000 with time 4000 gives true, while time 5000 gives false.
     */
    synchronized public boolean hasRequestAfter(String url, long time) {
        Response res = getResponse(url);
        if (res.id != -1 && res.time > time) {
            return true;
        }

        return false;
    }

    synchronized public void addToHiddenChats(long dialog_id) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("dialog_id", dialog_id);

        db.insert("hidden_chats", null, values);
        db.close();
    }

    synchronized public ArrayList<Long> getListOfHiddenChats() {
        SQLiteDatabase db = open();
        ArrayList<Long> hiddens = new ArrayList<Long>();

        Cursor cursor = db.rawQuery("select * from hidden_chats", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Long chat_id = cursor.getLong(cursor.getColumnIndex("dialog_id"));

                    hiddens.add(chat_id);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        db.close();
        return hiddens;
    }

    synchronized public Boolean isHiddenChat(long dialog_id) {
        SQLiteDatabase db = open();
        // Any matching row at all counts as hidden, so duplicate rows give the same answer as a
        // single row.
        Cursor cursor = db.rawQuery("Select * FROM hidden_chats WHERE dialog_id = " + dialog_id, null);
        if (cursor == null) {
            db.close();
            return false;
        }
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            return true;
        }

        cursor.close();
        db.close();

        return false;
    }

    synchronized public void removeFromHiddenChats(long dialog_id) {
        SQLiteDatabase db = open();
        db.delete("hidden_chats", "dialog_id=" + dialog_id, null);
        db.close();
    }

    /**
     * Holds one requests row. The id default of -1 marks "not found", because database ids are
     * assigned from 1 upward. Since the class is an inner, non-static class, creating one needs a
     * DBMan instance.
     */
    public class Response {
        public int id = -1;
        public String url;
        public String response;
        public String type;
        public long time;
    }
}
