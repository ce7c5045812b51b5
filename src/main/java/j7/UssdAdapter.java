/*
 * A BaseAdapter over the list it is given, without copying it, so the list's owner must notify the
 * adapter after changing it. getView inflates ussd_item only when no recycled row is offered, then
 * fills both text views and sets a click listener bound to that position's entry.
 */
package j7;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

/**
 * Rows of a carrier's USSD codes, each with its name and code. Tapping a row hands the code to
 * the dialer.
 */
public class UssdAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<UssdEntry> entries;

    public UssdAdapter(Context context, ArrayList<UssdEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when entries are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row to the parent itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.ussd_item, parent, false);
        }
        final UssdEntry entry = entries.get(position);
        ((TextView) convertView.findViewById(R.id.txtUssdName)).setText(entry.name);
        ((TextView) convertView.findViewById(R.id.txtUssdCode)).setText(entry.code);
        // Set on every bind, because a recycled row still carries the listener for the entry it
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.encode escapes the # that ends most codes, as ads.DialClickListener does.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(entry.code)));
                // If context is not an Activity, startActivity without FLAG_ACTIVITY_NEW_TASK
                // throws.
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
