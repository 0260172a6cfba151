/*
 * A zero-argument function object whose call always returns false.
 */
package app.focus

class AlwaysFalse(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? = false

    companion object {
        @JvmField
        val INSTANCE = AlwaysFalse(0)
    }
}
