package com.syneno.slideshow.java;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs work off the main thread and hands the result back to it. runBackground calls
 * doingBackground on a worker, then onCompleted on the main looper (onCancel instead when
 * doingBackground threw). removeAllBackgroundThreads interrupts the tasks still running and drops
 * every result not delivered yet, so a screen that is going away gets no late callback.
 */
public class PhotorThread {
    private static final String TAG = "PhotorThread";
    private static PhotorThread instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor =
            Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    private final Set<Future<?>> running = new HashSet<>();
    /** Bumped by removeAllBackgroundThreads; a task delivers only if it is unchanged. */
    private volatile int generation = 0;

    public interface IBackground {
        void doingBackground();

        void onCompleted();

        void onCancel();
    }

    public static synchronized PhotorThread getInstance() {
        if (instance == null) instance = new PhotorThread();
        return instance;
    }

    public void runBackground(final IBackground background) {
        if (background == null) return;
        final int taskGeneration = generation;
        final Future<?>[] self = new Future<?>[1];
        Runnable task = () -> {
            boolean ok = true;
            try {
                background.doingBackground();
            } catch (Throwable t) {
                Log.e(TAG, "background task failed", t);
                ok = false;
            }
            synchronized (running) {
                running.remove(self[0]);
            }
            final boolean completed = ok;
            mainHandler.post(() -> {
                if (taskGeneration != generation) return;
                if (completed) background.onCompleted();
                else background.onCancel();
            });
        };
        FutureTask<Void> future = new FutureTask<>(task, null);
        self[0] = future;
        synchronized (running) {
            running.add(future);
        }
        executor.execute(future);
    }

    public void removeAllBackgroundThreads() {
        generation++;
        synchronized (running) {
            for (Future<?> future : running) future.cancel(true);
            running.clear();
        }
    }

    public void runOnUI(Runnable runnable) {
        if (runnable != null) mainHandler.post(runnable);
    }

    public void runUIDelay(Runnable runnable, long delayMillis) {
        if (runnable != null) mainHandler.postDelayed(runnable, delayMillis);
    }
}
