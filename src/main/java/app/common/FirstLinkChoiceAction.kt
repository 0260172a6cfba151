package app.common

import app.auth.ChannelSelectionCoroutine

/**
 * A choice of the media-sync card's first-link dialog (DuckTrackSettingsKt): [kind] 18-21 hands [onChoose] restore,
 * upload, merge or clear, in the dialog's order.
 */
class FirstLinkChoiceAction(private val kind: Int, private val onChoose: Function1<*, Unit>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = (onChoose as (Any?) -> Unit)(ChannelSelectionCoroutine.entries[kind - 18])
}
