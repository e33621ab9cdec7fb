// Stand-in for AppLovin's bundled continuation (not served): passes the task's result on.
package com.applovin.exoplayer2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class a0_2 implements Continuation {

    public a0_2(int kind) {
    }

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
