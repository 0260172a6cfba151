/*
 * Wraps a submit action and a done action as one callback whose call order depends on which
 * constructor was used.
 */
package app.guide

import com.bririro.domain.model.Channel

internal class ChannelSelectHandler private constructor(
    private val kind: Int,
    private val onDone: () -> Unit,
    private val onSubmit: (Any?) -> Unit
) : (Any?) -> Unit {

    /**
     * Kind 1: done runs, then the Channel's id is submitted.
     */
    constructor(onDone: () -> Unit, onSubmit: (Any?) -> Unit) : this(1, onDone, onSubmit)

    /**
     * Kind 0: the value is submitted as a String, then done runs.
     */
    constructor(onSubmit: (Any?) -> Unit, onDone: () -> Unit) : this(0, onDone, onSubmit)

    override fun invoke(value: Any?) {
        if (kind == 0) {
            onSubmit(value as String)
            onDone()
        } else {
            onDone()
            onSubmit((value as Channel).id)
        }
    }
}
