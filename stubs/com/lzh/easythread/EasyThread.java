/* Stand-in for EasyThread (com.lzh.easythread, not served by Maven Central): a small working
 * thread pool over java.util.concurrent with named threads of the given priority. */
package com.lzh.easythread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class EasyThread {

    private final ExecutorService pool;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EasyThread(int size, final String name, final int priority) {
        final AtomicInteger count = new AtomicInteger();
        pool = Executors.newFixedThreadPool(size, r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setPriority(priority);
            return t;
        });
    }

    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    /** Runs the task on the pool and hands its result or failure to the callback on the main thread. */
    public <T> void async(final Callable<T> callable, final AsyncCallback<T> callback) {
        pool.execute(() -> {
            try {
                final T result = callable.call();
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (final Throwable t) {
                mainHandler.post(() -> callback.onFailed(t));
            }
        });
    }

    public static final class Builder {
        private final int size;
        private String name = "EasyThread";
        private int priority = Thread.NORM_PRIORITY;

        private Builder(int size) {
            this.size = size;
        }

        public static Builder createFixed(int size) {
            return new Builder(size);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public EasyThread build() {
            return new EasyThread(size, name, priority);
        }
    }
}
