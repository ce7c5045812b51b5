/*
 * Binds rows of a blacklist cursor into blacklist_row views. newView only inflates, while bindView
 * runs for new and recycled rows alike and sets both texts and the background every time, so a
 * recycled row never keeps an old tint. Selection is read from the shared
 * CallBlockerActivity.selectedPositions set, keyed by cursor position.
 */
package e7;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.AppContent.callblocker.CallBlockerActivity;
import eldevex.free.mobilenumbertracker.R;

/** Rows of the blacklist: caller name over number; rows selected in the action mode are tinted. */
public class BlacklistAdapter extends CursorAdapter {

    public BlacklistAdapter(Context context, Cursor cursor) {
        // Flags 0 means no auto-requery and no content observer, so the list refreshes only when
        // its cursor is changed or swapped.
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.blacklist_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.findViewById(R.id.blacklistRowName)).setText(cursor.getString(cursor.getColumnIndexOrThrow("CallerName")));
        ((TextView) view.findViewById(R.id.blacklistRowNumber)).setText(cursor.getString(cursor.getColumnIndexOrThrow("PhoneNumber")));
        // Matches only entries held as strings, for example "3" for position 3.
        boolean selected = CallBlockerActivity.selectedPositions.contains(String.valueOf(cursor.getPosition()));
        view.setBackgroundColor(selected ? context.getColor(R.color.blacklist_row_selected) : Color.TRANSPARENT);
    }
}
