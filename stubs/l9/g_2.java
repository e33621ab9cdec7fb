// Stand-in for the scan source type ScanCallbackHolder holds (library not served); no member is called.
package l9;

public class g_2 {
}
