// Stand-in for Facebook Audience Network's AdSize (the served versions lack the calls the code makes).
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
