package app.tasks;

import G8.g_2;

import C2.f_2;

import r5.s_2;

/**
 * Owns one task and is the only way to complete it; every setter notifies listeners outside the
 * lock.
 */
public final class TaskCompletionSource {
    public final g_2 task;

    public TaskCompletionSource() {
        g_2 newTask = new g_2();
        newTask.b = new Object();
        newTask.c = new f_2(3);
        task = newTask;
    }

    /**
     * Completes the task with a result. The o() check runs first, so a second completion is not
     * silently accepted.
     */
    public void setResult(Object result) {
        g_2 task = this.task;
        synchronized (task.b) {
            task.o();
            task.a = true;
            task.d = result;
        }
        ((f_2) task.c).o(task);
    }

    public void setException(Exception exception) {
        g_2 task = this.task;
        synchronized (task.b) {
            task.o();
            task.a = true;
            task.e = exception;
        }
        ((f_2) task.c).o(task);
    }

    /**
     * Unlike setResult, this returns quietly if the task is already complete, so a repeat call has
     * no effect.
     */
    public void trySetResult(Boolean result) {
        g_2 task = this.task;
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.d = result;
        }
        ((f_2) task.c).o(task);
    }

    public void trySetException(Exception exception) {
        g_2 task = this.task;
        // The null check runs before locking, so a null exception never marks the task complete.
        s_2.f(exception, "Exception must not be null");
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.e = exception;
        }
        ((f_2) task.c).o(task);
    }
}
