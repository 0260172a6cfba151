/*
 * Represents one synced stream entry and serializes it to a JSON object.
 */
package app.auth

import org.json.JSONObject

data class SyncItem(
    val provider: String,
    val streamId: String,
    val contentType: String?,
    val name: String?,
    val logo: String?,
    val watchedAt: Double?,
) {
    /**
     * For contentType "live", provider "p1" and streamId "42" this is "live|p1:42"; a null
     * contentType shows as "null".
     */
    val key: String
        get() = "$contentType|$provider:$streamId"

    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("provider", provider)
            put("stream_id", streamId)
            put("content_type", contentType)
            // Absent optional fields are left out of the JSON rather than written as null.
            name?.let { put("name", it) }
            logo?.let { put("logo", it) }
            watchedAt?.let { put("last_watched_at", it) }
        }
    }
}
