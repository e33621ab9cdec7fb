/*
 * Builds menu rows from two parallel arrays, icons and titles, with one row per title. kind picks
 * the row layout, each bound row shows the icon and title at its position, and a tap reports the
 * row's position to the OnMenuItemClickListener passed in.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonix.qr.scanner.R;

/**
 * Icon and title rows for the create grid (kind 1) and the drawer menu (kind 2); a click reports
 * the row's position.
 */
public final class GeneratorMenuAdapter extends RecyclerView.Adapter<GeneratorMenuAdapter.Holder> {

    public interface OnMenuItemClickListener {
        void onNavigationItemClick(int position);
    }

    private final Activity activity;
    private final int kind;
    private final int[] icons;
    private final String[] titles;
    private final OnMenuItemClickListener listener;

    public GeneratorMenuAdapter(Activity activity, int kind, int[] icons, String[] titles, OnMenuItemClickListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.icons = icons;
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only kind 1 gets the grid layout; any other value, 2 or otherwise, gets the navigation
        // layout.
        int layout = kind == 1 ? R.layout.item_generator_grid : R.layout.item_generator_nav;
        return new Holder(activity.getLayoutInflater().inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // icons is read at the same index as titles, so it needs at least as many entries as
        // titles.
        holder.icon.setImageResource(icons[position]);
        holder.title.setText(titles[position]);
        // The position is asked of the holder at tap time rather than captured here, so the
        // reported value follows any later move of the row.
        holder.itemView.setOnClickListener(v -> listener.onNavigationItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.menu_icon);
            title = view.findViewById(R.id.menu_title);
        }
    }
}
