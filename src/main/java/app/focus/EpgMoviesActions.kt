/*
 * A single function-reference class runs one of many actions on its bound receiver, chosen by
 * caseIndex. Each call returns Unit except case 27, which returns the text context menu provider's
 * data. Most cases drive view models: the movie dialog, the fantasy account, and the EPG search,
 * refresh, paging, anchor time and saved toggles. Case 2 closes a Room database by stopping
 * multi-instance invalidation and then closing its connections. Case 0 sends pending focus events
 * after a focus change and then resets its state. Any caseIndex with no matching branch selects
 * the full library in the movies view model.
 */
package app.focus

import app.browse.filter.UpdateCheckLambda
import app.guide.AwaitChannelPageTask
import app.guide.LoadChannelPageTask
import app.guide.OpenChannelTask
import app.guide.SaveCompactLayoutTask
import app.guide.SaveFavoritesOnlyTask
import androidx.lifecycle.viewModelScope
import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.app.ui.screens.movies.MoviesViewModel
import android.util.Log
import android.os.RemoteException
import kotlin.concurrent.withLock
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound member references; [caseIndex] selects which target is invoked on the receiver.
 */
class EpgMoviesActions(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Each branch casts receiver to the type it expects, so a receiver of any other type makes the
     * cast throw ClassCastException.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            28 -> {
                val vm = receiver as MoviesViewModel
                // update applies the copy to the current state, so only isDialogShown changes and
                // every other field is kept.
                vm.uiState.update {
                    it.copy(
                        isDialogShown = false,
                    )
                }
            }

            27 -> {
                val handle = receiver as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
                // This is the only branch whose result is not Unit.
                return handle.data()
            }

            26 -> {
                val vm = receiver as YahooFantasyViewModel
                vm.signOut()
            }

            25 -> {
                val vm = receiver as YahooFantasyViewModel
                vm.signIn()
            }

            24 -> {
                val vm = receiver as YahooFantasyViewModel
                vm.refresh()
            }

            23 -> {
                val vm = receiver as EpgViewModel
                // A query of only whitespace is left as is, because isNotBlank is false for it.
                // Branch 21 below does the same.
                if (vm.searchQuery.value.isNotBlank()) {
                    vm.searchQuery.value = ""
                }
            }

            22 -> {
                val vm = receiver as EpgViewModel
                vm.refresh()
            }

            21 -> {
                val vm = receiver as EpgViewModel
                if (vm.searchQuery.value.isNotBlank()) {
                    vm.searchQuery.value = ""
                }
            }

            20 -> {
                val vm = receiver as EpgViewModel
                vm.refresh()
            }

            19 -> {
                val vm = receiver as EpgViewModel
                val current = vm.channelPage.value
                // Paging goes on only when the page state is non-null, more channels remain and no
                // page job is active. Any other state makes the call a no-op, so repeated calls
                // while a load runs start nothing.
                if (current?.hasMoreChannels == true && vm.pageJob?.isActive != true) {
                    // A cancelled prefetch is dropped here, so the null branch below loads the
                    // page directly instead of awaiting a deferred that will never finish.
                    if (vm.pendingPage?.isCancelled == true) {
                        vm.pendingPage = null
                    }
                    val pendingDeferred = vm.pendingPage
                    if (pendingDeferred == null) {
                        // Next page: the channels after the ones already loaded, at most 60.
                        val nextChannels =
                            current.channels.drop(current.loadedChannels.size).take(60)

                        // For example, 150 channels with 120 loaded yields channels 121 to 150.
                        // With 120 of 120 loaded the list is empty, hasMoreChannels is set false,
                        // and later calls stop at the guard above.
                        if (nextChannels.isEmpty()) {
                            vm.channelPage.update { state ->
                                state?.copy(
                                    hasMoreChannels = false,
                                )
                            }
                            return Unit
                        }

                        // The job is kept in pageJob so that the isActive check above blocks a
                        // second load while this one runs.
                        vm.pageJob = vm.viewModelScope.launch(
                            block = LoadChannelPageTask(vm, current, nextChannels, null),
                        )
                    } else if (!pendingDeferred.isCancelled) {
                        // A prefetched page is consumed exactly once. Clearing it before launching
                        // stops a later call from awaiting the same deferred again. A cancelled
                        // deferred is cleared above so the next page is loaded directly.
                        vm.pendingPage = null
                        vm.pageJob = vm.viewModelScope.launch(
                            block = AwaitChannelPageTask(pendingDeferred, vm, current, null),
                        )
                    }
                }
            }

            18 -> {
                val vm = receiver as EpgViewModel
                // With no selected channel nothing is launched.
                val channel = vm.selectionState.value.channel
                if (channel != null) {
                    vm.viewModelScope.launch(block = OpenChannelTask(vm, channel, null))
                }
            }

            17 -> {
                val vm = receiver as EpgViewModel
                vm.retry()
            }

            16 -> {
                val vm = receiver as EpgViewModel
                vm.refresh()
            }

            15 -> {
                val vm = receiver as EpgViewModel
                // The new value is written to the state before the save is launched, so the UI
                // shows it at once. The save gets the captured value, not a later reread. Branch
                // 14 works the same way.
                val compactLayout = vm.compactLayout
                val enabled = !compactLayout.value
                compactLayout.value = enabled
                vm.viewModelScope.launch(block = SaveCompactLayoutTask(vm, enabled, null))
            }

            14 -> {
                val vm = receiver as EpgViewModel
                val favoritesOnly = vm.favoritesOnly
                val enabled = !favoritesOnly.value
                favoritesOnly.value = enabled
                vm.viewModelScope.launch(block = SaveFavoritesOnlyTask(vm, enabled, null))
            }

            13 -> {
                val vm = receiver as EpgViewModel
                // 86_400_000 ms is one day, so this moves the anchor one day later. Branch 12
                // instead sets it to one day after the current time.
                vm.setAnchorTime(vm.anchorTime.value + 86_400_000L)
            }

            12 -> {
                val vm = receiver as EpgViewModel
                vm.setAnchorTime(System.currentTimeMillis() + 86_400_000L)
            }

            11 -> {
                val vm = receiver as EpgViewModel
                val newTime =
                    ((vm.anchorTime.value / 86_400_000L) * 86_400_000L) + (20L * 3_600_000L)
                vm.setAnchorTime(newTime)
            }

            10 -> {
                val vm = receiver as EpgViewModel
                // The product is 37 hours in ms. Branches 9 and 8 step forward 3 hours and 30
                // minutes in the same way.
                vm.setAnchorTime(vm.anchorTime.value + 37 * 60 * 60 * 1_000L)
            }

            9 -> {
                val vm = receiver as EpgViewModel
                vm.setAnchorTime(vm.anchorTime.value + 3 * 60 * 60 * 1_000L)
            }

            8 -> {
                val vm = receiver as EpgViewModel
                vm.setAnchorTime(vm.anchorTime.value + 30 * 60 * 1_000L)
            }

            7 -> {
                val vm = receiver as EpgViewModel
                vm.setAnchorTime(System.currentTimeMillis())
            }

            6 -> {
                val vm = receiver as EpgViewModel
                // Backward steps are clamped at 0 so the anchor never goes negative. For example,
                // an anchor of 1_000_000 minus 30 minutes (1_800_000) gives 0. Branches 5, 4 and 3
                // clamp the same way.
                val newTime = (vm.anchorTime.value - 3 * 60 * 60 * 1_000L).coerceAtLeast(0L)
                vm.setAnchorTime(newTime)
            }

            5 -> {
                val vm = receiver as EpgViewModel
                val newTime = (vm.anchorTime.value - 30 * 60 * 1_000L).coerceAtLeast(0L)
                vm.setAnchorTime(newTime)
            }

            4 -> {
                val vm = receiver as EpgViewModel
                val newTime =
                    (vm.anchorTime.value - 37 * 60 * 60 * 1_000L)
                        .coerceAtLeast(0L)
                vm.setAnchorTime(newTime)
            }

            3 -> {
                val vm = receiver as EpgViewModel
                val newTime =
                    (vm.anchorTime.value - 86_400_000L).coerceAtLeast(0L)
                vm.setAnchorTime(newTime)
            }

            2 -> {
                val db = receiver as androidx.room.RoomDatabase
                // The database's coroutine scope is cancelled first, before the invalidation
                // client and the connections are torn down.
                db.coroutineScope.cancel(null)
                val client = db.invalidationTracker.multiInstanceInvalidationClient
                // compareAndSet lets only one caller move stopped from false to true, so the
                // teardown below runs at most once per client.
                if (client != null && client.stopped.compareAndSet(false, true)) {
                    val tracker = client.invalidationTracker
                    val observer = client.observer
                    // The observer is removed under observerMapLock, so the map is not changed
                    // while another thread holds the lock.
                    val wrapper = tracker.observerMapLock.withLock {
                        tracker.observerMap.remove(observer) as androidx.room.ObserverWrapper?
                    }
                    if (wrapper != null) {
                        val tableStates = tracker.implementation
                        // runBlocking holds the calling thread until the triggers are synced.
                        if (tableStates.onObserverRemoved(wrapper.tableIds)) {
                            kotlinx.coroutines.runBlocking { tracker.syncTriggers() }
                        }
                    }
                    // A RemoteException is logged and ignored, so unbindService below still runs.
                    try {
                        client.invalidationService?.unregisterCallback(client.invalidationCallback, client.clientId)
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                    }
                    client.appContext.unbindService(client.serviceConnection)
                }
                // The connections are closed only after the invalidation teardown. A null open
                // helper is skipped by the safe call.
                val connectionManager = db.connectionManager
                (connectionManager.connectionPool as androidx.room.coroutines.ConnectionPool).close()
                (connectionManager.supportOpenHelper as androidx.sqlite.db.SupportSQLiteOpenHelper?)?.close()
            }

            1 -> {
                val vm = receiver as DashboardViewModel
                // The update check runs in the dashboard view model's scope, so it is cancelled
                // with that view model.
                vm.viewModelScope.launch(block = UpdateCheckLambda(vm, null))
            }

            0 -> {
                val callback = receiver as TreeCleanupState
                // root is read once and decides the path: null sends Inactive to every pending
                // event node, an attached root walks its ancestors, and a detached root sends no
                // events.
                val root = callback.owner.activeTarget()
                val wasFocused = callback.targetNodes
                val attempted = callback.eventNodes

                if (root == null) {
                    // No active target: every pending event node becomes inactive.
                    val elements = attempted.b
                    val metadata = attempted.a
                    // The loop visits metadata words 0 through size-2. Each word holds eight
                    // one-byte slot states, and an array of fewer than two words is not scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // A word is skipped when every byte has its high bit set and its low
                            // bit clear, since none of its bytes can then be below 128.
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // The shift yields 1 only when group is at least lastGroup, so
                                // slotCount is 7 for the last group and 8 for all others. For
                                // example, with lastGroup 2 and group 2, 0.inv() is -1, and -1
                                // ushr 31 gives 1, so slotCount is 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // Only slots whose byte is below 128 are read as holding an
                                    // element, taken from index group*8+slot.
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventNode)
                                            .onFocusEvent(DialogState.Inactive)
                                    }
                                    word = word shr 8
                                }
                                // Only the last group has slotCount 7, so this ends the scan
                                // there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else if (root.isAttached) {
                    if (wasFocused.c(root)) {
                        root.invalidateFocus()
                    }
                    // rootState is read after any invalidation above, so it is the state sent to
                    // the event nodes nearest the root.
                    val rootState = root.focusState()
                    // The ancestor walk requires an attached node and throws otherwise.
                    if (!root.node.isAttached) {
                        androidx.compose.ui.internal.throwIllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Walk the ancestors; event nodes above the first enclosing target get ActiveParent.
                    var node: androidx.compose.ui.Modifier.Node? = root.node
                    var layoutNode: androidx.compose.ui.node.LayoutNode? = root.requireLayoutNode()
                    var traversedTargets = 0
                    while (layoutNode != null) {
                        // A layout node whose aggregate kind set has none of the 0x1400 bits is
                        // skipped whole. Its chain is not walked, and node still moves to the
                        // parent's tail below.
                        if (((layoutNode.nodes.head as androidx.compose.ui.Modifier.Node).aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // Nodes with the 0x400 bit are counted as the walk climbs
                                        // from the root.
                                        traversedTargets++
                                    }
                                    if (node is FocusEventNode && attempted.c(node)) {
                                        if (traversedTargets <= 1) {
                                            // Event nodes seen while the count is at most 1 get
                                            // rootState. For example, if the root itself carries
                                            // 0x400 the count is 1 on its own chain, and past the
                                            // next such node it is 2, so ActiveParent is sent.
                                            node.onFocusEvent(rootState)
                                        } else {
                                            node.onFocusEvent(DialogState.ActiveParent)
                                        }
                                        attempted.l(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        // When there is no parent layout node, node becomes null and the outer
                        // loop ends.
                        node = layoutNode?.nodes?.tail as androidx.compose.ui.node.TailModifierNode?
                    }

                    // Event nodes not reached from the active target become inactive.
                    val elements = attempted.b
                    val metadata = attempted.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventNode)
                                            .onFocusEvent(DialogState.Inactive)
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                }

                // onFocusCleared runs both when the root walk happened and when there was no
                // active target, if focus is now absent or the root node is Inactive.
                if (callback.owner.activeTarget() == null ||
                    callback.owner.rootNode.focusState() == DialogState.Inactive
                ) {
                    callback.owner.onFocusCleared()
                }
                wasFocused.b()
                attempted.b()
                // The flag is cleared only after the events are sent and both sets are handled.
                callback.invalidationScheduled = false
            }

            else -> {
                // Any caseIndex outside 0 to 28, including negative values, ends up here.
                val vm = receiver as MoviesViewModel
                vm.selectCategory("__full_library__")
            }
        }
        return Unit
    }
}
