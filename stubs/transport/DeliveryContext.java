// Stand-in for Firebase transport's delivery context (not served): a backend and a priority.
package transport;

public final class DeliveryContext {

    public final String backend;
    public final int priority;

    public DeliveryContext(String backend, int priority) {
        this.backend = backend;
        this.priority = priority;
    }
}
