// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads does not resolve).
package h3;

public interface b_2 {

    void a(a_2 status);
}
