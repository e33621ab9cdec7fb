// Stand-in for Firebase's analytics connector (not served); no member is called.
package y6;

public interface f_2 {
}
