/*
 * Forwards run to SyncController.step, adding no logic of its own.
 */
package app.player

internal class StepSuspendLambda(
    private val syncer: SyncController
) {
    suspend fun run() {
        syncer.step()
    }
}
