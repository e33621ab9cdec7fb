package remoteconfig;

/** The remote config as the screens read it: one on/off flag per key. */
public interface RemoteFlags {
    boolean getFlag(String key);
}
