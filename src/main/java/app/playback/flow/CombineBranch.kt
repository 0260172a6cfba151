/*
 * Routes each value a flow emits to one of several behaviours picked by kind, with first, second
 * and third holding that behaviour's objects and cast back to their real types inside emit. The
 * secondary constructors fix both the kind and the slot order of their arguments, so a branch's
 * casts must stay in step with its constructor. Some branches carry state from one emission to the
 * next in Ref holders shared with the caller, such as a passed flag, the last key, a running
 * counter or the current Job. Other branches transform the value and forward it downstream, or
 * write it into Compose state.
 */
package app.playback.flow

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.favorites.GroupInfo
import app.playback.Media3PlayerEngine
import app.playback.PlayerStats
import app.player.coroutines.RecoveryType
import kotlinx.coroutines.flow.internal.ChildCancelledException
import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.CombinedCategoryBinding
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.VirtualGroup
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAbort
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several flows; [kind] selects what is done with each emitted value.
 */
class CombineBranch(val first: Any?,
                    val second: Any?,
                    val third: Any?,
                    val kind: Int) : FlowCollector<Any?> {

    /**
     * Builds kind 5 with the predicate in first, the visibility state in second and the transition
     * in third, matching the casts in that branch.
     */
    constructor(
        visibleState: MutableState<Boolean>,
        transition: Transition<*>,
        predicate: State<(Any?, Any?) -> Boolean>,
    ) : this(predicate, visibleState, transition, 5)

    /**
     * Builds kind 8: the flag starts the caller's way and is set once the predicate first returns
     * false, after which every value is forwarded.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(matched, downstream, predicate, 8)

    /**
     * Builds kind 4; jobRef is read and overwritten on every emission, so the caller can see and
     * cancel the last launched job through it.
     */
    constructor(
        jobRef: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        block: suspend (Any?) -> Unit,
    ) : this(jobRef, scope, block, 4)

    /**
     * Builds kind 10, which no case matches, so its emissions fall to the else branch and run
     * downstream.emit inside emitContext, with the thread context elements computed once here
     * rather than per value.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(emitContext, threadContextElements(emitContext), downstream::emit, 10)

    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> {
                // Aborts the upstream once a value has been taken.
                val counter = first as Ref.IntRef
                val out = second as FlowCollector<Any?>
                // The counter is shared through the Ref, so its count persists across emissions
                // and across anything else holding the same Ref.
                val count = ++counter.element
                if (count >= 1) {
                    out.emitAbort(value, third as Any)
                } else {
                    out.emit(value)
                }
            }
            8 -> {
                // Drops values until the predicate fails once, then passes everything through.
                val seeded = first as Ref.BooleanRef
                val out = second as FlowCollector<Any?>
                if (seeded.element) {
                    out.emit(value)
                    return
                }
                // The predicate runs only while the flag is unset; a true result drops the value
                // without forwarding it.
                val isSame = (third as suspend (Any?) -> Boolean).invoke(value)
                if (!isSame) {
                    seeded.element = true
                    out.emit(value)
                }
            }
            7 -> {
                // Emits only when the key differs from the previous one.
                val nav = first as DistinctFlowImpl<Any?>
                val current = nav.keySelector(value)
                val fnState = second as Ref.ObjectRef<Any?>
                val lastFn = fnState.element
                // NULL marks that no key has been seen yet, so the first value is always forwarded
                // whatever areEquivalent would say.
                val sameFn = (lastFn !== NULL) &&
                             nav.areEquivalent(lastFn, current)
                if (!sameFn) {
                    // The new key is stored before the downstream emit, so it already counts as
                    // the last key if that emit suspends or throws.
                    fnState.element = current
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            6 -> {
                val episodes = value as List<*>
                val source = third as CombinedCategoryBinding
                val providerId = source.providerId
                val sources = second as LinkedHashMap<Long, *>
                // A provider missing from the map gives null, so its episodes are paired with
                // Integer.MAX_VALUE; a member with priority 2 gives Pair(2, episodes).
                val providerPriority = sources[providerId]
                val priority = (providerPriority as CombinedM3uProfileMember?)?.priority
                    ?: Integer.MAX_VALUE
                (first as FlowCollector<Any?>).emit(Pair(priority, episodes))
            }
            5 -> {
                // Visible only when the value is true and the predicate accepts the transition's
                // current and target states; a false value hides it without calling the predicate.
                val visible: Boolean = if (value as Boolean) {
                    val pagerState = (first as State<(Any?, Any?) -> Boolean>).value
                    val sourceRef = third as Transition<*>
                    val page = sourceRef.currentState
                    val animatable = sourceRef.targetState
                    pagerState(page, animatable)
                } else {
                    false
                }
                (second as MutableState<Boolean>).value = visible
            }
            4 -> {
                // Cancels and awaits the previous job before launching the block for the new value.
                val currentJob = (first as Ref.ObjectRef<Job?>).element
                currentJob?.cancel(ChildCancelledException())
                currentJob?.join()
                val state = first as Ref.ObjectRef<Job?>
                val scope = second as CoroutineScope
                val block = third as suspend (Any?) -> Unit
                // UNDISPATCHED starts the block in the calling thread right away, up to its first
                // suspension, and join above ensures the previous block has fully finished before
                // the new one begins.
                state.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(value)
                }
            }
            3 -> {
                val stats = value as PlayerStats
                val vm = first as PlayerViewModel

                val uiState = vm.playerUiState
                // The UI state is updated on every stats value, whether or not the low-bandwidth
                // check below goes on to show a notice.
                uiState.update {
                    it.copy(
                        videoDecoderName = stats.videoDecoderName,
                        activeDecoderPolicy = stats.activeDecoderPolicy,
                        renderSurfaceType = stats.renderSurfaceType,
                        videoStallCount = stats.videoStallCount,
                        lastVideoFrameAgoMs = stats.lastVideoFrameAgoMs)
                }

                val player = vm.currentEngine() as Media3PlayerEngine
                val isPlaying = player.isPlaying.value
                val counter = second as Ref.IntRef
                val shown = third as Ref.BooleanRef
                // Anything other than live content that is playing clears both the streak and the
                // shown flag, so the notice can fire again later.
                if (!isPlaying || vm.currentContentType != ContentType.LIVE) {
                    counter.element = 0
                    shown.element = false
                } else {
                    val bw = stats.bandwidthEstimate
                    // An estimate of 0 counts as unknown rather than low and resets the streak
                    // like a good reading; only values from 1 up to 499,999 count.
                    val lowBandwidth = bw > 0L && bw < 500_000L
                    if (lowBandwidth) {
                        counter.element++
                    } else {
                        counter.element = 0
                        shown.element = false
                    }
                    // The notice needs 30 low readings in a row and fires once per streak; for
                    // example 29 low readings followed by one at 600,000 reset the count to 0.
                    if (counter.element >= 30 && !shown.element) {
                        shown.element = true
                        vm.showNotice(
                            "Network speed is low — stream quality reduced",
                            RecoveryType.NETWORK,
                            retryDelayMs = 10_000L,
                        )
                    }
                }
            }
            2 -> {
                val members = value as List<*>
                val group = second as VirtualGroup
                // The id is the group id prefixed with "group:", so group 7 becomes "group:7".
                val id = "group:${group.id}"
                val name = group.name
                val contentTypeEnum = group.contentType
                val contentType: String = when (contentTypeEnum) {
                    ContentType.LIVE -> "Live"
                    ContentType.MOVIE -> "Movie"
                    ContentType.SERIES -> "Series"
                    ContentType.EPISODE -> "Episode"
                }
                val description = "$contentType group"
                // The flag is set only for two or more members; a one-element list gives false.
                val hasMembers = members.size > 1
                val result = GroupInfo(id, name, description, members, hasMembers)
                (first as FlowCollector<Any?>).emit(result)
            }
            1 -> {
                // The emitted value itself is ignored; each emission reruns the query block
                // read-only and outside a transaction, then forwards the query's result.
                val sortedList = performSuspending(
                    second as RoomDatabase,
                    true,
                    false,
                    third as (SQLiteConnection) -> Any?,
                )
                (first as FlowCollector<Any?>).emit(sortedList)
            }
            0 -> {
                val event = value as BackEventCompat
                // Progress is recorded only while at least two entries are on the back stack; with
                // one entry the event is ignored and the visible flag is left unchanged.
                val scrolledPast = (first as State<List<NavBackStackEntry>>).value.size > 1
                if (scrolledPast) {
                    (second as MutableState<Boolean>).value = true
                    (third as MutableFloatState).floatValue = event.progress
                }
            }
            else -> withContextUndispatched(
                first as CoroutineContext,
                value,
                second as Any,
                third as suspend (Any?) -> Unit,
            )
        }
    }
}
