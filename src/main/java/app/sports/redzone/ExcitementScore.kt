/*
 * Holds a game's excitement value and its reasons; Empty is zero, no reasons.
 */
package app.sports.redzone

data class ExcitementScore(
    val value: Double,
    val reasons: List<String>,
) {
    companion object {
        val Empty = ExcitementScore(0.0, emptyList())
    }
}
