// Stand-in for Firebase's event channel (not served): its listener type.
package events;

public final class EventChannel {

    public interface Listener {
        void invoke(Object event);
    }
}
