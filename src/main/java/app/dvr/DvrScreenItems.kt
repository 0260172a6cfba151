package app.dvr

/** The DVR list item that app/pin/ItemActionDispatcher calls (it imports this object under the file facade's name, which Kotlin can't name). */
object DvrScreenItems {
    /** app/pin/ItemActionDispatcher: a button "Play" that runs [onClick] (compiled form). */
    @JvmStatic
    fun actionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Play", onClick, composer, changed)
}
