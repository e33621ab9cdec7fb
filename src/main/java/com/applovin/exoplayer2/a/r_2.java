/*
 * Single-field adapter: as a SynchronizedRunner block, execute runs cleanUp on the StoreCleaner in
 * c and returns its result, while invoke forwards c to a_2.I.
 */
package com.applovin.exoplayer2.a;

import guard.SynchronizedRunner;

import persistence.StoreCleaner;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, SynchronizedRunner.Block {

    public final Object c;

    public r_2(Object o) {
        this.c = o;
    }

    @Override
    public final Object execute() {
        return ((StoreCleaner) this.c).cleanUp();
    }

    @Override
    public final void invoke(Object listener) {
        a_2.I((b_2.a_2) this.c, (b_2) listener);
    }
}
