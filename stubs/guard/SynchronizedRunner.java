// Stand-in for Firebase transport's synchronization guard (not served): the block it runs.
package guard;

public interface SynchronizedRunner {

    interface Block {
        Object execute();
    }
}
