/*
 * Both threads are daemons, so queued ads work never keeps the JVM running.
 */
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the ads SDK's executors: two single daemon threads.
 */
public final class AdsExecutors {
    public static final Executor backgroundExecutor = Executors.newSingleThreadExecutor(daemon("ads-bg"));
    public static final Executor secondaryExecutor = Executors.newSingleThreadExecutor(daemon("ads-secondary"));

    static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
