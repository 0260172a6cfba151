package app.fantasy.ui

/**
 * A remembered click action of a list item: hands the item ([arg]) to the list's [callback].
 * [kind] is the compiled lambda's case (15 for the red zone's game list).
 */
class GameAction(private val callback: (Any?) -> Any?, @JvmField val kind: Int, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        callback(arg)
    }
}
