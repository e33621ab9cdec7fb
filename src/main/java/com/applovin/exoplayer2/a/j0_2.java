/*
 * Two-field callback adapter: then continues a remote-config fetch by passing the previous task
 * and the header map in d to the handler in c, with 0 as the first argument, while invoke forwards
 * c and d to a_2.G.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class j0_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {

    public final Object c;

    public final Object d;

    public j0_2(Object o, Object o1) {
        this.c = o;
        this.d = o1;
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.c;
        Map customHeaders = (Map) this.d;
        int[] durations = com.google.firebase.remoteconfig.internal.b_2.j;
        // The prior task is handed over as it is; this continuation does not check whether it
        // succeeded.
        return fetchHandler.b(0L, task, customHeaders);
    }

    @Override
    public final void invoke(Object listener) {
        e_2 format = (e_2) this.d;
        a_2.G((b_2.a_2) this.c, format, (b_2) listener);
    }
}
