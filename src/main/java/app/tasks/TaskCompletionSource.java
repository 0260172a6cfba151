/*
 * Owns a Task and completes it once, with either a result or an exception. Each setter writes the
 * completion flag and outcome while holding the task's zza lock. It then calls zzb on the task's
 * zzr object after the lock is released, so that call runs without holding it.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.zzr;

import com.google.android.gms.common.internal.Preconditions;

public final class TaskCompletionSource {
    public final Task task;

    public TaskCompletionSource() {
        Task newTask = new Task();
        newTask.zza = new Object();
        // Every completion path casts zzb back to zzr, so the object stored here must stay a zzr.
        newTask.zzb = new zzr(3);
        task = newTask;
    }

    /**
     * Completes the task with a result. The zzh() check runs first, so a second completion is not
     * silently accepted.
     */
    public void setResult(Object result) {
        Task task = this.task;
        synchronized (task.zza) {
            task.zzh();
            task.zzc = true;
            task.zze = result;
        }
        ((zzr) task.zzb).zzb(task);
    }

    public void setException(Exception exception) {
        Task task = this.task;
        synchronized (task.zza) {
            task.zzh();
            task.zzc = true;
            task.zzf = exception;
        }
        ((zzr) task.zzb).zzb(task);
    }

    /**
     * The try variants check zzc under the lock and return early, so the first outcome wins. For
     * example, trySetResult(true) after setException leaves the exception in place and makes no
     * second notification call.
     */
    public void trySetResult(Boolean result) {
        Task task = this.task;
        synchronized (task.zza) {
            if (task.zzc) {
                return;
            }
            task.zzc = true;
            task.zze = result;
        }
        ((zzr) task.zzb).zzb(task);
    }

    public void trySetException(Exception exception) {
        Task task = this.task;
        // A null exception throws here, before the lock is taken, so the task is left incomplete.
        Preconditions.checkNotNull(exception, "Exception must not be null");
        synchronized (task.zza) {
            if (task.zzc) {
                return;
            }
            task.zzc = true;
            task.zzf = exception;
        }
        ((zzr) task.zzb).zzb(task);
    }
}
