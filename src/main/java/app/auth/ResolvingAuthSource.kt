/*
 * Uses the paired provider's target, or the webhook source's when paired returns null.
 */
package app.auth

class ResolvingAuthSource(
    private val paired: WatchAuthProvider,
    private val webhook: PreferenceUrlSource,
) : Api {
    override suspend fun resolveRequest(): DuckTrackTarget? {
        return paired.resolveRequest() ?: webhook.fetchBaseUrl()
    }
}
