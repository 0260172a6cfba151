/*
 * Holds the shield's on/off flag and the set of revealed items.
 */
package app.sports.ui

data class SpoilerShieldState(
    val enabled: Boolean,
    val revealed: Set<Any>,
)
