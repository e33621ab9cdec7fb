// Stand-in for Firebase's task executors (not served): every kind runs its task at once on the
// calling thread.
package executors;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {

    public TaskExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
