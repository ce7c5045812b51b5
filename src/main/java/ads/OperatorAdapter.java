/*
 * Lists operators in a RecyclerView. Each row shows the label of the NodeItem at its position and
 * the icon from SimaActivity.operatorIcons at the same index. A tap is handled by an
 * OperatorClickListener that carries that position.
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

import java.util.ArrayList;
import java.util.List;

public class OperatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LayoutInflater inflater;
    public List<NodeItem> items = new ArrayList<>();
    public Activity activity;



    public OperatorAdapter(Activity activity, InteractionListener listener, List<NodeItem> nodeItemList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        // The caller's list is kept by reference, not copied.
        this.items = nodeItemList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return (new OperatorViewHolder(this, inflater.inflate(R.layout.row_operator, viewGroup, false)));
    }

    /**
     * The icon is indexed by row position, so operatorIcons needs at least as many entries as
     * items; each bind attaches a new click listener holding this row's position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OperatorViewHolder) holder).iconView.setImageResource(SimaActivity.operatorIcons[position]);
        ((OperatorViewHolder) holder).nameText.setText(items.get(position).label);
        ((OperatorViewHolder) holder).mainLayout.setOnClickListener(new OperatorClickListener(this, position));

    }


    @Override
    public int getItemCount() {
        // The row count follows items alone.
        return items.size();
    }

    public interface InteractionListener {

    }


    /**
     * The three views are looked up once when the holder is made and reused on every bind.
     */
    public class OperatorViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout mainLayout;
        public final TextView nameText;
        public final ImageView iconView;

        public OperatorViewHolder(OperatorAdapter adapter, View itemView) {
            super(itemView);
            this.mainLayout = itemView.findViewById(R.id.layoutMain);
            this.nameText = itemView.findViewById(R.id.txtName);
            this.iconView = itemView.findViewById(R.id.iv_img);
        }
    }


}
