/*
 * Keeps the l9.g_2 given to its constructor in the final source field.
 */
package app.listeners;

public final class ScanCallbackHolder implements l9.b_2.b_3 {

    public final l9.g_2 source;

    public ScanCallbackHolder(l9.g_2 source) {
        this.source = source;
    }

}
