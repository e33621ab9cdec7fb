// Stand-in for AppLovin's bundled ExoPlayer ID3 decoder (not served): its frame filter takes the
// frames whose id is well formed (A-Z, 0-9; three characters in version 2, else four).
package com.applovin.exoplayer2.g.e;

public final class g_2 {

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return idChar(id0) && idChar(id1) && idChar(id2) && (majorVersion == 2 ? id3 == 0 : idChar(id3));
    }

    private static boolean idChar(int c) {
        return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
