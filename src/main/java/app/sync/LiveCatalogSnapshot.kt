/*
 * Pairs optional live categories with the channel list.
 */
package app.sync

internal data class LiveCatalogSnapshot(
    val categories: List<*>?,
    val channels: List<*>
)
