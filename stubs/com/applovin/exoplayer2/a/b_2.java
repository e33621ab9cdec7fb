// Stand-in for AppLovin's bundled ExoPlayer analytics listener (not served): one call per event,
// with the event's name and values; a_2 is the event's time.
package com.applovin.exoplayer2.a;

public interface b_2 {

    void a(String event, Object... values);

    final class a_2 {
    }
}
