package app.actions

/** A list row's click in the compiled form its lists remember it (CombinedM3uProfileItem, kind 11): [item] handed to [onSelect]. */
class ProfileSelectCallback(private val onSelect: (Any?) -> Any?, private val kind: Int, private val item: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
