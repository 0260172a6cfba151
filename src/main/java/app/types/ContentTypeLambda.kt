package app.types

/** A lazy item's content type for its index: items built with no type of their own (kind 9) have none. */
class ContentTypeLambda(val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}
