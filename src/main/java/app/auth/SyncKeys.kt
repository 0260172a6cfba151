package app.auth

/** An item's merge key (SyncItem.key) under the call the given sync steps make. */
fun SyncItem.getKey(): String = key

/** The provider account's sync key under the name ProviderSyncFull calls (providerSyncKey). */
object DpUnits {
    fun buildKey(serverUrl: String, username: String, stalkerMacAddress: String): String =
        providerSyncKey(serverUrl, username, stalkerMacAddress)
}
