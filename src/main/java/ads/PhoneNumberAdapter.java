/*
 * Binds phone number strings to RecyclerView rows that each show a title, the number and a call
 * icon. The adapter keeps the activity and an inflater built from it. onCreateViewHolder inflates
 * item2 rows into PhoneViewHolder. onBindViewHolder fills each row by position and attaches a
 * DialClickListener, which reads the number back through the adapter when tapped.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.mobilenumbertracker.AppContent.SimaActivity;
import eldevex.free.mobilenumbertracker.R;

/**
 * Lists each number with a title taken from SimaActivity.numberTitles at the same index, plus a dial button
 * per row.
 */
public class PhoneNumberAdapter extends RecyclerView.Adapter {

    /**
     * Public so DialClickListener can start the dial intent from it.
     */
    public Activity activity;
    public LayoutInflater inflater;
    /**
     * The constructor replaces this 8-slot default with the caller's array, so the row count comes
     * from that array.
     */
    public String[] numbers = new String[8];

    public class PhoneViewHolder extends RecyclerView.ViewHolder {

        public final ImageView callButton;
        /**
         * Filled once in the constructor from item2's views, then reused on every bind of a
         * recycled row.
         */
        public final TextView title, description;

        public PhoneViewHolder(PhoneNumberAdapter adapter, View view) {
            super(view);

            LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.layoutMain);
            this.title = (TextView) view.findViewById(R.id.txtTitle);
            this.description = (TextView) view.findViewById(R.id.txtdesc);
            this.callButton = (ImageView) view.findViewById(R.id.callBtn);
        }
    }

    public PhoneNumberAdapter(Activity mainActivity, String[] contactNumbers) {

        this.activity = mainActivity;
        this.inflater = LayoutInflater.from(mainActivity);

        this.numbers = contactNumbers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PhoneViewHolder(this, this.inflater.inflate(R.layout.item2, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The row count follows numbers alone. SimaActivity.numberTitles must be at least as long, or binding
        // throws ArrayIndexOutOfBoundsException.
        return this.numbers.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        PhoneViewHolder phoneViewHolder = (PhoneViewHolder) viewHolder;
        phoneViewHolder.title.setText(SimaActivity.numberTitles[i]);
        phoneViewHolder.description.setText(this.numbers[i]);
        // A new listener per bind captures position i, so a recycled holder dials the number of
        // the row it currently shows.
        phoneViewHolder.callButton.setOnClickListener(new DialClickListener(this, i));
    }
}
