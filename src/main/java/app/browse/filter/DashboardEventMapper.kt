package app.browse.filter

internal class DashboardEventMapper(private val onEvent: (String) -> Unit) {
    /**
     * A null category opens the plain live route; otherwise the id is passed as a query parameter.
     */
    fun openShortcut(shortcut: ProviderInsertAdapter) {
        val categoryId = shortcut.categoryId
        if (categoryId != null) {
            onEvent("live_tv?categoryId=" + categoryId)
        } else {
            onEvent("live_tv")
        }
    }
}
