// Stand-in for the in-app billing wrapper library's connection listener (not served).
package x8;

public interface a_2 {

    void a(int responseCode, boolean purchased);
}
