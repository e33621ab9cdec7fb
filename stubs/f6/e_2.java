// Stand-in for the Firebase app (not served) that the real-time client is built with; no member is called.
package f6;

public class e_2 {
}
