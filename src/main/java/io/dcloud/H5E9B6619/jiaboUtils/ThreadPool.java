package io.dcloud.H5E9B6619.jiaboUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The worker threads that open printer connections and send print data off the main thread.
 */
public class ThreadPool {

    private static ThreadPool threadPool;
    private final ExecutorService executor;

    private ThreadPool() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        executor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactoryBuilder("ThreadPool"));
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    /** Runs the task on a worker thread. */
    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
