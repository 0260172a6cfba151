package app.ui.movies

/** The movie detail list item that app/pin/ItemActionDispatcher calls (it imports this object under the file facade's name, which Kotlin can't name). */
object MovieDetailItems {
    /** app/pin/ItemActionDispatcher: a button "Back" that runs [onClick] (compiled form): MovieDetailsContent's header item. */
    @JvmStatic
    fun actionItem(onClick: () -> Any?, scope: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int): Any =
        app.pin.callbackButton("Back", onClick, composer, changed)
}
