/*
 * Binds a list of Bank rows to a grid or list of cells, each showing a bank name and a letter
 * icon. getView reuses recycled cells through a ViewHolder cached in the view tag. It then sets
 * the title, picks the icon from the first letter of the name, and attaches a click listener. On
 * click, the listener opens CheckBankBalance with the bank's fields as extras, then shows the host
 * activity's interstitial if one is loaded. BankListFragment swaps the banks list when the user
 * searches, so every count and bind reads whichever list is current.
 */
package bank.checker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eldevex.free.mobilenumbertracker.AppContent.BankActivity;
import eldevex.free.mobilenumbertracker.AppContent.bankingservice.CheckBankBalance;
import eldevex.free.mobilenumbertracker.R;

import java.util.List;

@SuppressLint("WrongConstant")
public class BankListAdapter extends BaseAdapter {

    public final Activity activity;
    /**
     * This field is static, so each new adapter overwrites it, and all instances share the
     * inflater from the most recently constructed adapter's activity.
     */
    public static LayoutInflater inflater = null;
    /**
     * BankListFragment replaces this list with a filtered copy. getCount and getView read the
     * field on each call, so the new list appears after notifyDataSetChanged.
     */
    public List<Bank> banks;

    public BankListAdapter(Activity activity, List<Bank> listBank) {

        this.activity = activity;
        banks = listBank;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return banks.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself, not the Bank, so callers must use banks.get(position)
        // to reach the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        View cView = convertView;

        if (cView == null) {
            // No parent is passed, so the layout params declared on the layout's root are not
            // applied here.
            cView = inflater.inflate(R.layout.bank_list_adapter, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.title = (TextView) cView.findViewById(R.id.textView1);
            viewHolder.icon = (ImageView) cView.findViewById(R.id.imageView1);
            viewHolder.container = (LinearLayout) cView.findViewById(R.id.llmain);

            cView.setTag(viewHolder);
        }
        // The holder comes either from the tag set just above or from a recycled view's earlier
        // bind.
        ViewHolder holder = (ViewHolder) cView.getTag();
        // A new listener is set on every bind so that the captured position matches the row now
        // shown; a recycled cell would otherwise open the bank it showed before.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bank's fields are looked up when the click happens, using whichever list
                // banks holds at that moment.
                Intent i = new Intent(activity, CheckBankBalance.class);
                i.putExtra("pos", position);
                i.putExtra("enquiry", banks.get(position).enquiry);
                i.putExtra("customer", banks.get(position).customer);
                i.putExtra("image", banks.get(position).image);
                i.putExtra("bankName", banks.get(position).bankName);
                activity.startActivity(i);
                // This cast requires the adapter's activity to be a BankActivity; any other
                // Activity throws ClassCastException on click.
                BankActivity bankActivity = (BankActivity) activity;
                // The interstitial is shown only when it exists and has finished loading, and only
                // after the next activity has been started.
                if (bankActivity.adMobInterstitial != null && bankActivity.adMobInterstitial.isLoaded()) {
                    bankActivity.adMobInterstitial.show();
                }
            }
        });
        String name = banks.get(position).bankName;


        // Rows with a null name skip both the title and the icon update.
        if (name != null) {

            holder.title.setText(name);

            // Pick the icon by the first letter of the bank name; a letter without an icon clears it.
            switch (name.substring(0, 1).toLowerCase()) {
                // For example, "HDFC" lowercases to "h" and gets ic_h, while a name starting with
                // "i" matches no case and falls through to default.
                case "a":
                    holder.icon.setImageResource(R.drawable.ic_a);
                    break;
                case "b":
                    holder.icon.setImageResource(R.drawable.ic_b);
                    break;
                case "c":
                    holder.icon.setImageResource(R.drawable.ic_c);
                    break;
                case "d":
                    holder.icon.setImageResource(R.drawable.ic_d);
                    break;
                case "f":
                    holder.icon.setImageResource(R.drawable.ic_f);
                    break;

                case "h":
                    holder.icon.setImageResource(R.drawable.ic_h);
                    break;
                case "k":
                    holder.icon.setImageResource(R.drawable.ic_k);
                    break;
                case "l":
                    holder.icon.setImageResource(R.drawable.ic_l);
                    break;
                case "p":
                    holder.icon.setImageResource(R.drawable.ic_p);
                    break;
                case "s":
                    holder.icon.setImageResource(R.drawable.ic_s);
                    break;
                case "u":
                    holder.icon.setImageResource(R.drawable.ic_u);
                    break;
                case "v":
                    holder.icon.setImageResource(R.drawable.ic_v);
                    break;
                case "y":
                    holder.icon.setImageResource(R.drawable.ic_y);
                    break;
                default:
                    // The icon is cleared because a recycled cell would otherwise keep the icon of
                    // the row it showed before.
                    holder.icon.setImageDrawable(null);
                    break;
            }
        }
        return cView;
    }

    /**
     * Caches the three child views so that recycled cells skip the findViewById lookups.
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView icon;
        public LinearLayout container;
    }
}
