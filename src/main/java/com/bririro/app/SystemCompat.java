/*
 * Most methods here forward their arguments to a single platform or CompletableFuture call,
 * covering JobInfo content triggers, LocaleList comparison, stopping a recording service's
 * foreground state and completing futures. The exceptions are two empty methods and
 * shutdownAndAwait, which has its own logic.
 */
package com.bririro.app;

import android.app.job.JobInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;

import com.bririro.data.manager.recording.RecordingForegroundService;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Static wrappers around platform and future calls.
 */
public abstract class SystemCompat {

    public static void noOp() {
    }

    public static void noOpInit() {
    }

    public static boolean localeListEquals(Object list, LocaleList other) {
        // other is the receiver and must be non-null; list may be any object, and equality follows
        // LocaleList.equals.
        return other.equals(list);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void addContentTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setContentTriggerUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }

    public static void setContentTriggerMaxDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentMaxDelay(delayMillis);
    }

    public static void stopRecordingForeground(RecordingForegroundService service) {
        service.stopForeground(1);
    }

    /** Shuts the executor down and waits until it terminates; the common pool is left alone on newer API levels. */
    public static void shutdownAndAwait(ExecutorService executor) {
        // On API 23 and below, the common pool is shut down like any other executor.
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                // Waits one day at a time and leaves the loop only once termination is reported,
                // so this call can block for as long as tasks keep running.
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    // The first interrupt escalates to shutdownNow, once only; later interrupts
                    // are swallowed and the wait continues.
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            // Restores the interrupt status that the catch consumed, so the caller still sees it.
            Thread.currentThread().interrupt();
        }
    }

    public static void failFutureWithError(CompletableFuture future, retrofit2.HttpException error) {
        // completeExceptionally, like complete below, has no effect on a future that is already
        // completed.
        future.completeExceptionally(error);
    }

    public static void completeFutureWithValue(CompletableFuture future, Object value) {
        future.complete(value);
    }

    public static void completeFuture(CompletableFuture future, retrofit2.Response value) {
        future.complete(value);
    }

    public static void failFuture(CompletableFuture future, Throwable error) {
        future.completeExceptionally(error);
    }
}
