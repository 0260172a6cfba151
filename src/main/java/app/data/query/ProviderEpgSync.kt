/*
 * Declares an EPG store whose subclasses supply channel and provider fetches and insertSource.
 * replaceEpgSource is built only on insertSource.
 */
package app.data.query

import com.bririro.data.local.entity.ProviderEpgSourceEntity

abstract class ProviderEpgSync {
    abstract suspend fun fetchEpgForChannel(channelId: Long): Any?

    abstract suspend fun fetchEpgForProvider(providerId: Long): Any?

    abstract suspend fun insertSource(entity: ProviderEpgSourceEntity)

    /** Writes [first], then [second]. */
    open suspend fun replaceEpgSource(
        first: ProviderEpgSourceEntity,
        second: ProviderEpgSourceEntity,
    ) {
        // If the first insert throws, the second is never attempted.
        insertSource(first)
        insertSource(second)
    }
}
