package app.remoteconfig.realtime;

/**
 * The source of this installation's id, which RealtimeListenerHolder hands to the real-time client.
 */
public interface InstallationIdProvider {
}
