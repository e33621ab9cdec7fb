/*
 * Two-field adapter. then removes the pending request keyed by d from PendingRequests under that
 * object's lock and passes the task through unchanged. onComplete tells the IntentHandlingService
 * in c that intent d is finished, whatever the task's outcome. invoke forwards to a_2.s.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;

import com.applovin.exoplayer2.c.e_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import messaging.IntentHandlingService;
import messaging.PendingRequests;

public final class r0_2 implements com.applovin.exoplayer2.l.p_2.a_2, OnCompleteListener, Continuation {

    public final Object c;

    public final Object d;

    public r0_2(Object o, Object o1) {
        this.c = o;
        this.d = o1;
    }

    @Override
    public final Object then(Task task) {
        PendingRequests pendingRequests = (PendingRequests) this.c;
        String key = (String) this.d;
        // The removal holds the PendingRequests instance's monitor, so it cannot interleave with
        // other blocks synchronized on that same instance.
        synchronized (pendingRequests) {
            pendingRequests.requests.remove(key);
        }
        return task;
    }

    @Override
    public final void onComplete(Task task) {
        IntentHandlingService service = (IntentHandlingService) this.c;
        Intent intent = (Intent) this.d;
        // finishIntent runs on both success and failure, because onComplete does not inspect the
        // task.
        service.finishIntent(intent);
    }

    @Override
    public final void invoke(Object listener) {
        e_2 format = (e_2) this.d;
        a_2.s((b_2.a_2) this.c, format, (b_2) listener);
    }
}
