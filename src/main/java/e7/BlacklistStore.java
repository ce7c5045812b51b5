package e7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BlockedNumberContract;

/**
 * The app's call blacklist: table BlackList (_id, PhoneNumber, CallerName), one row per number.
 * While blocking is on (the switch's stored choice), its numbers are also kept in the system
 * block list.
 */
public class BlacklistStore {
    public Context context;
    public BlacklistDatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public BlacklistStore(Context context) {
        this.context = context;
        this.dbHelper = new BlacklistDatabaseHelper(context);
    }

    public void open() {
        database = dbHelper.getWritableDatabase();
    }

    /** Every row, newest first. */
    public Cursor getCursor() {
        return database.query("BlackList", new String[]{"_id", "PhoneNumber", "CallerName"},
                null, null, null, null, "_id DESC");
    }

    /**
     * Stores a number with its name. Returns the new row id, or -1 when the number is already
     * there. While blocking is on the number also goes into the system block list.
     */
    public long addNumber(String number, String name) {
        ContentValues values = new ContentValues();
        values.put("PhoneNumber", number);
        values.put("CallerName", name);
        long id = database.insertWithOnConflict("BlackList", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        if (id > 0 && isBlockingOn()) {
            try {
                blockNumber(number);
            } catch (Exception e) {
                // The system list is out of reach (not the default dialer); the next sync adds it.
            }
        }
        return id;
    }

    /** Puts every blacklisted number into the system block list. */
    public void blockAllNumbers() {
        Cursor c = database.query("BlackList", new String[]{"PhoneNumber"}, null, null, null, null, null);
        while (c.moveToNext()) {
            blockNumber(c.getString(0));
        }
        c.close();
    }

    /**
     * Brings the system block list in line with the table and the on/off choice: all numbers in
     * while blocking is on, none of them while it is off.
     */
    public void refreshBlockList() {
        try {
            if (isBlockingOn()) {
                blockAllNumbers();
                return;
            }
            Cursor c = database.query("BlackList", new String[]{"PhoneNumber"}, null, null, null, null, null);
            while (c.moveToNext()) {
                context.getContentResolver().delete(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                        BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER + "=?",
                        new String[]{c.getString(0)});
            }
            c.close();
        } catch (Exception e) {
            // The system list is out of reach (not the default dialer).
        }
    }

    private void blockNumber(String number) {
        ContentValues value = new ContentValues();
        value.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        context.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, value);
    }

    private boolean isBlockingOn() {
        return context.getSharedPreferences("com.example.android.eb.BLACKLIST_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                .getBoolean("com.example.android.eb.KEY_BLACKLIST_ONOFF", true);
    }

    public static class BlacklistDatabaseHelper extends SQLiteOpenHelper {
        public BlacklistDatabaseHelper(Context context) {
            super(context, "blacklist.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE BlackList (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " PhoneNumber TEXT NOT NULL UNIQUE, CallerName TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
