/*
 * Holds typed channel-number input, the matched channel name and an invalid flag.
 */
package app.player.coroutines

data class NumericChannelInputState(
    val input: String = "",
    val matchedChannelName: String? = null,
    val invalid: Boolean = false
)
