/*
 * Checks a playlist header's EPG URL with UrlValidator, adds a warning only when a present URL is
 * rejected, and writes a rebuilt header into the shared holder.
 */
package app.sync

import app.filter.UrlValidator
import kotlin.jvm.internal.Ref
import app.m3u.M3uHeader

internal class EpgUrlSanitizer(
    private val warnings: ArrayList<String>,
    private val holder: Ref.ObjectRef<M3uHeader>,
) {
    suspend fun sanitize(entry: M3uHeader) {
        // The validator returns null when the URL is acceptable
        val validatedEpgUrl = entry.url?.takeIf { UrlValidator.validate(it) == null }
        if (entry.url != null && validatedEpgUrl == null) {
            warnings += "Ignored unsupported EPG URL from playlist header."
        }
        // The tvgShift is kept even when the URL is dropped to null.
        holder.element = M3uHeader(
            validatedEpgUrl,
            entry.tvgShift,
        )
    }
}
