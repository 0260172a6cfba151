package app.sync2

import android.content.Context
import android.os.Looper
import callbacks.Callback
import app.pending.ActivityRetainedComponentBuilderImpl
import app.textinput.ContextKey
import androidx.media3.common.util.SystemHandlerWrapper
import scheduling.GuardedStateUpdate
import androidx.media3.common.util.Clock
import app.setup.ProviderSetupSyncAction
import tasks.FlagResetTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds state for two constructor shapes; the meaning of workerQueue, mainQueue and context
 * depends on which constructor built it.
 */
class DelayedStateNotifier {
    val workerQueue: Any?
    val mainQueue: Any
    val context: Any
    var enabled: Boolean = false
    var active: Boolean = false
    val mode: Int

    /**
     * For type 2 the context is wrapped in ContextKey, otherwise in
     * ActivityRetainedComponentBuilderImpl; both paths create one handler on the given looper and
     * one on the main looper.
     */
    constructor(context: Context, looper: Looper, factory: Clock, type: Int) {
        mode = type
        when (type) {
            2 -> {
                this.context = ContextKey(19, context.applicationContext)
                workerQueue = factory.createHandler(looper, null)
                mainQueue = factory.createHandler(Looper.getMainLooper(), null)
            }
            else -> {
                this.context = ActivityRetainedComponentBuilderImpl(18, context.applicationContext)
                workerQueue = factory.createHandler(looper, null)
                mainQueue = factory.createHandler(Looper.getMainLooper(), null)
            }
        }
    }

    /**
     * This shape stores a String in workerQueue and a Callback in mainQueue, so the post methods,
     * which cast both to SystemHandlerWrapper, fail with ClassCastException on an instance built here.
     */
    constructor(context: Context, notificationTitle: String?, callback: Callback, enabled: Boolean, active: Boolean) {
        mode = 0
        this.context = context
        workerQueue = notificationTitle
        mainQueue = callback
        this.enabled = enabled
        this.active = active
    }

    /**
     * Same as postStateChange but tags its tasks with 1 and 9 instead of 0 and 7.
     */
    fun postStateChangeDeferred(enabled: Boolean, active: Boolean) {
        val enable = enabled && active
        val workerQueue = workerQueue as SystemHandlerWrapper
        if (enable) {
            workerQueue.post(ProviderSetupSyncAction(this, enabled, active, 1))
        } else {
            // The flag is shared by the delayed main-queue task and the worker task.
            val atomicBoolean = AtomicBoolean(true)
            val timeoutTask = FlagResetTask(this, 9, atomicBoolean)
            val mainQueue = mainQueue as SystemHandlerWrapper
            // Queued on the main looper one second out, while the update itself runs on the worker
            // queue.
            mainQueue.handler.postDelayed(timeoutTask, 1000L)
            workerQueue.post(GuardedStateUpdate(this, atomicBoolean, enabled, active, 1))
        }
    }

    /**
     * Only a real change of active posts anything, and only while enabled; mode 1 uses
     * postStateChange, every other mode uses postStateChangeDeferred when its queues are handlers.
     */
    fun setActive(active: Boolean) {
        when (mode) {
            1 -> {
                if (this.active != active) {
                    this.active = active
                    if (enabled) {
                        postStateChange(true, active)
                    }
                }
            }
            else -> {
                if (this.active != active) {
                    this.active = active
                    if (enabled && workerQueue is SystemHandlerWrapper && mainQueue is SystemHandlerWrapper) {
                        postStateChangeDeferred(true, active)
                    }
                }
            }
        }
    }

    /**
     * Posts a setup action only when both flags are true; any other combination takes the guarded
     * path with a one-second main-queue task.
     */
    fun postStateChange(enabled: Boolean, active: Boolean) {
        val enable = enabled && active
        val workerQueue = workerQueue as SystemHandlerWrapper
        if (enable) {
            workerQueue.post(ProviderSetupSyncAction(this, enabled, active, 0))
        } else {
            // The flag is shared by the delayed main-queue task and the worker task.
            val atomicBoolean = AtomicBoolean(true)
            val timeoutTask = FlagResetTask(this, 7, atomicBoolean)
            val mainQueue = mainQueue as SystemHandlerWrapper
            mainQueue.handler.postDelayed(timeoutTask, 1000L)
            workerQueue.post(GuardedStateUpdate(this, atomicBoolean, enabled, active, 0))
        }
    }
}
