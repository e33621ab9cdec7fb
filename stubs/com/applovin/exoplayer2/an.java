// Stand-in for a value type of AppLovin's bundled ExoPlayer (not served) that the analytics events carry.
package com.applovin.exoplayer2;

public class an {
}
