// Stand-in for AppLovin's bundled ExoPlayer extractor (not served).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
