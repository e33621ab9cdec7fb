/*
 * Shows the AppItem list in a RecyclerView, one row per element, each inflated from item_app.
 * Binding copies the item's icon and label into the Holder's views and sets a click that passes
 * that item to itemClickListener, which must be assigned before a row is tapped.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.fennonix.qr.scanner.R;

import actions.AppItemClickListener;
import app.generate.AppListFragment;

/**
 * Rows of installed apps (icon and label); a click hands the row's app to itemClickListener.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    private final Context context;
    /**
     * Stored as given, not copied; the row count follows its size.
     */
    private final List<AppListFragment.AppItem> items;
    public AppItemClickListener itemClickListener;

    public AppListAdapter(Context context, List<AppListFragment.AppItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppListFragment.AppItem item = items.get(position);
        holder.icon.setImageDrawable(item.appIcon);
        holder.label.setText(item.appLabel);
        // Captures the item bound now, so a recycled row reports its newest item once it is
        // rebound.
        holder.itemView.setOnClickListener(v -> itemClickListener.onAppClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView label;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            label = view.findViewById(R.id.app_label);
        }
    }
}
