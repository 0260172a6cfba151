/*
 * Adapts one upstream flow to many different consumers, choosing the behaviour by the integer kind
 * and reading its working objects from owner and target. Some kinds reshape values and forward
 * them downstream: they merge per-provider sync states, map database rows to models, match
 * invalidated tables, and build favorite groups. Others act directly on UI or work objects, such
 * as interaction flags, ripples, magnifier offsets, thumb press state and constraint listeners.
 * The rest act as flow operators: record a downstream failure, drop a value, stop on a predicate,
 * capture a first match, run a side action, or start sharing once subscribers appear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sync

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec

import com.bririro.app.ui.screens.favorites.FavoritesViewModel
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberWithProvider
import com.bririro.data.local.entity.ProgramReminderEntity
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.ProgramReminder
import com.bririro.domain.model.SyncState

import app.favorites.FavoriteGroupUiModel
import androidx.compose.material3.ThumbNode
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import app.epg.mapper.toCombinedProfile
import app.epg.mapper.toCombinedProfileMember
import app.recording.RecordingRepository
import app.settings.DisplayOptionMapper
import app.settings.LayoutDensity
import app.storage.toRecordingStorageState

import java.io.Serializable

/**
 * [FlowCollector] whose behaviour is selected by [kind]; [owner] and [target] hold the values each kind works with.
 */
class SyncStateCollector : FlowCollector<Any?> {
    /**
     * Chooses the branch in emit, and it is fixed at construction. Values with no branch of their
     * own fall through to onSubscriptionCount.
     */
    val kind: Int
    /**
     * What owner and target hold depends on kind. A branch casts them to the types its constructor
     * stored, so pairing a kind with the wrong constructor fails at the first cast.
     */
    val owner: Any?
    val target: Any?

    constructor(serializable: Serializable, collector: FlowCollector<*>, kind: Int) {
        // The kind is passed in by the caller, with the Serializable kept as owner and the
        // downstream collector as target.
        this.kind = kind
        owner = serializable
        target = collector
    }

    /**
     * Takes its arguments in the order target, kind, owner, which differs from the other
     * constructors. Callers must pass target first and owner last.
     */
    constructor(target: Any?, kind: Int, owner: Any?) {
        this.kind = kind
        this.target = target
        this.owner = owner
    }

    /**
     * Fixes kind 21, with the downstream collector in target and the side action in owner.
     */
    constructor(downstream: FlowCollector<*>, action: suspend (Any?) -> Unit) {
        kind = 21
        target = downstream
        owner = action
    }

    /** Kind 19 (ChainedFlow's takeWhile): values go on to [collector] while [predicate] holds. */
    constructor(predicate: suspend (Any?) -> Boolean, collector: FlowCollector<*>, kind: Int) {
        this.kind = kind
        owner = predicate
        target = collector
    }

    /**
     * Fixes kind 20 and swaps the roles used by kind 19: the predicate goes in target and the
     * result holder goes in owner.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<*>) {
        kind = 20
        target = predicate
        owner = result
    }

    /**
     * [emit] under the names the given resume frames call: R8's letter a (app.recording's ListContinuation and
     * SourceContinuation) and invokeSuspend (app.library.browse.VersionCheckContinuation).
     */
    @JvmName("a")
    suspend fun emitValue(value: Any?) = emit(value)

