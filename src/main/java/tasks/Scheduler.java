/*
 * Wraps one ThreadPoolExecutor behind the Executor interface; DEFAULT is the only instance,
 * because the constructor is private.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Runs background tasks on daemon threads, made as needed and ended after 60 s idle. */
public final class Scheduler implements Executor {
    public static final Scheduler DEFAULT = new Scheduler();

    /**
     * With zero core threads and a SynchronousQueue, each task goes to an idle thread or to a new
     * one, and no task waits in a queue.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "Scheduler");
                thread.setDaemon(true);
                return thread;
            });

    private Scheduler() {
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
