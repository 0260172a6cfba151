/*
 * Provider-to-EPG-source link row with priority, enabled flag and the source's name and URL.
 */
package app.data.query

data class ProviderEpgSourceWithDetails(
    val id: Long,
    val providerId: Long,
    val epgSourceId: Long,
    val priority: Int,
    val enabled: Boolean,
    val epgSourceName: String,
    val epgSourceUrl: String
)
