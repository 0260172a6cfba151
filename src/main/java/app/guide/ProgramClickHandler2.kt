package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

private class ProgramClickHandler2(
    private val onProgramSelected: (Channel, Program, Boolean) -> Unit,
    private val channel: Channel,
    private val fromCache: Boolean
) : Function1<Program, Unit> {
    /** As the guide's channel row builds it: [kind] 0 for a click, 1 for a long click (each acts alike). */
    constructor(onProgramSelected: (Channel, Program, Boolean) -> Unit, channel: Channel, fromCache: Boolean, kind: Int) : this(onProgramSelected, channel, fromCache)

    /**
     * The channel and cache flag are fixed when the handler is built; only the program varies per
     * click.
     */
    override fun invoke(program: Program) {
        onProgramSelected(channel, program, fromCache)
    }
}
