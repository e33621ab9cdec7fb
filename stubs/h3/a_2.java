// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads does not resolve); no member is called.
package h3;

public final class a_2 {
}
