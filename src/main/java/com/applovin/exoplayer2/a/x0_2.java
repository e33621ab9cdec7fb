/*
 * Single-field adapter: onComplete cancels the ScheduledFuture in c, without interrupting it, once
 * the task finishes, whether it succeeded or failed, and invoke forwards c to a_2.h.
 */
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class x0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnCompleteListener {

    public final Object c;

    public x0_2(Object o) {
        this.c = o;
    }

    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) this.c).cancel(false);
    }

    @Override
    public final void invoke(Object listener) {
        a_2.h((b_2.a_2) this.c, (b_2) listener);
    }
}
