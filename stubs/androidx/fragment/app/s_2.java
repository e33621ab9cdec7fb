// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads does not resolve):
// d the ad was dismissed, g it failed to show.
package androidx.fragment.app;

public abstract class s_2 {

    public void d() {
    }

    public void g(c3.a_2 error) {
    }
}
