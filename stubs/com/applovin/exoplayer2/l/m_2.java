// Stand-in for AppLovin's bundled ExoPlayer flag set (not served) that the analytics events carry.
package com.applovin.exoplayer2.l;

public class m_2 {
}
