/*
 * Shows stored scans in a RecyclerView: each element of items becomes one row inflated from
 * item_history, and onBindViewHolder copies the record's text, type and timestamp into the row's
 * three TextViews. A tap on a row passes the bound ScanEntity to listener, which has to be set
 * before any row is tapped.
 */
package a9;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennonix.qr.scanner.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.scan.storage.ScanEntity;
import events.EventChannel;

/** The history list: each row shows a scan's text, type and time; a tap hands the scan to listener. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Row> {
    public final Context context;
    /**
     * Kept as passed in, not copied, so changes to the list show only after the adapter is
     * notified.
     */
    public final List<? extends ScanEntity> items;
    public EventChannel.Listener listener;

    public HistoryAdapter(Context context, List<? extends ScanEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ScanEntity scan = items.get(position);
        row.text.setText(scan.text);
        row.type.setText(scan.type);
        // The timestamp is taken as milliseconds since 1970 and formatted in the device's default
        // locale and time zone.
        row.time.setText(DateFormat.getDateTimeInstance().format(new Date(scan.timestamp)));
        // The lambda captures this record, so a tap reports what was bound last; rebinding the row
        // replaces the click listener.
        row.itemView.setOnClickListener(v -> listener.onEvent(scan));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        final TextView text, type, time;

        Row(View view) {
            super(view);
            text = view.findViewById(R.id.row_text);
            type = view.findViewById(R.id.row_type);
            time = view.findViewById(R.id.row_time);
        }
    }
}
