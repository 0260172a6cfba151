/*
 * Implements one single-argument callback that runs one of several unrelated UI behaviours, chosen
 * by caseId; each value from 0 to 13 has its own branch, and any other value starts a PIN check.
 * The five captured slots hold whatever that branch needs, and each branch casts them to its own
 * types, so a handler built with the wrong slot order fails with a ClassCastException when
 * invoked. Branches include input handling, cursor drawing, focus and keyboard handling, lazy-list
 * item registration, back-stack building and coroutine launches. Most branches return Unit; case 0
 * returns a Boolean and case 12 returns a dispose callback.
 */
package app.lambdas

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.activity.compose.ActivityResultLauncherHolder
import app.channels.ActionScope
import app.channels.ActionSet
import app.channels.CursorDefaults
import app.channels.PlayerViewState
import app.futures.DrawingHelpers
import app.events.EventQueue
import app.focus.Analytics
import app.focus.Analytics2
import app.focus.DialogState
import app.focus.NodeHolder
import androidx.compose.ui.graphics.Brush
import app.guide.EpgUiState
import app.player.coroutines.PlayerMappers
import app.guide.SelectCategory
import app.layout.DisposeCallback
import app.layout.LazyLayoutItem
import app.lists.SeriesHolder
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.currentValueOf
import app.pin.PinCheckJob
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
import app.ranges.TextRangeDefaults
import app.results.ResultCallback
import app.rows.RowItemMapper
import app.scroll.IntRangeCompanion
import app.sports.ui.SportsItemType
import app.sports.ui.SportsRowItem
import app.sports.ui.SportsTab
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.Holder
import app.ui.Sizer
import app.ui.WidgetState
import app.ui.common.ContentTypeSelector
import app.ui.movies.IndexedItemMapper
import app.ui.movies.ItemKeySelector
import app.ui.player.ChannelItemContent
import app.ui.player.IndexedListAccessor
import app.ui.player.SeasonItem
import app.ui.series.SeasonKeySelector
import app.ui.settings.CategoryRefreshJob
import app.ui.settings.SyncOptions
import app.util.IntArrayOps
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.vpn.RowKeySelector
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Season
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One callback shared by several UI lambdas: [caseId] picks the behaviour and
 * captured1..captured5 hold the values each of them captured.
 */
