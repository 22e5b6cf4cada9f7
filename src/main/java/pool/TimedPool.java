package pool;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

import tasks.Scheduler;

/** An OkHttp connection pool of up to 5 idle connections, each kept 5 time units. */
public final class TimedPool {
    public final Scheduler scheduler;
    public final ConnectionPool pool;

    public TimedPool(Scheduler scheduler, TimeUnit timeUnit) {
        this.scheduler = scheduler;
        // The arguments are the most idle connections, then the keep-alive time in timeUnit.
        this.pool = new ConnectionPool(5, 5, timeUnit);
    }
}
