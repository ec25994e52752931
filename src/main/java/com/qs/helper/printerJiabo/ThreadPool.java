package com.qs.helper.printerJiabo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared worker for the label printer: serial tasks run one at a time, in the order they were
 * added, on one background thread.
 */
public class ThreadPool {
    private static ThreadPool threadPool;
    private final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addSerialTask(Runnable task) {
        serialExecutor.execute(task);
    }
}
