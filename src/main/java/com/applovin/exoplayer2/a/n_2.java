/*
 * Adapter holding an int selector c and two objects. then continues a messaging dispatch task:
 * when VersionChecks.isRecentPlatform() is true and the task result is 402, it dispatches the
 * intent in e again with the context in d and returns that new task; otherwise it returns the
 * original task. invoke uses c to choose among three a_2 forwarders.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.content.Intent;

import com.applovin.exoplayer2.a0_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import executors.TaskExecutor;

import messaging.ServiceDispatcher;

import platform.VersionChecks;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2, Continuation {

    public final int c;

    public final Object d;

    public final Object e;

    public n_2(Object o, int i, Object o1) {
        this.c = i;
        this.d = o;
        this.e = o1;
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) this.d;
        Intent intent = (Intent) this.e;
        Object lock = ServiceDispatcher.lock;
        if (VersionChecks.isRecentPlatform()) {
            // getResult() is read without checking for success, so a failed task makes it throw,
            // and the result must be an Integer for the cast to pass.
            if (((Integer) task.getResult()).intValue() == 402) {
                // The new dispatch task is mapped through a0_2(2), which runs on a TaskExecutor
                // created with 0.
                return ServiceDispatcher.dispatch(context, intent).continueWith(new TaskExecutor(0), new a0_2(2));
            }
        }
        return task;
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.c;
        Object second = this.e;
        Object first = this.d;
        // 0 pairs e with ak and 1 with am; every other value, including negatives, pairs it with
        // e_2. For example, c = 5 takes the default branch.
        switch (kind) {
            case 0:
                a_2.g0((b_2.a_2) first, (ak) second, (b_2) listener);
                return;
            case 1:
                a_2.k((b_2.a_2) first, (am) second, (b_2) listener);
                return;
            default:
                a_2.j0((b_2.a_2) first, (com.applovin.exoplayer2.c.e_2) second, (b_2) listener);
                return;
        }
    }
}
