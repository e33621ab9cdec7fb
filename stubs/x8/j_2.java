// Stand-in for the in-app billing wrapper library's product details (not served); no member is called.
package x8;

public class j_2 {
}
