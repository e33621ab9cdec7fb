/*
 * Two-field adapter with four roles set by what c and d hold. execute records the event batch in d
 * in the uploader's store. then updates remote-config fetch metadata from a finished fetch task
 * and returns the task unchanged. The two invoke overloads forward to a_2.x and a_2.M.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.m_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import guard.SynchronizedRunner;

import java.util.Date;

import remoteconfig.FetchRejectedException;

import upload.EventUploader;

public final class y_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.p_2.a_2, SynchronizedRunner.Block, Continuation {

    public final Object c;

    public final Object d;

    public y_2(Object o, Object o1) {
        this.c = o;
        this.d = o1;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = (EventUploader) this.c;
        Iterable events = (Iterable) this.d;
        uploader.store.recordEvents(events);
        // The block yields null; writing the events is its only effect.
        return null;
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.c;
        Date date = (Date) this.d;
        int[] durations = com.google.firebase.remoteconfig.internal.b_2.j;
        fetchHandler.getClass();
        // On success, status -1 and the fetch time from d are written in one edit while holding
        // metadata.b's lock, so other updates synchronized on it cannot interleave.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            // A failed task with no exception changes nothing; a FetchRejectedException calls g()
            // and any other exception calls f().
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FetchRejectedException) {
                    fetchHandler.g.g();
                } else {
                    fetchHandler.g.f();
                }
            }
        }
        return task;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.x((b_2.a_2) this.c, (Exception) this.d, (b_2) listener);
    }

    @Override
    public final void invoke(Object listener, m_2 flags) {
        a_2.M((a_2) this.c, (an) this.d, (b_2) listener, flags);
    }
}
