/*
 * Queues ProviderSyncWorker through WorkManager in three ways: a recurring sync every few hours,
 * an immediate one-shot, and a one-shot delayed by three minutes. Each uses its own unique work
 * name, so none replaces another. Both one-shots pass the same force, liveOnly and skipIfRecent
 * flags and keep any pending request of the same name.
 */
package app.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bririro.data.sync.ProviderSyncWorker
import java.util.concurrent.TimeUnit

/** Schedules provider sync work. */
object ProviderSyncScheduler {

    @JvmStatic
    fun schedulePeriodicSync(context: Context, intervalHours: Long) {
        val workManager = WorkManager.getInstance(context)

        // An interval of zero or less turns periodic sync off by cancelling the work under the
        // periodic name; for example, 0 cancels and 6 schedules a run every six hours.
        if (intervalHours <= 0L) {
            workManager.cancelUniqueWork("provider-sync-worker")
            return
        }

        // Periodic runs wait for a network and a battery that is not low, and a failed run is
        // retried with exponential backoff starting at 10 minutes.
        val syncWork = PeriodicWorkRequest.Builder(
            ProviderSyncWorker::class.java,
            intervalHours,
            TimeUnit.HOURS
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10L,
                TimeUnit.MINUTES
            )
            .build()

        // UPDATE changes an already queued periodic request in place, so calling again with a new
        // interval does not queue a second one.
        workManager.enqueueUniquePeriodicWork(
            "provider-sync-worker",
            ExistingPeriodicWorkPolicy.UPDATE,
            syncWork
        )
    }

    @JvmStatic
    fun enqueueProviderSync(context: Context) {
        val workManager = WorkManager.getInstance(context)

        // KEEP leaves an unfinished one-shot of this name untouched, so repeated calls add nothing
        // while one is queued; this request needs only a network, not battery.
        workManager.enqueueUniqueWork(
            "provider-sync-worker-oneshot",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(ProviderSyncWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    workDataOf(
                        "force" to true,
                        "liveOnly" to true,
                        "skipIfRecent" to true
                    )
                )
                .build()
        )
    }

    /**
     * Enqueues a live-only sync that starts after a three-minute delay, as its own unique
     * one-time work (`KEEP`).
     */
    @JvmStatic
    fun enqueueLiveDeferredSync(liveDeferred: ProviderSyncScheduler, context: Context) {
        val workManager = WorkManager.getInstance(context)

        // This request has a name of its own, so it can wait while the immediate one-shot is still
        // pending.
        workManager.enqueueUniqueWork(
            "provider-sync-worker-live-deferred",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(ProviderSyncWorker::class.java)
                .setInitialDelay(3L, TimeUnit.MINUTES)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    workDataOf(
                        "force" to true,
                        "liveOnly" to true,
                        "skipIfRecent" to true
                    )
                )
                .build()
        )
    }
}
