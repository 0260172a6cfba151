/*
 * Reacts to boot, locked-boot, quick-boot power-on and package-replaced broadcasts by calling the
 * content settings repository's boot hook on an IO coroutine. goAsync keeps the broadcast pending
 * until that call ends. finish runs in a finally block, so it happens whether the hook returns or
 * throws.
 */
package com.bririro.app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.settings.ContentSettingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Handles boot and app-update broadcasts and runs the follow-up work
 * in the background while the broadcast is kept alive with goAsync().
 */
@AndroidEntryPoint
class BootCompletedReceiver : HiltBootCompletedReceiverBase() {

    @Inject lateinit var contentSettingsRepository: ContentSettingsRepository
    /**
     * With a supervisor job, a failure in one launched job does not cancel the scope's other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action ?: return
        val relevantActions = setOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED,
            "android.intent.action.QUICKBOOT_POWERON"
        )
        if (action !in relevantActions) return

        // This must be called before onReceive returns. The PendingResult lets the background job
        // end the broadcast later.
        val pendingResult = goAsync()
        scope.launch {
            try {
                contentSettingsRepository.onBootCompleted(context)
            } catch (e: Exception) {
            } finally {
                pendingResult.finish()
            }
        }
    }
}
