/*
 * Makes one deleteDevice call on the client's deviceAuth, passing the stored key.
 */
package app.auth

private class NotifyMessageJob(
    private val client: DuckTrackSync,
    private val key: String,
) {
    suspend fun run() {
        client.deviceAuth.deleteDevice(key)
    }
}
