/*
 * Defines the SQLite schema for the database named Felegram at version 3. A fresh install runs
 * onCreate, which creates favorite_tabs and then applies the same steps the upgrades use. This way
 * a new database and an upgraded one end up with the same tables and columns.
 */
package org.telegram.felegram.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Logcat tag
    private static final String LOG = "DatabaseHelper";

    // Database Version
    private static final int DATABASE_VERSION = 3;

    // Database Name
    private static final String DATABASE_NAME = "Felegram";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // create tables
        db.execSQL("CREATE TABLE favorite_tabs (id INTEGER PRIMARY KEY, dialog_id INTEGER, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // update db
        updateTo2(db);
        // updateTo3 alters contact_changes, which updateTo2 creates, so the two must run in this
        // order.
        updateTo3(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each step runs when the old version is below its number. Upgrading from version 1 runs
        // both steps in order, and upgrading from 2 runs only updateTo3.
        if (oldVersion < 2)
            updateTo2(db);

        if (oldVersion < 3)
            updateTo3(db);
    }

    private void updateTo2(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contact_changes (id INTEGER PRIMARY KEY, type INTEGER, uid INTEGER, data TEXT, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    private void updateTo3(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE requests (id INTEGER PRIMARY KEY, url TEXT, data TEXT, response Text, type TEXT, datetime INTEGER, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE TABLE hidden_chats (id INTEGER PRIMARY KEY, dialog_id INTEGER, created_at DATETIME DEFAULT CURRENT_TIMESTAMP)");
        // Adding a column with a DEFAULT gives every existing row the value 0.
        db.execSQL("ALTER TABLE favorite_tabs ADD read INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE contact_changes ADD seen INTEGER DEFAULT 0");
    }
}