    /**
     * Forwards to emit, so a value arriving through this name takes the same kind dispatch.
     */
    suspend fun invokeSuspend(value: Any?) = emit(value)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Dispatch happens once per value, and no branch keeps state of its own. Anything
        // remembered between values lives in the Ref or list objects held in owner or target.
        when (kind) {
            0 -> {
                // Per-provider sync states, reduced to one overall state
                val map = value as Map<*, ProviderSyncEntry>
                // An empty map means no provider has reported anything, so the combined state is
                // Idle.
                val state: SyncState = if (map.isEmpty()) {
                    SyncState.Idle
                } else {
                    // The three filters can overlap only if one state type matched more than one
                    // check. Each list counts the providers in that condition.
                    val entries = map.values.toList()
                    val syncing = entries.filter { it.state is SyncState.Syncing }
                    val failed = entries.filter { it.state is SyncState.Error }
                    val partial = entries.filter { it.state is SyncState.Partial }
                    when {
                        // Priority is syncing, then failed, then partial, then the newest state.
                        // For example, two Syncing entries (the newer with phase "Channels") and
                        // one Error give "Syncing 2 providers · Channels · 1 failing".
                        syncing.isNotEmpty() -> {
                            val latest = syncing.maxByOrNull { it.updatedAt }?.state as? SyncState.Syncing
                            // A blank or missing phase adds nothing, so the text becomes just
                            // "Syncing 1 provider".
                            val phase = latest?.phase?.takeUnless { it.isBlank() }?.let { " \u00b7 $it" } ?: ""
                            val failing = failed.takeIf { it.isNotEmpty() }?.let { " \u00b7 ${it.size} failing" } ?: ""
                            val partialText = partial.takeIf { it.isNotEmpty() }?.let { " \u00b7 ${it.size} partial" } ?: ""
                            val plural = if (syncing.size != 1) "s" else ""
                            SyncState.Syncing("Syncing ${syncing.size} provider$plural$phase$failing$partialText")
                        }
                        failed.isNotEmpty() -> {
                            // A single failure with no partials passes through unchanged and keeps
                            // its own message. Otherwise a summary is built.
                            if (failed.size == 1 && partial.isEmpty()) {
                                failed.first().state
                            } else {
                                // The summary keeps the cause of the most recently updated failure
                                // only.
                                val latestError = failed.maxByOrNull { it.updatedAt }?.state as? SyncState.Error
                                val message = buildString {
                                    append("${failed.size} provider sync")
                                    // For example, one failure plus one partial gives "1 provider
                                    // sync failed · 1 partial", and three failures give "3
                                    // provider syncs failed".
                                    append(if (failed.size == 1) " failed" else "s failed")
                                    if (partial.isNotEmpty()) {
                                        append(" \u00b7 ${partial.size} partial")
                                    }
                                }
                                SyncState.Error(message, latestError?.cause)
                            }
                        }
                        partial.isNotEmpty() -> {
                            if (partial.size == 1) {
                                partial.first().state
                            } else {
                                // Warnings from all partial providers are merged with duplicates
                                // removed, keeping the first-seen order.
                                val warnings = partial.asSequence()
                                    .map { it.state as SyncState.Partial }
                                    .flatMap { it.warnings }
                                    .distinct()
                                    .toList()
                                val message = "${partial.size} provider syncs completed with warnings"
                                // The combined timestamp is the latest one among the partial
                                // states.
                                val timestamp = partial.maxOf { (it.state as SyncState.Partial).timestamp }
                                SyncState.Partial(message, warnings, timestamp)
                            }
                        }
                        else -> entries.maxByOrNull { it.updatedAt }?.state ?: SyncState.Idle
                    }
                }
                (target as FlowCollector<Any?>).emit(state)
            }
            1 -> {
                val states = (value as Map<*, SyncState>).values
                // Uses the first Syncing state in the map's iteration order, not the most recent
                // one.
                val syncing = states.firstOrNull { it is SyncState.Syncing } as? SyncState.Syncing
                val indicatorState = if (syncing == null) {
                    SyncIndicatorState.Hidden
                } else {
                    val phase = syncing.phase.trim()
                    // Shows the trimmed phase, or "Updating…" when the phase is blank after
                    // trimming.
                    SyncIndicatorState(true, if (phase.isBlank()) "Updating\u2026" else phase)
                }
                (target as FlowCollector<Any?>).emit(indicatorState)
            }
            2 -> {
                val interaction = value as Interaction
                // Holds the start interactions that are still active. Each end interaction removes
                // the start it refers to.
                val interactions = target as androidx.collection.MutableObjectList<Interaction>
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // Bit flags: focused = 1, hovered = 2, pressed = 4
                var flags = 0
                // Flags are rebuilt from the whole active list on every event. If two hovers are
                // active and one exits, the hovered bit stays set. For example, focus plus press
                // gives 5.
                val state = owner as androidx.compose.foundation.text.LinkStateInteractionSourceObserver
                for (i in 0 until interactions.size) {
                    when (interactions[i] as Interaction) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                    }
                }
                // Written once after the loop, so observers see one combined value per
                // interaction.
                state.interactionState.intValue = flags
            }
            3 -> {
                val invalidated = value as Set<String>
                val tableNames = owner as Array<String>
                // Compares names case-insensitively but collects the spelling from owner's table
                // array. The set collapses duplicates.
                val matched = buildSet {
                    for (table in tableNames) {
                        for (name in invalidated) {
                            if (table.equals(name, ignoreCase = true)) {
                                add(table)
                            }
                        }
                    }
                }
                // Invalidations that touch none of the watched tables are swallowed, so downstream
                // wakes only for relevant tables.
                if (matched.isNotEmpty()) {
                    (target as FlowCollector<Any?>).emit(matched)
                }
            }
            4 -> {
                val favorites = value as List<Favorite>
                val model = owner as FavoritesViewModel
                val title = model.context.getString(2131755525)
                val subtitle = model.context.getString(2131755555, favorites.size)
                // Puts all favorites into one group with the fixed id "global". The final flag is
                // true only when there is more than one favorite.
                val group = FavoriteGroupUiModel("global", title, subtitle, favorites, favorites.size > 1)
                (target as FlowCollector<Any?>).emit(group)
            }
            // Ignores the incoming value and always emits COMFORTABLE.
            5 -> {
                (target as FlowCollector<Any?>).emit(LayoutDensity.COMFORTABLE)
            }
            6 -> {
                // The stored mapper turns each raw string into its display option.
                val option = (owner as DisplayOptionMapper).fromValue(value as String)
                (target as FlowCollector<Any?>).emit(option)
            }
            7 -> {
                val favorites = value as List<Favorite>
                // Recomputed for every emitted list, so adding or removing the channel's favorite
                // flips the result. It compares each contentId with the channel id held in owner.
                val isFavorite = favorites.any { it.contentId == (owner as Channel).id }
                (target as FlowCollector<Any?>).emit(isFavorite)
            }
            8 -> {
                val targetOffset = value as Offset
                val node = target as androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
                val animatable = node.animatable
                // Animates only when both offsets are specified and the vertical position changes.
                // Purely horizontal moves, and moves from or to an unspecified offset, snap at
                // once.
                if (animatable.value.isSpecified && targetOffset.isSpecified &&
                    animatable.value.y != targetOffset.y
                ) {
                    (owner as CoroutineScope).launch { node.animatable.animateTo(targetOffset) }
                } else {
                    // snapTo suspends within emit. The animation branch is launched in owner's
                    // scope so emit does not wait for it to finish.
                    animatable.snapTo(targetOffset)
                }
            }
            9 -> {
                val targetOffset = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // Same rule as kind 8, but it acts on the Animatable held directly in target
                // instead of reading it from a node.
                if (animatable.value.isSpecified && targetOffset.isSpecified &&
                    animatable.value.y != targetOffset.y
                ) {
                    (owner as CoroutineScope).launch { animatable.animateTo(targetOffset) }
                } else {
                    animatable.snapTo(targetOffset)
                }
            }
            10 -> {
                val interaction = value as Interaction
                val node = target as androidx.compose.material.ripple.RippleIndicationInstance
                when (interaction) {
                    is PressInteraction.Press -> {
                        // On press, the ripple container is created and attached on first use,
                        // then kept on the instance for later presses.
                        val rippleNode = node as androidx.compose.material.ripple.AndroidRippleIndicationInstance
                        var container = rippleNode.rippleContainer
                        if (container == null) {
                            container = androidx.compose.material.ripple.createAndAttachRippleContainerIfNeeded(rippleNode.view)
                            rippleNode.rippleContainer = container
                        }
                        val hostView = with(container) { rippleNode.getRippleHostView() }
                        // The ripple takes the bounded flag, size, radius, current color and
                        // pressed alpha as they are at the moment of the press.
                        hostView.addRipple(
                            interaction,
                            (rippleNode as androidx.compose.material.ripple.RippleIndicationInstance).bounded,
                            rippleNode.rippleSize,
                            rippleNode.rippleRadius,
                            (rippleNode.color.value as androidx.compose.ui.graphics.Color),
                            (rippleNode.rippleAlpha.value as androidx.compose.material.ripple.RippleAlpha).pressedAlpha,
                            rippleNode.onInvalidateRipple
                        )
                        // The host view is stored so a later release or cancel can remove the
                        // ripple from it. If no press has stored one, nothing is removed.
                        rippleNode.rippleHostView = hostView
                    }
                    is PressInteraction.Release -> ((node as androidx.compose.material.ripple.AndroidRippleIndicationInstance).rippleHostView as androidx.compose.material.ripple.RippleHostView?)?.removeRipple()
                    is PressInteraction.Cancel -> ((node as androidx.compose.material.ripple.AndroidRippleIndicationInstance).rippleHostView as androidx.compose.material.ripple.RippleHostView?)?.removeRipple()
                    else -> node.stateLayer.handleInteraction(interaction, owner as CoroutineScope)
                }
            }
            11 -> {
                val interaction = value as Interaction
                val node = target as androidx.compose.material.ripple.RippleNode
                if (interaction is PressInteraction) {
                    // Press events that arrive before the node has a valid size are queued in
                    // pendingInteractions instead of being drawn.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    var stateLayer = node.stateLayer
                    // The state layer is created lazily for the first non-press interaction. The
                    // node's draw is invalidated so the new layer gets drawn.
                    if (stateLayer == null) {
                        stateLayer = androidx.compose.material.ripple.StateLayer(node.bounded, node.rippleAlpha)
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, owner as CoroutineScope)
                }
            }
            12 -> {
                val interaction = value as Interaction
                val pressCount = target as Ref.IntRef
                // Counts presses that are still outstanding, so overlapping presses keep the thumb
                // pressed until the last one ends.
                when (interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }
                val pressed = pressCount.element > 0
                val node = owner as ThumbNode
                // Measurement is invalidated only when the pressed state actually flips. A press
                // followed by a second press changes nothing.
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    node.invalidateMeasurement()
                }
            }
            // Every constraints state is forwarded to the listener together with the WorkSpec held
            // in owner.
            13 -> {
                (target as OnConstraintsStateChangedListener)
                    .onConstraintsStateChanged(owner as WorkSpec, value as ConstraintsState)
            }
            14 -> {
                // Copies each reminder row field by field into the domain model, keeping the list
                // order.
                val reminders = (value as List<ProgramReminderEntity>).map { entity ->
                    ProgramReminder(
                        entity.id,
                        entity.providerId,
                        entity.channelId,
                        entity.channelName,
                        entity.programTitle,
                        entity.programStartTime,
                        entity.remindAt,
                        entity.leadTimeMinutes,
                        entity.isDismissed,
                        entity.notifiedAt,
                        entity.createdAt
                    )
                }
                (target as FlowCollector<Any?>).emit(reminders)
            }
            15 -> {
                // A null row falls back to the repository's default storage, so downstream always
                // receives a storage state.
                val entity = (value as RecordingStorageEntity?)
                    ?: (owner as RecordingRepository).loadDefaultStorage()
                (target as FlowCollector<Any?>).emit(toRecordingStorageState(entity))
            }
            16 -> {
                val members = (value as List<CombinedM3uProfileMemberWithProvider>).map {
                    toCombinedProfileMember(it)
                }
                // Combines the mapped member rows with the profile entity stored in owner.
                val profile = toCombinedProfile(owner as CombinedM3uProfileEntity, members)
                (target as FlowCollector<Any?>).emit(profile)
            }
            17 -> {
                // A failure thrown by downstream is recorded in the shared ref before being
                // rethrown. Code holding the same ref can then see the error came from downstream,
                // and the error still propagates.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (owner as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            18 -> {
                val skipped = owner as Ref.IntRef
                // Starting from 0, the first value only advances the counter and is dropped. Every
                // later value is forwarded.
                if (skipped.element >= 1) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element++
                }
            }
            19 -> {
                val predicate = owner as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (target as FlowCollector<Any?>).emit(value)
                } else {
                    // The first value that fails the predicate ends collection. The exception
                    // carries this collector as its owner, and that value is not forwarded.
                    throw AbortFlowException(this)
                }
            }
            20 -> {
                val predicate = target as suspend (Any?) -> Boolean
                // The first matching value is stored in owner's ref, and collection is aborted.
                // Non-matching values are ignored.
                if (predicate(value)) {
                    (owner as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // The action finishes before the value is forwarded. An exception from the action
            // stops the value from reaching downstream.
            21 -> {
                (owner as suspend (Any?) -> Unit)(value)
                (target as FlowCollector<Any?>).emit(value)
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or below do nothing, and this branch never emits STOP.
        if (count > 0) {
            val started = owner as Ref.BooleanRef
            // The shared flag makes START go out only once, on the first count above zero. Later
            // increases are ignored.
            if (!started.element) {
                started.element = true
                (target as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }
}
