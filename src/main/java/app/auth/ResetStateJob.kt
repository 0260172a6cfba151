/*
 * Makes a single deleteDevice call on the client's deviceAuth with a null argument.
 */
package app.auth

private class ResetStateJob(
    private val client: DuckTrackSync,
) {
    suspend fun run() {
        client.deviceAuth.deleteDevice(null)
    }
}
