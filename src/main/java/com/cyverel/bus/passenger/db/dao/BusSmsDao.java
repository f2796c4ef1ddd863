/*
 * Keeps pushed messages in a local SQLite table: add inserts one row, findAll reads every row
 * newest-first into SmsResponse objects, and deleteAll empties the table. Each method opens the
 * database through the private helper and closes it before returning, so no connection stays open
 * between calls.
 */
package com.cyverel.bus.passenger.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyverel.bus.passenger.entity.json.SmsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The pushed messages kept on the phone for the message center (UISms). PushReceiver adds them.
 */
public class BusSmsDao {

    private static final String TABLE = "bus_sms";

    /**
     * The helper creates the table the first time the database is opened, at schema version 1.
     */
    private DbHelper helper;

    public BusSmsDao(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * Stores one message. pushTime is kept as the text shown.
     */
    public void add(String msgContent, String pushTime) {
        // getWritableDatabase runs onCreate on the first call, so the table exists before the
        // insert.
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msgContent", msgContent);
        values.put("pushTime", pushTime);
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * All messages, newest first.
     */
    public List<SmsResponse> findAll() {
        List<SmsResponse> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The rows are sorted by the autoincrement _id rather than by the pushTime text: rows
        // inserted as 1, 2 and 3 come back as 3, 2, 1, whatever their time strings say.
        Cursor cursor = db.query(TABLE, new String[]{"msgContent", "pushTime"}, null, null, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            SmsResponse sms = new SmsResponse();
            // The column indexes follow the projection array above: 0 is msgContent and 1 is
            // pushTime.
            sms.setMsgContent(cursor.getString(0));
            sms.setPushTime(cursor.getString(1));
            list.add(sms);
        }
        // The cursor is closed before the database, and the list holds only copied strings, so the
        // result stays usable after closing.
        cursor.close();
        db.close();
        return list;
    }

    public void deleteAll() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // A null where clause deletes every row.
        db.delete(TABLE, null, null);
        db.close();
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "bus_sms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // With AUTOINCREMENT, ids are never reused, even after deleteAll, so sorting by _id
            // always follows insertion order.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, msgContent TEXT, pushTime TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
