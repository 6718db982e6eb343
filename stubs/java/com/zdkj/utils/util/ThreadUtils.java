// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers. A task runs doInBackground on the io pool; its result, failure or cancellation is delivered on the
// main thread.
package com.zdkj.utils.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ThreadUtils {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void executeByIo(final Task<T> task) {
        task.future = IO.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.doInBackground();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!task.cancelled) task.onSuccess(result);
                        }
                    });
                } catch (final Throwable e) {
                    if (task.cancelled) return;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!task.cancelled) task.onFail(e);
                        }
                    });
                }
            }
        });
    }

    public static void cancel(Task task) {
        if (task == null || task.cancelled) return;
        task.cancelled = true;
        if (task.future != null) task.future.cancel(true);
        MAIN.post(task::onCancel);
    }

    public abstract static class Task<T> {
        volatile boolean cancelled;
        Future<?> future;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(Throwable t) {
        }
    }
}
