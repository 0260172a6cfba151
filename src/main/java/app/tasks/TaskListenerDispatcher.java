/*
 * Binds one listener to an executor, with kind fixed by the constructor used. dispatch decides
 * from the task's success whether to post, then hands the executor a runnable carrying this
 * dispatcher and the task. Kind 0 posts every time, kind 1 only when isSuccessful() is false, and
 * kind 2 only when it is true. Kinds 1 and 2 cast the executor to SwitchingExecutor, which their
 * constructors guarantee by parameter type.
 */
package app.tasks;

import com.google.android.gms.tasks.zzi;
import com.google.android.gms.tasks.zzk;
import com.google.android.gms.tasks.zzm;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskListenerDispatcher {

    // 0: completion listener, 1: failure listener, 2: success listener
    public final int kind;
    public final Object listener;
    public final Executor executor;
    /**
     * Each dispatch path enters and leaves an empty synchronized block on this lock before
     * posting, so posting waits until no other thread holds it.
     */
    public final Object lock = new Object();

    private void postCompletion(Task task) {
        synchronized (lock) {
        }
        // Kind 0 works with any Executor, since its constructor accepts one and no cast is made
        // here.
        executor.execute(new zzi(5, this, task, false));
    }

    /**
     * Failure listeners are posted only when isSuccessful() is false; kind 2 posts only when it is true.
     */
    private void postIfIncomplete(Task task) {
        if (task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
        }
        ((SwitchingExecutor) executor).execute(new zzk(6, this, task, false));
    }

    public final void dispatch(Task task) {
        switch (kind) {
            case 0 -> postCompletion(task);
            case 1 -> postIfIncomplete(task);
            default -> {
                if (task.isSuccessful()) {
                    synchronized (lock) {
                    }
                    ((SwitchingExecutor) executor).execute(new zzm(7, this, task, false));
                }
            }
        }
    }

    public TaskListenerDispatcher(Executor executor, OnCompleteListener onCompleteListener) {
        this.kind = 0;
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    /**
     * Kinds 1 and 2 can only be built with a SwitchingExecutor, which makes the casts in dispatch
     * and postIfIncomplete hold.
     */
    public TaskListenerDispatcher(SwitchingExecutor switchingExecutor, OnFailureListener onFailureListener) {
        this.kind = 1;
        this.executor = switchingExecutor;
        this.listener = onFailureListener;
    }

    public TaskListenerDispatcher(SwitchingExecutor switchingExecutor, OnSuccessListener onSuccessListener) {
        this.kind = 2;
        this.executor = switchingExecutor;
        this.listener = onSuccessListener;
    }
}
