package app.auth

/**
 * Endpoint, headers and payload format that requests are sent with.
 */
data class DuckTrackTarget(
    val endpoint: String,
    val headers: Map<String, String>,
    val format: ClientType,
)
