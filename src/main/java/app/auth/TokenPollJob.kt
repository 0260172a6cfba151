package app.auth

import app.scrobble.ScrobbleJson

/** Fetches missing third-party IDs, builds a sync body, and enqueues it. */
internal class TokenPollJob(
    private val client: DuckTrackSync,
    private val credentials: MediaItem,
) {
    suspend fun run() {
        try {
            // Without a current session nothing is resolved, described or queued; the job ends
            // silently.
            val session = client.auth.resolveRequest() ?: return
            // 1) Resolve missing third-party IDs.
            val item = client.resolveTmdbIds(credentials)
            // 2) Emby items without any external id are not synced.
            if (session.format == ClientType.EMBY) {
                val ids = item.ids
                // An ID counts as missing when null or blank, so an empty string does not keep the
                // item.
                if (ids.tmdb.isNullOrBlank() && ids.imdb.isNullOrBlank() && ids.tvdb.isNullOrBlank()) {
                    client.describe(item)
                    return
                }
            }
            // 3) Build the sync body via the ScrobbleJson holder.
            val body = ScrobbleJson.buildSyncBody(session, item)
            // describe runs on both paths, even when no body is built.
            client.describe(item)
            // A null body means there is nothing to sync, so nothing is queued.
            if (body != null) client.queue.enqueue(body)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
