package app.util

/** The result a data source returns when it has no response to hand on. */
class DefaultResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultResult()
    }
}
