/*
 * Thread factory that makes daemon threads, each named with the base name plus a running number.
 */
package io.dcloud.H5E9B6619.jiaboUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes named threads ("name-1", "name-2", ...) for the printer work.
 */
public class ThreadFactoryBuilder implements ThreadFactory {

    private final String name;
    private final AtomicInteger counter = new AtomicInteger();

    public ThreadFactoryBuilder(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // incrementAndGet starts at 1 and is atomic, so concurrent calls never share a number: for
        // "ThreadPool" the first thread is "ThreadPool-1", then "ThreadPool-2".
        Thread thread = new Thread(runnable, name + "-" + counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
