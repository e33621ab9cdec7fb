// Stand-in for Facebook Audience Network's NativeAdListener (the served versions lack the calls the code makes).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
