// Stand-in for the scan callback type ScanCallbackHolder implements (library not served).
package l9;

public final class b_2 {

    public interface b_3 {
    }
}
