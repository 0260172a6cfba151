package app.tasks;

import F3.c0_2;

import B5.e_2;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import u4.a_2;

/**
 * Executor that sends runnables either to a handler, to an ExecutorService, or to the handler held
 * by a_2, depending on kind.
 */
public final class SwitchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public SwitchingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 0 -> ((e_2) target).post(runnable);
            // Kind 1 wraps each runnable before handing it to the pool.
            case 1 -> ((ExecutorService) target).execute(new c0_2(7, runnable));
            case 2 -> ((e_2) target).post(runnable);
            default -> ((a_2) target).c.post(runnable);
        }
    }

    /**
     * The no-argument constructor builds a kind 0 executor bound to the main looper.
     */
    public SwitchingExecutor() {
        this.kind = 0;
        final e_2 handler = new e_2(Looper.getMainLooper());
        Looper.getMainLooper();
        this.target = handler;
    }
}
