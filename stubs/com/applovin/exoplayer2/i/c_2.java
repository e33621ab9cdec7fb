// Stand-in for AppLovin's bundled ExoPlayer subtitle decoder (not served): keeps released output
// buffers for reuse.
package com.applovin.exoplayer2.i;

import java.util.ArrayList;
import java.util.List;

public class c_2 {

    public final List<k_2> free = new ArrayList<>();

    public static void a(c_2 decoder, k_2 buffer) {
        synchronized (decoder) {
            decoder.free.add(buffer);
        }
    }
}