class UiActionHandler(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Builds a case 2 handler. The slots become sizes, counter, items, holder and axis source, in
     * that order; flags is not stored.
     */
    constructor(
        sizes: ArrayList<Any?>?,
        counter: Ref.IntRef,
        items: List<*>,
        holder: SeriesHolder?,
        flags: Int,
        axisSource: IntRangeCompanion
    ) : this(sizes, counter, items, holder, axisSource, 2)

    /**
     * Builds a case 10 handler, reordering its arguments so that entries, lastIndex, navigator,
     * args and visited land in slots 1 to 5.
     */
    constructor(
        visited: Ref.BooleanRef,
        entries: ArrayList<Any?>,
        lastIndex: Ref.IntRef,
        navigator: androidx.navigation.internal.NavControllerImpl,
        args: Bundle?
    ) : this(entries, lastIndex, navigator, args, visited, 10)

    /**
     * The type of p1 depends on caseId, and each branch casts it before use, so the caller must
     * pass the argument that branch expects.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            0 -> {
                // p1 is the amount already consumed; it is compared with the newly computed delta
                // below.
                val floatValue = p1 as Float
                val store = captured1 as BrowseStore
                // Takes at most one event per call. If the queue is empty, none of the captured
                // refs change and the branch returns false.
                val next = BrowseStore.poll(store.queue as EventQueue)
                if (next != null) {
                    store.handle(next)
                    val ref = captured2 as Ref.ObjectRef<Any?>
                    // The merged score replaces the shared ref, so the next call merges on top of
                    // this result.
                    val merged = (ref.element as ScoreState).merge(next)
                    ref.element = merged
                    val calculator = captured4 as FlingDecayCalculator
                    val delta = calculator.toDelta(calculator.toOffset(merged.amount))
                    (captured3 as Ref.FloatRef).element = delta
                    // The flag records whether the new delta differs from the consumed amount,
                    // using the zero test in DeltaChecks rather than plain equality.
                    val changed = !DeltaChecks.isZero(delta - floatValue)
                    (captured5 as Ref.BooleanRef).element = changed
                }
                // Returns true exactly when an event was taken from the queue.
                next != null
            }
            // The order is: run the action, reset the flag, hide the keyboard if one is present,
            // then move focus. If the move fails, focus goes to captured4 instead.
            1 -> {
                p1 as ActionScope
                (captured1 as Function0<*>).invoke()
                (captured5 as MutableState<Boolean>).value = false
                val handle = captured2 as SoftwareKeyboardController?
                if (handle != null) {
                    (handle as DelegatingSoftwareKeyboardController).hide()
                }
                // If moveFocus returns false, requestFocus on captured4 is used as the fallback.
                if (!(captured3 as NodeHolder).moveFocus(6, true)) {
                    (captured4 as Analytics).requestFocus()
                }
                unit
            }
            2 -> {
                // Sums the extents of every measured size along the current axis, then records
                // that total.
                val item = p1 as LazyLayoutItem
                val sizes = item.sizes
                // A null sizes list counts as zero entries, so the total added is 0.
                val count = if (sizes != null) sizes.count() else 0
                var total = 0
                for (index in 0 until count) {
                    val axis = (captured5 as IntRangeCompanion).axis
                    // Each packed size holds one axis in the high 32 bits and the other in the low 32 bits.
                    val extent = if (axis == LayoutAxis.Vertical) {
                        val current = item.sizes
                        val packed = if (current != null) current.sizeAt(index) else 0L
                        packed and 0xffffffffL
                    } else {
                        val current = item.sizes
                        val packed = if (current != null) current.sizeAt(index) else 0L
                        packed shr 32
                    }
                    total += extent.toInt()
                }
                // The total is appended only when the list exists; a null list also skips the
                // callback path below.
                val list = captured1 as ArrayList<Any?>?
                list?.add(total)
                val counter = captured2 as Ref.IntRef
                // The check happens before any increment. The callback path runs only on a call
                // that finds the counter already equal to the item count; every earlier call just
                // increments the counter.
                if (counter.element == (captured3 as List<*>).size) {
                    val holder = captured4 as SeriesHolder?
                    if (holder != null && list != null) {
                        var result = Int.MIN_VALUE
                        for (entry in list) {
                            val intValue = (entry as Number).toInt()
                            result = IntArrayOps.resolve(IntArray(0), intValue)
                        }
                        // An empty totals list leaves result at Int.MIN_VALUE, so the holder
                        // callback is skipped.
                        if (result != Int.MIN_VALUE) {
                            val index = holder.index
                            (holder.callback as Function2<Any?, Any?, Any?>).invoke(index, result)
                        }
                    }
                } else {
                    counter.element++
                }
                unit
            }
            3 -> {
                // Draws the content first, then paints the text cursor on top. The cursor is drawn
                // only while the blink alpha is non-zero.
                val scope = p1 as ContentDrawScope
                scope.drawContent()
                val alpha = (captured1 as Sizer).blink.value()
                if (alpha != 0.0f) {
                    val fieldValue = captured3 as TextFieldValue
                    val baseOffset = TextRangeDefaults.offset
                    // The selection is a packed range; shifting right by 32 extracts its start
                    // offset, which is then mapped into transformed-text coordinates.
                    val selectionStart = (fieldValue.selection shr 32).toInt()
                    val mappedOffset = (captured2 as OffsetMapping).originalToTransformed(selectionStart)
                    val snapshot = (captured4 as PlayerViewState).layoutSnapshot()
                    var cursorRect: Rect
                    if (snapshot != null) {
                        cursorRect = snapshot.layout.cursorRect(mappedOffset)
                    } else {
                        // With no layout snapshot, a zero rectangle is used, so the cursor line
                        // has zero height at the top-left.
                        cursorRect = Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The thickness is floored to whole pixels and kept at least 1. For example,
                    // 2.6 px becomes 2 and 0.4 px becomes 1.
                    var thickness = Math.floor(with(scope) { CursorDefaults.thickness.toPx() }.toDouble()).toFloat()
                    if (thickness < 1.0f) {
                        thickness = 1.0f
                    }
                    var half = thickness / 2
                    // x is clamped into the range from half the thickness to the width minus half
                    // the thickness, so the stroke stays inside the bounds. After the next check,
                    // half holds the clamped x.
                    var x = cursorRect.left + half
                    val maxX = scope.size.width - half
                    if (x > maxX) {
                        x = maxX
                    }
                    if (!(x < half)) {
                        half = x
                    }
                    // Odd stroke widths are centred on a half pixel so the line stays crisp.
                    val cursorX: Float
                    // Example: thickness 3 and left 10.2 give half 1.5 and x 11.7, which is drawn
                    // at 11.5. With thickness 2 and x 11.7, the even branch rounds to 12.0.
                    if (thickness.toInt() % 2 == 1) {
                        cursorX = Math.floor(half.toDouble()).toFloat() + 0.5f
                    } else {
                        cursorX = Math.rint(half.toDouble()).toFloat()
                    }
                    // Points are packed with x in the high 32 bits and y in the low 32 bits.
                    val start = ((java.lang.Float.floatToRawIntBits(cursorX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(cursorRect.top).toLong() and 0xFFFFFFFFL))
                    val end = ((java.lang.Float.floatToRawIntBits(cursorX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(cursorRect.bottom).toLong() and 0xFFFFFFFFL))
                    // Draws a vertical line from the rectangle's top to its bottom at cursorX,
                    // using the captured brush and the blink alpha.
                    DrawingHelpers.drawLine(scope, captured5 as Brush, start, end, thickness, alpha, 432)
                }
                unit
            }
            4 -> {
                // Clears focus, resets the flag, hides the keyboard, then passes the trimmed field
                // text to the optional callback. Leading and trailing whitespace never reach the
                // callback.
                p1 as ActionScope
                (captured1 as NodeHolder).clear(8, true, true)
                (captured4 as MutableState<Boolean>).value = false
                val handle = captured2 as SoftwareKeyboardController?
                if (handle != null) {
                    (handle as DelegatingSoftwareKeyboardController).hide()
                }
                val callback = captured3 as Function1<Any?, Any?>?
                if (callback != null) {
                    callback.invoke(((captured5 as MutableState<*>).value as TextFieldValue).text.trim())
                }
                unit
            }
            5 -> {
                p1 as Analytics2
                val focusState = p1 as DialogState
                // Work runs only on the transition from unfocused to focused. Staying focused, or
                // losing focus, only updates the stored flag.
                val focused = focusState.isActive()
                val focusedState = captured5 as MutableState<Boolean>
                if (focused && !focusedState.value) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val longValue = ((captured3 as State<*>).value as Number).toLong()
                    // Picks the first program whose half-open interval [startTime, endTime)
                    // contains the current time. Example: with time 100, a program from 100 to 160
                    // matches but one from 40 to 100 does not. If none matches, null is passed to
                    // the callback.
                    val program = (captured2 as List<*>).firstOrNull {
                        it as Program
                        longValue < it.endTime && it.startTime <= longValue
                    } as Program?
                    (captured1 as Function1<Any?, Any?>).invoke(program)
                    val elapsed = SystemClock.elapsedRealtime() - elapsedRealtime
                    // The time spent in the callback is measured with elapsedRealtime, and only
                    // durations over 8 ms are logged.
                    if (elapsed > 8L) {
                        Log.w(
                            "TvFocusPerf",
                            "EpgRow.onChannelFocused channelId=" + (captured4 as Channel).id + " took " + elapsed + "ms"
                        )
                    }
                }
                // The flag is rewritten on every call, so the next call compares against the
                // current focus state.
                focusedState.value = focusState.isActive()
                unit
            }
            6 -> {
                val category = p1 as Category
                // Locked categories go through the prompt with a deferred SelectCategory action;
                // all others are selected on the view model directly.
                if (PlayerMappers.needsPrompt(category, ((captured2 as State<*>).value as EpgUiState).lockState)) {
                    val action = SelectCategory(category)
                    val firstState = captured4 as MutableState<Any?>
                    val secondState = captured5 as MutableState<Any?>
                    PlayerMappers.showPrompt(captured3 as MutableState<Any?>, firstState, secondState, action)
                } else {
                    val id = category.id
                    (captured1 as EpgViewModel).selectCategory(id)
                }
                unit
            }
            7 -> {
                // Registers one lazy row item per list element. Keys, content types and the
                // composable content are all derived from the list by index.
                val lazyRow = p1 as LazyListScope
                val keySelector = ItemKeySelector(5)
                val list = captured1 as List<*>
                val size = list.size
                val keyMapper = IndexedItemMapper(keySelector, 5, list)
                val contentType = ContentTypeSelector(29, list)
                val onSecond = captured4 as Function0<*>
                val extras = captured5 as Map<*, *>
                val onFirst = captured2 as Function0<*>
                val callback = captured3 as Function1<Any?, Any?>
                val content = ChannelItemContent(list, onFirst, callback, onSecond, extras)
                lazyRow.items(
                    size,
                    keyMapper,
                    contentType,
                    composableLambdaInstance(2039820996, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                unit
            }
            8 -> {
                // Registers one lazy column item per season in the list, with content built from
                // the current season, two focus requesters and a shared state.
                val lazyColumn = p1 as LazyListScope
                val keySelector = SeasonKeySelector(26)
                val list = captured1 as List<*>
                val size = list.size
                val keyMapper = IndexedItemMapper(keySelector, 8, list)
                val contentType = IndexedListAccessor(1, list)
                val secondRequester = captured4 as Analytics
                val state = captured5 as MutableState<Any?>
                val season = captured2 as Season
                val firstRequester = captured3 as Analytics
                val content = SeasonItem(list, season, firstRequester, secondRequester, state)
                lazyColumn.items(
                    size,
                    keyMapper,
                    contentType,
                    composableLambdaInstance(802480018, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                unit
            }
            9 -> {
                // Copies the current value, options, appearance and actions into the widget state.
                // Density, font resolver and keyboard are read from the node and become null when
                // there is no node.
                val widget = p1 as WidgetState
                val node = (captured2 as Holder).node
                widget.value = captured1 as TextFieldValue
                widget.options = captured3 as ImeOptions
                widget.appearance = captured4 as TextAppearance
                widget.actions = captured5 as ActionSet
                widget.density = node?.density
                widget.fontResolver = node?.fontResolver
                var keyboard: SoftwareKeyboardController? = null
                if (node != null) {
                    keyboard = node.currentValueOf(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
                }
                widget.keyboard = keyboard
                unit
            }
            10 -> {
                // Each entry adds the slice of entries after the previous one up to and including
                // itself. Example: with lastIndex 0 and the entry at index 2, entries 0 to 2 are
                // added and lastIndex becomes 3. Entries must therefore arrive in list order,
                // because subList rejects a start that lies past its end.
                val entry = p1 as NavBackStackEntry
                (captured5 as Ref.BooleanRef).element = true
                val list = captured1 as ArrayList<Any?>
                val indexOf = list.indexOf(entry)
                val slice: List<Any?>
                if (indexOf != -1) {
                    val lastIndex = captured2 as Ref.IntRef
                    val from = lastIndex.element
                    val to = indexOf + 1
                    // subList returns a view backed by the list, not a copy.
                    slice = list.subList(from, to)
                    lastIndex.element = to
                } else {
                    // An entry missing from the list adds no preceding entries and leaves
                    // lastIndex unchanged.
                    slice = emptyList()
                }
                val destination = entry.destination
                (captured3 as androidx.navigation.internal.NavControllerImpl).addEntryToBackStack(destination, captured4 as Bundle?, entry, slice)
                unit
            }
            11 -> {
                // captured1 is always called with false first. A null options value then calls
                // captured2 with true; otherwise a refresh job is launched and captured5 is called
                // with null.
                val options = p1 as SyncOptions?
                val off = false
                (captured1 as Function1<Any?, Any?>).invoke(off)
                if (options == null) {
                    val on = true
                    (captured2 as Function1<Any?, Any?>).invoke(on)
                } else {
                    val id = (captured3 as Provider).id
                    val model = captured4 as SettingsViewModel
                    val scope = model.viewModelScope
                    val syncer = model.syncer
                    // The job runs in viewModelScope, so it is tied to the view model's lifetime
                    // rather than to this call.
                    scope.launch(block = CategoryRefreshJob(options, syncer, scope, id, null))
                    (captured5 as Function1<Any?, Any?>).invoke(null)
                }
                unit
            }
            12 -> {
                // Runs as a disposable effect: it registers a launcher under the given key and
                // stores it in the holder so callers can launch it.
                p1 as DisposableEffectScope
                val state = captured5 as State<*>
                val callback = ResultCallback(21, state)
                val key = captured3 as String
                val contract = captured4 as ActivityResultContract<Any?, Any?>
                val launcher = (captured2 as ActivityResultRegistry).register(key, contract, callback)
                val holder = captured1 as ActivityResultLauncherHolder<Any?>
                holder.launcher = launcher
                // The returned object is the effect's dispose result. It keeps a reference to the
                // same holder.
                DisposeCallback(12, holder)
            }
            13 -> {
                // Registers one sports row item per list element, passing the tab, focus requester
                // and both callbacks to each item's content.
                val lazyRow = p1 as LazyListScope
                val keySelector = RowKeySelector(20)
                val list = captured1 as List<*>
                val size = list.size
                val keyMapper = RowItemMapper(keySelector, 8, list)
                val contentType = SportsItemType(3, list)
                val tab = captured2 as SportsTab
                val itemCallback = captured4 as Function1<Any?, Any?>
                val rowCallback = captured5 as Function1<Any?, Any?>
                val requester = captured3 as Analytics
                val content = SportsRowItem(list, tab, requester, itemCallback, rowCallback)
                lazyRow.items(
                    size,
                    keyMapper,
                    contentType,
                    composableLambdaInstance(802480018, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                unit
            }
            else -> {
                // Any caseId not matched above lands here. p1 is the entered PIN, and the check
                // runs in a job launched on the captured scope, so this call returns before the
                // check finishes.
                val pin = p1 as String
                val checkPin = captured2 as Function2<Any?, Any?, Any?>
                val onResult = captured3 as Function1<Any?, Any?>
                val onComplete = captured4 as Function0<*>
                val reference = captured5 as String
                val job = PinCheckJob(checkPin, pin, onResult, onComplete, reference, null)
                (captured1 as CoroutineScope).launch(block = job)
                unit
            }
        }
    }
}
