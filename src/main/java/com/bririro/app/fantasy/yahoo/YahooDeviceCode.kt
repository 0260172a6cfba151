package com.bririro.app.fantasy.yahoo

import android.os.SystemClock
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/** Starts a device-code pairing; failures other than FantasyException come back as NetworkFailureException. */
suspend fun YahooClient.startDeviceCode(): Result<YahooPairing> = runCatching { requestDeviceCode() }

/** Starts a device-code pairing; a failure throws its FantasyException (others as NetworkFailureException). */
suspend fun YahooClient.requestDeviceCode(): YahooPairing = SafeBlockSuspendLambda { startPairingChecked() }() as YahooPairing

/** One poll of [deviceCode]'s pairing; a failure throws its FantasyException (others as NetworkFailureException). */
suspend fun YahooClient.pollDeviceCode(deviceCode: String): LinkState =
    SafeBlockSuspendLambda { pollAuthorization(deviceCode) }() as LinkState

/**
 * Polls [pairing] until the code is authorized (the session is then stored) or expires. Each wait
 * lasts one interval, or less when a resume nudges the poll. Only a proxy that is not configured
 * ends pairing early; other poll failures are retried after the next wait.
 */
internal suspend fun YahooFantasyViewModel.awaitDeviceCode(pairing: YahooPairing): Result<Unit> {
    val deadline = pairing.expiresInMillis + SystemClock.elapsedRealtime()
    while (currentCoroutineContext().isActive && SystemClock.elapsedRealtime() < deadline) {
        withTimeoutOrNull(pairing.intervalMillis) { awaitPollKick() }
        val state = try {
            client.pollDeviceCode(pairing.deviceCode)
        } catch (e: NotConfiguredException) {
            return Result.failure(e)
        } catch (e: FantasyException) {
            continue
        }
        when (state) {
            is Authorized -> return Result.success(Unit)
            is LinkExpired -> break
            else -> Unit
        }
    }
    return Result.failure(TimeoutException())
}
