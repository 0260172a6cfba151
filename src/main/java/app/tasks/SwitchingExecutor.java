/*
 * Executor whose kind decides where each runnable goes. Kinds 0 and 2 post to a Handler. Kind 1
 * wraps the runnable in a SafeLoggingRunnable for an ExecutorService. Any other kind posts to
 * WorkManagerTaskExecutor's main-thread handler. The no-argument constructor builds a kind 0
 * executor on the main looper.
 */
package app.tasks;

import com.google.android.datatransport.runtime.SafeLoggingExecutor.SafeLoggingRunnable;

import android.os.Handler;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

/**
 * Executor that sends runnables either to a handler, to an ExecutorService, or to the handler held
 * by WorkManagerTaskExecutor, depending on kind.
 */
public final class SwitchingExecutor implements Executor {
    public final int kind;
    /**
     * Its runtime type must match kind. A mismatch is not detected until execute casts it and
     * throws ClassCastException.
     */
    public final Object target;

    public SwitchingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0 -> ((Handler) target).post(runnable);
            case 1 -> ((ExecutorService) target).execute(new SafeLoggingRunnable(7, runnable));
            case 2 -> ((Handler) target).post(runnable);
            default -> ((WorkManagerTaskExecutor) target).mMainThreadHandler.post(runnable);
        }
    }

    public SwitchingExecutor() {
        this.kind = 0;
        final Handler handler = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = handler;
    }
}
