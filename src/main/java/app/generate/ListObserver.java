/*
 * Receives each list the history view model publishes and rebuilds the fragment's list view from
 * it. It stores the list in the fragment's items and logs it as JSON. When the list is empty it
 * makes one of the binding's views visible. It then creates a new HistoryAdapter over the list,
 * sets it on the list view and attaches a listener built from the fragment. It relies on the
 * fragment's binding and mContext being set, and onCreateView sets both before registering this
 * observer.
 */
package app.generate;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.a.e0_2;
import com.google.android.gms.internal.ads.eb0;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import app.scan.storage.ScanEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public final class ListObserver extends Lambda implements Function1 {
    public final HistoryFragment outer;

    public ListObserver(HistoryFragment fragment) {
        // Arity 1, matching the single list argument.
        super(1);
        this.outer = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List<? extends ScanEntity> list = (List<? extends ScanEntity>) ((List) obj);
        this.outer.items = list;

        Gson gson = new Gson();
        List current = this.outer.items;
        String json;
        // A null list is written as the JSON null literal; any other list is serialized using its
        // runtime class as the type.
        if (current == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            Class type = current.getClass();
            StringWriter writer = new StringWriter();
            try {
                JsonWriter jsonWriter = gson.newJsonWriter(writer);
                gson.toJson(current, type, jsonWriter);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        Log.d("checklistItem", json);
        List<? extends ScanEntity> loaded = this.outer.items;
        // A null list fails here, after it has been logged.
        Intrinsics.checkNotNull(loaded);
        if (loaded.isEmpty()) {
            eb0 currentBinding = this.outer.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            currentBinding.e.setVisibility(View.VISIBLE);
        }
        Context context = this.outer.mContext;
        if (context != null) {
            // A new adapter is built on every change instead of updating the previous one.
            a9.HistoryAdapter createdAdapter = new a9.HistoryAdapter(context, this.outer.items);
            this.outer.adapter = createdAdapter;

            HistoryFragment fragment = this.outer;
            eb0 listBinding = fragment.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) listBinding.d).setAdapter(createdAdapter);

            a9.HistoryAdapter shownAdapter = fragment.adapter;
            Intrinsics.checkNotNull(shownAdapter);
            // The listener is attached after the adapter is set on the list view.
            shownAdapter.listener = new e0_2(fragment);
            return Unit.INSTANCE;
        }
        // Reached only when mContext is null.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

}
