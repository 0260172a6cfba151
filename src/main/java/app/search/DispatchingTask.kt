/*
 * One callable that runs a different action for each kind from 0 to 28, with any other value
 * building an image memory cache. Each branch casts payload to the type it expects, so a kind
 * paired with the wrong payload throws ClassCastException. The branches cover search and sports
 * reloads, SQLite open helper creation, Compose text node invalidation, new mutable states,
 * WorkManager rescheduling, snapshot change delivery, saveable state, alarm manager and file
 * lookups, and cache sizing from the heap limit. Branches that act only by side effect return
 * Unit.
 */
package app.search

import com.bririro.app.R
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import androidx.work.impl.background.systemjob.wmJobScheduler
import android.os.Build
import app.alarm.AlarmScheduler
import app.recording.RecordingManager
import app.ui.settings.SettingsUiState
import app.stream.media.RecordingAlarmScheduler
import com.bririro.app.fantasy.yahoo.YahooSessionStore
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.vpn.VpnManager
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.CombinedM3uProfile
import java.io.File
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.lifecycle.savedStateHandlesVM

class DispatchingTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (payload as SearchViewModel).search()
                kotlin.Unit
            }
            1 -> (payload as androidx.lifecycle.ViewModelStoreOwner).savedStateHandlesVM
            2 -> {
                // An unnamed (in-memory) database, or one not asking for the no-backup directory,
                // keeps the given name; otherwise the file path is resolved under noBackupFilesDir
                // so the database file lives there.
                val config = payload as androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
                if (config.name == null || !config.useNoBackupDirectory) {
                    androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper(config.context, config.name, androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder(null), config.callback, config.allowDataLossOnRecovery)
                } else {
                    androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper(
                        config.context,
                        File(config.context.noBackupFilesDir, config.name).absolutePath,
                        androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder(null),
                        config.callback,
                        config.allowDataLossOnRecovery,
                    )
                }.apply {
                    // The write-ahead logging choice from the config is applied to the new helper
                    // before it is returned.
                    setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                }
            }
            3 -> {
                // Clearing textSubstitution and invalidating semantics, measurement and draw makes
                // the node read its text again on the next passes; true tells the caller the
                // change was handled.
                val node = payload as androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            4 -> {
                // Same steps as kind 3, for the plain-string text node.
                val node = payload as androidx.compose.foundation.text.modifiers.TextStringSimpleNode
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                true
            }
            5 -> androidx.compose.runtime.mutableStateOf((payload as CombinedM3uProfile).name)
            6 -> {
                val state = payload as SettingsUiState
                // Falls back to the first provider's id when none is selected; first() throws
                // NoSuchElementException if providers is empty.
                androidx.compose.runtime.mutableStateOf(state.selectedProviderId ?: state.providers.first().id)
            }
            7 -> YahooSessionStore.lazyInit(payload as YahooSessionStore)
            8 -> VpnManager.addWgConfig(payload as VpnManager)
            9 -> XtreamApiClient.setDispatcher(payload as XtreamApiClient)
            10 -> d.t_2(payload as d.v_2)
            11 -> {
                val task = payload as androidx.compose.ui.focus.FocusRequester
                // A failed focus request is swallowed by runCatching, and the branch returns Unit
                // either way.
                runCatching { task.requestFocus() }
                kotlin.Unit
            }
            12 -> {
                (payload as SportsViewModel).reloadCurrentTab()
                kotlin.Unit
            }
            13 -> kotlinx.serialization.d_2.a(payload as kotlinx.serialization.d_2)
            // Uses the classifier of the first KType in the list; an empty list throws
            // IndexOutOfBoundsException.
            14 -> ((payload as List<*>)[0] as kotlin.reflect.KType).classifier // SerializersCacheKt PARAMETRIZED_SERIALIZERS_CACHE lambda
            15 -> kotlinx.serialization.descriptors.g_2.a(payload as kotlinx.serialization.descriptors.g_2)
            16 -> {
                val operation = payload as androidx.work.impl.WorkContinuationImpl
                androidx.work.impl.utils.EnqueueRunnable.enqueue(operation)
                kotlin.Unit
            }
            17 -> {
                // Reschedules all work from scratch: pending system jobs are cancelled first, then
                // the stored work specs have their scheduled state reset, and only then are they
                // handed back to the schedulers so the schedule call can pick them up again.
                val workManager = payload as androidx.work.impl.WorkManagerImpl
                val tag = androidx.work.impl.background.systemjob.SystemJobScheduler.TAG
                val context = workManager.applicationContext
                // On API 34 or higher the scheduler from wmJobScheduler is also cleared with
                // cancelAll.
                if (Build.VERSION.SDK_INT >= 34) {
                    context.wmJobScheduler.cancelAll()
                }
                // cancel every pending job known to the scheduler
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = androidx.work.impl.background.systemjob.SystemJobScheduler.getPendingJobs(context, jobScheduler)
                // A null or empty job list means there is nothing to cancel.
                if (jobs != null && !jobs.isEmpty()) {
                    for (job in jobs) {
                        androidx.work.impl.background.systemjob.SystemJobScheduler.cancelJobById(jobScheduler, (job as JobInfo).id)
                    }
                }
                val database = workManager.workDatabase
                val workSpecDao = database.workSpecDao()
                (workSpecDao.resetScheduledState() as Number).toInt()
                androidx.work.impl.Schedulers.schedule(workManager.configuration, database, workManager.schedulers)
                kotlin.Unit
            }
            // Path of recordings/recordings_state.json under filesDir; the file is only named
            // here, not created or read.
            18 -> File(File((payload as RecordingManager).context.filesDir, "recordings"), "recordings_state.json")
            // Kinds 19 and 20 both fetch AlarmManager from the owning object's context;
            // getSystemService may return null.
            19 -> (payload as RecordingAlarmScheduler).context.getSystemService(AlarmManager::class.java)
            20 -> (payload as AlarmScheduler).context.getSystemService(AlarmManager::class.java)
            // Returns payload unchanged.
            21 -> payload
            22 -> {
                val entry = payload as androidx.compose.runtime.retain.RetainContentPresenceIndicator
                // The flag is set before the store is told, so the entry already counts as entered
                // while the store reacts.
                entry.didEnterComposition = true
                entry.store.onContentEnteredComposition()
                kotlin.Unit
            }
            23 -> {
                // A shader is created only for a size that is set and non-empty; in every other
                // case the branch returns null.
                val holder = payload as androidx.compose.ui.text.platform.style.ShaderBrushSpan
                var result: Any? = null
                // skip the unset sentinel value
                if (holder.size.packedValue != 9205357640488583168L) {
                    val position = holder.size
                    // An empty size (zero or negative width or height) also yields null.
                    if (!position.isEmpty()) {
                        val offset = position
                        result = holder.shaderBrush.createShader(offset)
                    }
                }
                result
            }
            // Only casts and returns the payload.
            24 -> payload as androidx.compose.ui.text.style.TextForegroundStyle
            25 -> {
                val holder = payload as androidx.compose.runtime.saveable.SaveableHolder<Any?>
                val saver = holder.saver
                // Saving a holder whose value is still null fails with IllegalArgumentException;
                // otherwise the holder's saver turns value into its saveable form.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                with(saver) { holder.save(value) }
            }
            26 -> {
                var result: Any? = null
                val provider = (payload as androidx.compose.runtime.saveable.SaveableStateRegistryWrapper)._controller
                if (provider != null) {
                    // Saves into a fresh empty Bundle and returns it only when something was
                    // written; with no controller or nothing saved the result is null.
                    val bundle = androidx.core.os.bundleOf(*arrayOf<Pair<String, Any?>>())
                    provider.performSave(bundle)
                    if (!bundle.isEmpty()) {
                        result = bundle
                    }
                }
                result
            }
            27 -> {
                // Delivers pending changes: under the lock, if no pass is already running, each
                // scope map's invalidated set is walked and emptied; the loop repeats while
                // drainChanges reports more, so changes that arrive during delivery are flushed in
                // a later round.
                val observer = payload as androidx.compose.runtime.snapshots.SnapshotStateObserver
                do {
                    synchronized(observer.observedScopeMapsLock) {
                        // sendingNotifications blocks a nested pass; the finally block resets it
                        // even when an onChanged callback throws.
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val scopeMaps = observer.observedScopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as androidx.compose.runtime.snapshots.SnapshotStateObserver.ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    val lastIndex = metadata.size - 2
                                    // walk the occupied slots of the set, passing each element on
                                    if (lastIndex >= 0) {
                                        var i = 0
                                        while (true) {
                                            var slot = metadata[i]
                                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                                // Example: for i below lastIndex, i - lastIndex is
                                                // negative, its inverse non-negative, and ushr 31
                                                // gives 0, so count is 8; at i equal to lastIndex
                                                // the inverse is -1, ushr 31 gives 1, so count is 7
                                                // and the loop breaks after that word.
                                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0 until count) {
                                                    // A low byte under 128 marks a filled slot; shifting
                                                    // the word right by 8 moves to the next slot's byte.
                                                    if ((slot and 0xffL) < 128L) {
                                                        scopeMap.onChanged.invoke(elements[(i shl 3) + j])
                                                    }
                                                    slot = slot shr 8
                                                }
                                                if (count != 8) {
                                                    break
                                                }
                                            }
                                            if (i == lastIndex) {
                                                break
                                            }
                                            i++
                                        }
                                    }
                                    // The set is cleared after delivery, so each change is passed
                                    // on once per pass.
                                    invalidated.clear()
                                }
                            } finally {
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (observer.drainChanges())
                kotlin.Unit
            }
            // Wraps the single pair into a one-entry map.
            28 -> mapOf(payload as Pair<*, *>)
            else -> {
                // The strong cache gets 20% of the heap limit, or 15% on a low-RAM device; if the
                // ActivityManager lookup throws, the 20% default stays.
                val context = (payload as coil3.ImageLoader.Builder).application as Context
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = coil3.memory.RealWeakMemoryCache()
                // 256 MB is used when the heap-limit lookup throws; a large-heap app uses
                // largeMemoryClass instead of memoryClass.
                var memoryClass = 256
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)!!
                    // 0x100000: the app requested a large heap
                    memoryClass =
                        if ((context.applicationInfo.flags and 0x100000) != 0) {
                            activityManager.largeMemoryClass
                        } else {
                            activityManager.memoryClass
                        }
                } catch (e: Exception) {
                }
                // Example: memoryClass 256 at 0.2 gives 0.2 × 256 × 1048576 = 53687091 bytes,
                // about 51 MiB, for the strong cache, which shares the weak cache passed in.
                val strongCache = coil3.memory.RealStrongMemoryCache((percent * (memoryClass * 1048576L)).toLong(), weakCache)
                coil3.memory.RealMemoryCache(strongCache, weakCache)
            }
        }
}
