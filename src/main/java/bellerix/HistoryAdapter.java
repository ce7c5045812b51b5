/*
 * Feeds a list of number strings into a RecyclerView, one list_row per entry showing the number
 * text. Each bind attaches fresh arrow and row click listeners that carry the row position and
 * this adapter, through which they reach the list and the hosting HistoryActivity.
 */
package bellerix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.mobilenumbertracker.AppContent.searchhistory.HistoryActivity;
import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: the same list given to the constructor is read for both the item count
     * and each row's text.
     */
    public ArrayList<String> numbers;
    public Context context;


   public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView arrowView;
        public LinearLayout rowLayout;
        public TextView numberView;

        public HistoryViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(R.id.txtNumber);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.llMain);
            this.arrowView = (ImageView) view.findViewById(R.id.arrow);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        // Listeners are replaced on every bind, so a recycled holder carries the position it was
        // last bound to.
        historyViewHolder.arrowView.setOnClickListener(new ArrowClickListener(this, position));
        historyViewHolder.numberView.setText(this.numbers.get(position));
        historyViewHolder.rowLayout.setOnClickListener(new RowClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        return this.numbers.size();
    }

    public HistoryAdapter(HistoryActivity activity, ArrayList<String> arrayList) {
        this.numbers = arrayList;
        // Stored as a Context, but the click listeners cast it back to HistoryActivity.
        this.context = activity;
    }
}
