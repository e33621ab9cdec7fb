// Stand-in for AppLovin's bundled ExoPlayer analytics collector (not served): each static hands
// its event, under the name it is called by, to the listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.l.m_2;

public class a_2 {

    public static void c0(b_2.a_2 time, b_2 listener) { listener.a("c0", time); }

    public static void G(b_2.a_2 time, e_2 format, b_2 listener) { listener.a("G", time, format); }

    public static void p(b_2.a_2 time, b_2 listener) { listener.a("p", time); }

    public static void J(b_2.a_2 time, j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) { listener.a("J", time, loadEventInfo, mediaLoadData); }

    public static void g0(b_2.a_2 time, ak value, b_2 listener) { listener.a("g0", time, value); }

    public static void k(b_2.a_2 time, am value, b_2 listener) { listener.a("k", time, value); }

    public static void j0(b_2.a_2 time, e_2 format, b_2 listener) { listener.a("j0", time, format); }

    public static void P(b_2.a_2 time, b_2 listener) { listener.a("P", time); }

    public static void R(b_2.a_2 time, e_2 format, b_2 listener) { listener.a("R", time, format); }

    public static void s(b_2.a_2 time, e_2 format, b_2 listener) { listener.a("s", time, format); }

    public static void I(b_2.a_2 time, b_2 listener) { listener.a("I", time); }

    public static void i0(b_2 listener, m_2 flags) { listener.a("i0", flags); }

    public static void h(b_2.a_2 time, b_2 listener) { listener.a("h", time); }

    public static void x(b_2.a_2 time, Exception error, b_2 listener) { listener.a("x", time, error); }

    public static void M(a_2 collector, an player, b_2 listener, m_2 flags) { listener.a("M", collector, player, flags); }
}
