/*
 * Adds one unkeyed lazy-list row per program, using ListItemLambda with selector 1 as content
 * type. Each row is rendered by ProgramCardItem, which gets the programs list twice plus the focus
 * requester, rangeStart, rangeEnd, the selection callback, shared state, zone and both formatters.
 * An empty list adds nothing.
 */
package app.pin

import java.time.ZoneId
import java.time.format.DateTimeFormatter

class ProgramListBuilder(val programs: List<Any?>, val focusRequester: androidx.compose.ui.focus.FocusRequester, val rangeStart: Long, val rangeEnd: Long, val onItemSelected: Function1<Any?, Any?>, val state: androidx.compose.runtime.MutableState<Any?>, val zoneId: ZoneId, val primaryFormatter: DateTimeFormatter, val secondaryFormatter: DateTimeFormatter) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val lazyScope = obj as androidx.compose.foundation.lazy.LazyListScope
        lazyScope.items(programs.size, null, ListItemLambda(1, programs), androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, ProgramCardItem(programs, programs, focusRequester, rangeStart, rangeEnd, onItemSelected, state, zoneId, primaryFormatter, secondaryFormatter)))
        return Unit
    }
}
