// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads does not resolve).
package c3;

public class i_2 extends a_2 {

    public i_2(int code, String message) {
        super(code, message);
    }
}
