// Stands in for the Firebase internal event channel (events.*, not served here): its listener type;
// e0_2 implements it, and the history list hands its row taps to onEvent.
package events;

public final class EventChannel {

    public interface Listener {
        void invoke(Object event);

        void onEvent(Object event);
    }
}
