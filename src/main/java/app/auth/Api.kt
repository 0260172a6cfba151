package app.auth

/**
 * Where scrobbles and now-playing updates go: the paired media-sync account (WatchAuthProvider), the webhook URL
 * the user entered, or both resolved in that order (ResolvingAuthSource). Null when none is set up.
 */
interface Api {
    suspend fun resolveRequest(): DuckTrackTarget?
}
