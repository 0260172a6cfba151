package app.auth

/**
 * The name under which a provider account's favourites and recents are stored on the media-sync service
 * (FavoritesSyncService's ProviderEntity.syncKey). It is built from the account itself, not the local row id, so
 * the same panel account signed in on two devices gets the same key: server address without scheme case or
 * trailing slashes, the user name, and the Stalker MAC address (empty for Xtream and M3U sources).
 */
fun providerSyncKey(serverUrl: String, username: String, stalkerMacAddress: String): String {
    val server = serverUrl.trim().trimEnd('/').lowercase()
    return "$server|${username.trim()}|${stalkerMacAddress.trim().uppercase()}"
}
