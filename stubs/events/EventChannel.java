// Stands in for the Firebase internal event channel (events.*, not served here); e0_2 implements
// its Listener, and the history list hands its row taps to that listener.
package events;

public final class EventChannel {
    public interface Listener {
        void onEvent(Object event);
    }
}
