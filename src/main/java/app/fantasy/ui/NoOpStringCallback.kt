package app.fantasy.ui

/** Returns null for any input. */
object NoOpStringCallback : (Any) -> Any? {
    override fun invoke(it: Any): Any? = null
}
