/*
 * Single-field adapter used two ways: invoke forwards c to a_2.p with the listener, and
 * releaseOutputBuffer returns a buffer, cast to k_2, to the c_2 instance held in c through the
 * static c_2.a.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.k_2;

public final class m0_2 implements com.applovin.exoplayer2.l.p_2.a_2, i_2.a_2 {

    public final Object c;

    public m0_2(Object o) {
        this.c = o;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.p((b_2.a_2) this.c, (b_2) listener);
    }

    @Override
    public final void releaseOutputBuffer(i_2 buffer) {
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.c, (k_2) buffer);
    }
}
