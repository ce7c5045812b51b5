package bank.checker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Bank database helper class.
 */
public class BankDatabaseHelper {

    public BankDatabaseOpenHelper helper;
    public SQLiteDatabase database;
    public String lastQuery;

    /**
     * Bank database helper constructor.
     *
     * @param context {@link Context}
     */
    public BankDatabaseHelper(Context context) {
        helper = new BankDatabaseOpenHelper(context);
    }

    /**
     * Method to open database.
     */
    public BankDatabaseHelper open() {
        try {
            // Create the database file if missing, then reopen it read-only through the helper.
            helper.database = SQLiteDatabase.openDatabase(BankDatabaseOpenHelper.DB_PATH + "bank_checker.db", null,
                    SQLiteDatabase.CREATE_IF_NECESSARY);
            helper.close();
            database = helper.getReadableDatabase();
            database.disableWriteAheadLogging();
        } catch (Exception e) {
            Log.e("error", "open >>" + e.toString());
            // The exception is rethrown after logging, so callers still see the failure.
            throw e;
        }
        return this;
    }

    /**
     * Method to get all banks from db.
     */
    public Cursor getAllBanks() {
        try {
            // lastQuery keeps the SQL of the most recent query.
            lastQuery = "select  *  from tbl_bank";
            Cursor mCur = database.rawQuery(lastQuery, null);
            if (mCur != null) {
                // The cursor is already on the first row when returned, so callers must call
                // moveToFirst, not moveToNext, to read that row.
                mCur.moveToNext();
            }
            return mCur;
        } catch (Exception e) {
            Log.e("ccc", "getTestData >>" + e.toString());
            throw e;
        }
    }
}
