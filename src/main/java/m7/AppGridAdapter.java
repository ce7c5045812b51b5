/*
 * A RecyclerView adapter: onBindViewHolder takes apps at the given position, shows its name and
 * either its bitmap or a placeholder, and makes the cell open that app's store page. The static
 * openStorePage is also called from other screens, for example the thank-you Rate button.
 */
package m7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eldevex.free.mobilenumbertracker.R;

import java.util.ArrayList;

import o7.AppInfo;

/**
 * Cells of the "more apps" grid: icon and name; a tap opens the app's store page. apps is the
 * adapter's own copy of the list it is given, refilled in place by the screen.
 */
public class AppGridAdapter extends RecyclerView.Adapter<AppGridAdapter.AppViewHolder> {

    /**
     * The reference is final, so updates change the list's contents, and the grid redraws only
     * after a RecyclerView notify call.
     */
    public final ArrayList<AppInfo> apps;
    public final Activity activity;

    /**
     * Looks up the two views once for each inflated cell, so binding a cell does not search the
     * view tree.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView name;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.more_app_icon);
            name = view.findViewById(R.id.more_app_name);
        }
    }

    public AppGridAdapter(Activity activity, ArrayList<AppInfo> appList) {
        this.activity = activity;
        // Because of the copy, later changes to appList do not reach this adapter. For example, a
        // list that is empty here gives zero cells even if the caller's list fills later.
        this.apps = new ArrayList<AppInfo>(appList);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final AppInfo app = apps.get(position);
        holder.name.setText(app.name);
        if (app.iconBitmap != null) {
            holder.icon.setImageBitmap(app.iconBitmap);
        } else {
            // Set explicitly so that a recycled cell does not keep the previous app's icon.
            holder.icon.setImageResource(R.drawable.more_app_placeholder);
        }
        // The lambda captures this binding's app, and the next bind of the holder replaces it.
        holder.itemView.setOnClickListener(v -> openStorePage(activity, app.packageName));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /** Opens the store page of packageName. */
    public static void openStorePage(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
