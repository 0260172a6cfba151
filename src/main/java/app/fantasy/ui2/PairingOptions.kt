package app.fantasy.ui2

// The pick of roster players that pairingOptionMapper (PairingSelector.kt) builds its options from.

/** Where one player stands in the pick: whether they are picked, and how many players are picked. */
internal data class PickState(val selected: Boolean, val selectedCount: Int)

/** [key]'s place in the pick of [selectedKeys] (a player without a key is never picked). */
internal fun selectionState(key: String?, selectedKeys: List<String>) = PickState(key != null && key in selectedKeys, selectedKeys.size)

/** One player as an option of the pick: a picked player can always be unpicked; another can be picked while fewer than the limit are (no limit: always). */
internal data class PairingOption(val key: String?, val label: String?, val selected: Boolean, val enabled: Boolean)

internal fun pairingOption(state: PickState, key: String?, label: String?, limit: Int?) =
    PairingOption(key, label, state.selected, state.selected || limit == null || state.selectedCount < limit)
