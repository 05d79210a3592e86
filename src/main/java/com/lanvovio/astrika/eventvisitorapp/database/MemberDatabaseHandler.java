package com.lanvovio.astrika.eventvisitorapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.lanvovio.astrika.eventvisitorapp.model.User;
import com.lanvovio.astrika.eventvisitorapp.utils.CustomGsonBuilder;

/**
 * Keeps the one signed-in member on the device, as JSON in a single row, with the session token the
 * server gave at sign-in.
 */
public class MemberDatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "member.db";
    /**
     * Raising this runs onUpgrade, which drops the stored member and so signs the device out.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_MEMBER = "member";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";

    /**
     * The same Gson serves toJson in addUser and fromJson in getUser, so a User is read back with
     * the configuration it was written with.
     */
    private final Gson gson = CustomGsonBuilder.getInstance().create();

    public MemberDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_MEMBER + " (" + KEY_USER + " TEXT, " + KEY_TOKEN + " TEXT)");
    }

    /**
     * Keeps nothing across versions: the table is dropped and made empty again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEMBER);
        onCreate(db);
    }

    /**
     * Replaces the stored member. A member without a token keeps the token stored before, so that a
     * profile refresh does not sign the device out.
     */
    public void addUser(User user) {
        // getToken must run before getWritableDatabase, because read closes the helper when it
        // finishes.
        String token = user.getToken() != null ? user.getToken() : getToken();
        user.setToken(token);
        ContentValues values = new ContentValues();
        values.put(KEY_USER, gson.toJson(user));
        values.put(KEY_TOKEN, token);
        SQLiteDatabase db = getWritableDatabase();
        // Delete and insert share one transaction, so the table keeps at most one member row.
        db.beginTransaction();
        try {
            db.delete(TABLE_MEMBER, null, null);
            db.insert(TABLE_MEMBER, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Every method opens and closes the database itself, so no connection outlives a call.
            close();
        }
    }

    /**
     * Returns the stored member, or null when nobody is signed in.
     */
    public User getUser() {
        String json = read(KEY_USER);
        return json == null ? null : gson.fromJson(json, User.class);
    }

    /**
     * Clears every row whatever user is passed, since only one member is ever kept.
     */
    public void deleteUser(User user) {
        getWritableDatabase().delete(TABLE_MEMBER, null, null);
        close();
    }

    /**
     * Returns the session token of the stored member, or null when nobody is signed in.
     */
    public String getToken() {
        return read(KEY_TOKEN);
    }

    /**
     * column is always one of the KEY_ constants. An empty table and a NULL cell both give null.
     */
    private String read(String column) {
        Cursor cursor = getReadableDatabase().query(TABLE_MEMBER, new String[]{column}, null, null, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            close();
        }
    }
}
