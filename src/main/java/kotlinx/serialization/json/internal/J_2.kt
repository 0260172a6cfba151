/*
 * Runs one of fourteen no-argument actions chosen by kind, each casting the target and payload
 * fields to the types it needs, so a mismatched pair makes the cast throw at invoke time. Several
 * branches undo a registration: they remove a key or listener under a shared lock and release the
 * shared resource once nothing is left. Others cancel work inside a database transaction and then
 * rerun scheduling, search a composition slot table for an object and build a trace, or compute
 * outline, width and navigation results. Each branch returns either a value or Unit.
 */
package kotlinx.serialization.json.internal

import android.net.ConnectivityManager
import constraints.NetworkCallbacks
import constraints.NetworkTags
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.ConstraintListener
import events.EventSink
import androidx.compose.foundation.BackgroundNode
import app.navigation.NavGraphBlockAction
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.MarqueeModifierNode
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import inspection.FoundResult
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import lambdas.EpgSyncRepository
import coil3.fetch.Fetcher
import model.NavigationTarget
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.layout.LocalPinnableContainer
import app.ui.player.DispatchLambda
import runtime.ContentLoader
import androidx.compose.runtime.RememberObserverHolder
import tasks.CancelTaskRunnable
import app.scrobble.PatternInfo
import androidx.compose.runtime.tooling.traceForGroup
import utils.CancelWorkRunnable
import androidx.work.Logger
import java.util.UUID

/**
 * Any kind outside 0 to 12 falls to the navigation branch, which is also the only one that accepts
 * a null target.
 */
