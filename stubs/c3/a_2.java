// Stand-in for Google Mobile Ads' AdError (play-services-ads does not resolve).
package c3;

public class a_2 {

    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
