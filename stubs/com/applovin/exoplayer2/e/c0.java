// Stand-in for AppLovin's bundled ExoPlayer extractors factory default (not served): the uri and
// headers pick nothing, the factory's extractors are the answer.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public final class c0 {

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
