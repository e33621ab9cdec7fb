package com.google.android.gms.internal.ads;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.AdLayoutBinding;

/** The views of fragment_history: a root, b ad, c fbAdLayout, d list, e empty text. */
public final class eb0 {
    public final RelativeLayout a;
    public final AdLayoutBinding b;
    public final RelativeLayout c;
    public final RecyclerView d;
    public final TextView e;

    public eb0(RelativeLayout root, AdLayoutBinding ad, RelativeLayout fbAdLayout, RecyclerView list, TextView emptyText) {
        a = root;
        b = ad;
        c = fbAdLayout;
        d = list;
        e = emptyText;
    }
}
