package app.sync

import kotlin.jvm.internal.Ref

/**
 * Takes the guide address that the playlist's #EXTM3U header names (url-tvg or x-tvg-url, possibly
 * several separated by commas): keeps each in [headerItems] and the first in [headerState].
 */
internal class PlaylistHeaderHandler(
    private val headerItems: MutableList<String>,
    private val headerState: Ref.ObjectRef<String?>,
) {
    fun invoke(guideUrls: String?) {
        val urls = guideUrls.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        headerItems += urls
        if (headerState.element == null) headerState.element = urls.firstOrNull()
    }
}
