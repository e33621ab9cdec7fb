// Stand-in for AppLovin's bundled ExoPlayer decoder output buffer (not served) and its owner.
package com.applovin.exoplayer2.c;

public class i_2 {

    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