class J_2(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val payload: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> return K_2.a(this.target as SerialDescriptor, this.payload as Json)
            1 -> return K_2.b(this.target as SerialDescriptor, this.payload as JsonNamingStrategy)
            2 -> {
                val callbackKey = this.target as DispatchLambda
                val connectivityManager = this.payload as ConnectivityManager
                // Removal, the emptiness check and the reset all happen under one lock, so any
                // code that takes the same lock never sees an empty request set while the shared
                // callback is still marked registered.
                synchronized(NetworkCallbacks.lock) {
                    val requests = NetworkCallbacks.requests
                    requests.remove(callbackKey)
                    if (requests.isEmpty()) {
                        Logger.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback")
                        // The shared callback is unregistered only when the last request is gone,
                        // and the cached state is cleared so a later registration starts from
                        // nothing.
                        connectivityManager.unregisterNetworkCallback(NetworkCallbacks.callback)
                        NetworkCallbacks.registered = false
                        NetworkCallbacks.capabilities = null
                        NetworkCallbacks.validated = false
                    }
                }
                return Unit
            }
            3 -> {
                val constraintHolder = this.target as BaseConstraintController<*>
                val listener = this.payload as ConstraintListener<*>
                val tracker = constraintHolder.tracker
                synchronized(tracker.lock) {
                    // Because of the short-circuit, tracking stops only when this listener was
                    // actually present and was the last one; removing an absent listener changes
                    // nothing.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            4 -> return (this.target as PatternInfo).match(this.payload as String)
            5 -> {
                val name = this.target as String
                val workManager = this.payload as WorkManagerImpl
                val database = workManager.workDatabase
                // The cancellation runs inside a transaction, and scheduling follows only after it
                // returns, so schedulers read the committed state.
                database.runInTransaction(EpgSyncRepository(11, CancelTaskRunnable(database, name, workManager, 18)))
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }
            6 -> {
                val workManagerImpl2 = this.target as WorkManagerImpl
                val database2 = workManagerImpl2.workDatabase
                // Same order as the branch above, but cancels by the work id in payload instead of
                // by name.
                database2.runInTransaction(EpgSyncRepository(11, CancelWorkRunnable(workManagerImpl2, 11, this.payload as UUID)))
                Schedulers.schedule(workManagerImpl2.configuration, workManagerImpl2.workDatabase, workManagerImpl2.schedulers)
                return Unit
            }
            // Returns a one-element list pairing the fetcher factory with the class in payload.
            7 -> return listOf(Pair(this.target as Fetcher.Factory<*>, this.payload as KClass<*>))
            // Payload is passed to emit unchanged, null included.
            8 -> {
                (this.target as EventSink).emit(this.payload)
                return Unit
            }
            9 -> {
                val composer = (this.target as CompositionErrorContextImpl).composer
                val slotTable = composer.slotTable
                val reader = slotTable.openReader()
                // Locate the group, or the slot inside it, that holds the payload
                var found: ObjectLocation? = null
                try {
                    var group = 0
                    // Each group is checked first as a node, which gives a location with no slot,
                    // then slot by slot; the labelled break leaves both loops at the first match,
                    // so the earliest group wins.
                    search@ while (group < slotTable.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            // Matching is by identity, and a RememberObserverHolder also matches
                            // when the object it wraps is the payload.
                            if (node === this.payload || (node as? RememberObserverHolder)?.wrapped === this.payload) {
                                found = ObjectLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val dataStart = ContentLoader.dataAnchor(groups, group)
                        val next = group + 1
                        // The value read for the next group, or slotsSize for the last group,
                        // minus this group's data anchor gives its slot count; for example, an
                        // anchor of 10 and a next value of 14 give slots 0 to 3.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - dataStart
                        for (slot in 0 until slotCount) {
                            val value = reader.groupGet(group, slot)
                            if (value === this.payload || (value as? RememberObserverHolder)?.wrapped === this.payload) {
                                found = ObjectLocation(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    reader.close()
                }
                val trace = if (found != null) {
                    // A new reader is opened because the first one is already closed.
                    val traceReader = slotTable.openReader()
                    val frames = try {
                        traceForGroup(traceReader, found.group, found.dataOffset)
                    } finally {
                        traceReader.close()
                    }
                    // The group's frames come first, followed by the composer's parent stack
                    // trace; when nothing is found, FoundResult gets an empty list.
                    frames + composer.parentStackTrace()
                } else {
                    emptyList()
                }
                return FoundResult(trace)
            }
            10 -> {
                val layoutHolder = this.target as BackgroundNode
                val measurePolicy = layoutHolder.shape
                val scope = this.payload as androidx.compose.ui.node.LayoutNodeDrawScope
                // The outline is built for the current draw size and layout direction and cached
                // in tmpOutline.
                layoutHolder.tmpOutline = measurePolicy.createOutline(scope.canvasDrawScope.drawContext.size, scope.layoutDirection, scope)
                return Unit
            }
            11 -> {
                val local = LocalPinnableContainer
                // The composition local is read from the focusable node and handed out through the
                // ObjectRef, since this branch returns Unit.
                val value = (this.payload as FocusableNode).currentValueOf(local)
                (this.target as Ref.ObjectRef<Any?>).element = value
                return Unit
            }
            12 -> {
                val node = this.payload as MarqueeModifierNode
                val density = node.requireLayoutNode().density
                node.contentWidth
                val height = node.containerWidth
                // Returns a third of containerWidth, rounded to the nearest integer: 200 gives
                // 66.67, which rounds to 67.
                return (0.33333334f * height).roundToInt()
            }
            else -> {
                val navigationTarget = this.target as NavigationTarget?
                val route = navigationTarget?.route?.takeUnless { it.isBlank() } ?: "live_tv"
                val navController: NavController = this.payload as NavHostController
                // First tries popping back to the route, then to live_tv, and navigates to live_tv
                // only when neither is on the back stack; for example, an absent guide route with
                // live_tv present just pops to live_tv.
                if (!NavController.popBackStack(navController, route) && !NavController.popBackStack(navController, "live_tv")) {
                    navController.navigate("live_tv", NavGraphBlockAction(8))
                }
                return Unit
            }
        }
    }
}
