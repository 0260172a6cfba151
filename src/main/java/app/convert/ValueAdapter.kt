package app.convert

/** Wraps a response value as the result a data source returns (the value itself). */
object ValueAdapter {
    fun wrap(value: Any): Any? = value
}
