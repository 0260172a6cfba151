package app.ui.compose

/**
 * The search box's text as the search filter's action reads it (SearchFilterAction): [text] is what the box
 * holds now, read each time the action runs.
 */
class ChannelCallbackFactory(
    @JvmField var text: String = "",
)
