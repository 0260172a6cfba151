/*
 * Implements many unrelated two-argument callbacks in one Function2 and picks the body by the
 * variant fixed at construction. Every branch casts its untyped arguments to the types it expects,
 * so a call with the wrong argument types for its variant throws ClassCastException. The branches
 * cover provider-health updates after a success, folds over coroutine context elements, composable
 * restarts, saved-state savers for navigation, lazy lists, grids and text scrolling, item keys,
 * pair comparisons by provider id, failing a DataStore update, and setting a favorite flag on
 * movies.
 */
package app.sync

import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.os.bundleOf
import androidx.datastore.core.Message
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.savedstate.write
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import components.PrimaryComposableRestart
import components.SecondaryComposableRestart
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import screens.ScreenComposableRestart

// Several two-argument lambdas share this class; variant selects which body runs.
class LambdaDispatcher(val variant: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The variant is read on every call, and any value not matched below, including negatives,
     * falls to the last branch that copies a Movie.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        return when (this.variant) {
            // Folds a success into the provider's health. A null previous state starts from the
            // default ProviderHealth, and arg0 is only type-checked.
            0 -> {
                arg0 as Long
                val old = arg1 as ProviderHealth? ?: ProviderHealth()
                // The streak grows by one per call but stops at 6, so 5 becomes 6 and 6 stays 6.
                val streak = minOf(old.successStreak + 1, 6)
                // from two successes on, the stress level drops by one, never below zero
                val newStress = if (streak >= 2) maxOf(old.stressLevel - 1, 0) else old.stressLevel
                // The back-off deadline survives only while some stress remains. For example,
                // stress 1 with streak 1 becomes streak 2, stress 0 and back-off 0, while stress 3
                // with streak 1 drops to 2 and keeps its deadline.
                val backoff = if (newStress != 0) old.backoffUntilMs else 0L
                // The three middle fields are reset to zero on every success.
                ProviderHealth(newStress, streak, 0, 0, 0, backoff)
            }
            // Fold step that counts thread-context elements. From an initial 0, a lone element is
            // kept as the element itself. When a second one arrives, the non-Int accumulator
            // counts as 1, so the result becomes 2, then 3, and so on.
            1 -> {
                val element = arg1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = arg0 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // Elements that are not thread-context elements leave the accumulator
                    // unchanged.
                    arg0
                }
            }
            // Fold step that finds the first thread-context element. Once one is found it is kept;
            // otherwise the current element is taken if it qualifies.
            2 -> {
                val found = arg0 as ThreadContextElement<*>?
                val element = arg1 as CoroutineContext.Element
                found ?: (element as? ThreadContextElement<*>)
            }
            // Fold step that installs each thread-context element on the current thread and
            // records what must later be restored.
            3 -> {
                val state = arg0 as ThreadState
                val element = arg1 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // updateThreadContext returns the value to restore later. It is stored at
                    // state.i in values, and the element goes to the same index in elements, so
                    // the two arrays stay paired.
                    val slot = element.updateThreadContext(state.context)
                    val index = state.i
                    state.values[index] = slot
                    // The cursor advances only after both writes, so the next element fills the
                    // next slot in both arrays.
                    state.i = index + 1
                    @Suppress("UNCHECKED_CAST")
                    state.elements[index] = element as ThreadContextElement<Any?>
                }
                state
            }
            // Variants 4, 5 and 18 re-run a composable with the given composer and int argument.
            4 -> PrimaryComposableRestart.restart(arg0 as Composer, arg1 as Int)
            5 -> SecondaryComposableRestart.restart(arg0 as Composer, arg1 as Int)
            6 -> {
                val size = arg0 as Int
                val direction = arg1 as LayoutDirection
                // Start offset for the layout direction. Ltr gives (1 - 1) × size/2 = 0, and any
                // other direction gives (1 + 1) × size/2; for example, size 101 gives 101.
                Math.round((1 + (if (direction != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            // Saves a NavHostController's state into a Bundle that is created only when some
            // section has content, so a controller with nothing to save yields null.
            7 -> {
                arg0 as SaverScope
                val controller: NavController = arg1 as NavHostController
                val builderState = controller.impl
                val backstackIds = ArrayList<String>()
                val stateStorage = bundleOf()
                // navigators add no saved state here, so the names list stays empty
                for (entry in builderState._navigatorProvider._navigators.toMap().entries) {
                    entry.key as String
                    entry.value as Navigator<*>
                }
                var bundle: Bundle? = null
                if (backstackIds.isNotEmpty()) {
                    bundle = bundleOf()
                    stateStorage.write { putStringList("android-support-nav:controller:navigatorState:names", backstackIds) }
                    bundle.write { putSavedState("android-support-nav:controller:navigatorState", stateStorage) }
                }
                // Each back-queue entry is saved as its id, destination id, arguments (an empty
                // bundle when it has none) and the output of its saved-state registry.
                val backQueue = builderState.backQueue
                if (backQueue.isNotEmpty()) {
                    if (bundle == null) bundle = bundleOf()
                    val entryList = ArrayList<Bundle>()
                    for (entry in backQueue) {
                        val destinationId = entry.destination.id
                        val entryImpl = entry.impl
                        val args = entryImpl.arguments
                        val savedState = bundleOf()
                        // performSave writes the entry's registered state into savedState before
                        // that bundle is stored.
                        entryImpl.savedStateRegistryController.performSave(savedState)
                        val statePayload = bundleOf()
                        statePayload.write { putString("nav-entry-state:id", entry.id) }
                        statePayload.putInt("nav-entry-state:destination-id", destinationId)
                        val entryArgs = args ?: bundleOf()
                        statePayload.write { putSavedState("nav-entry-state:args", entryArgs) }
                        statePayload.write { putSavedState("nav-entry-state:saved-state", savedState) }
                        entryList.add(statePayload)
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", entryList)
                }
                // Destination ids and their ids go into two parallel collections in the map's
                // iteration order, and a null id is stored as an empty string.
                val backStackMap = builderState.backStackMap
                if (backStackMap.isNotEmpty()) {
                    if (bundle == null) bundle = bundleOf()
                    val idArray = IntArray(backStackMap.size)
                    val labels = ArrayList<String>()
                    var idx = 0
                    for ((destinationId, reason) in backStackMap) {
                        idArray[idx] = (destinationId as Number).toInt()
                        labels.add(reason as String? ?: "")
                        idx = idx + 1
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", idArray)
                    bundle.write { putStringList("android-support-nav:controller:backStackIds", labels) }
                }
                // Each named saved back stack is written under the backStackStates key plus its
                // name. The list of names goes under the bare key, so the names locate the
                // per-name lists.
                val backStackStates = builderState.backStackStates
                if (backStackStates.isNotEmpty()) {
                    if (bundle == null) bundle = bundleOf()
                    val stateNames = ArrayList<String>()
                    for ((navigatorName, backstack) in backStackStates) {
                        val name = navigatorName as String
                        stateNames.add(name)
                        val stateBundles = ArrayList<Bundle>()
                        @Suppress("UNCHECKED_CAST")
                        for (state in backstack as ArrayDeque<NavBackStackEntryState>) {
                            val navState = state.impl
                            val stateBundle = bundleOf()
                            stateBundle.write { putString("nav-entry-state:id", navState.id as String) }
                            stateBundle.putInt("nav-entry-state:destination-id", navState.destinationId)
                            val stateArgs = navState.args as Bundle? ?: bundleOf()
                            stateBundle.write { putSavedState("nav-entry-state:args", stateArgs) }
                            stateBundle.write { putSavedState("nav-entry-state:saved-state", navState.savedState as Bundle) }
                            stateBundles.add(stateBundle)
                        }
                        bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + name, stateBundles)
                    }
                    bundle.write { putStringList("android-support-nav:controller:backStackStates", stateNames) }
                }
                // The deep-link flag is written only when true, so a false flag adds nothing and
                // cannot by itself create the bundle.
                if (controller.deepLinkHandled) {
                    if (bundle == null) bundle = bundleOf()
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
                }
                bundle
            }
            // Saves a list's scroll position as a two-element list: the first visible index, then
            // its scroll offset. Variants 9 and 10 do the same.
            8 -> {
                arg0 as SaverScope
                val state = arg1 as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            9 -> {
                arg0 as SaverScope
                val state = arg1 as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            10 -> {
                arg0 as SaverScope
                val state = arg1 as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            // Every grid item spans one cell, whatever its index.
            11 -> {
                arg0 as LazyGridItemSpanScope
                arg1 as Int
                GridItemSpan(1)
            }
            // Grid counterpart of the list saver; variants 13 and 14 are identical.
            12 -> {
                arg0 as SaverScope
                val state = arg1 as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            13 -> {
                arg0 as SaverScope
                val state = arg1 as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            14 -> {
                arg0 as SaverScope
                val state = arg1 as LazyGridState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            // Saves the holder's map, or null when it is empty so that no empty entry is kept.
            15 -> {
                arg0 as SaverScope
                val existing = (arg1 as LazySaveableStateHolder).performSave()
                if (existing.isNotEmpty()) existing else null
            }
            // Pair equality in which the first components must be equal and the second components,
            // read as providers, match only by id. Two null providers match, and other provider
            // fields are ignored. Variants 21 and 23 are the same.
            16 -> {
                val first = arg0 as Pair<*, *>
                val second = arg1 as Pair<*, *>
                first.first == second.first &&
                    (first.second as Provider?)?.id == (second.second as Provider?)?.id
            }
            // Saves the scroll offset and whether the orientation is vertical, in that order.
            17 -> {
                arg0 as SaverScope
                val position = arg1 as TextFieldScrollerPosition
                listOf(position.offset, position.orientation == Orientation.Vertical)
            }
            18 -> ScreenComposableRestart.restart(arg0 as Composer, arg1 as Int)
            // Item key for a channel: a positive id is used alone, otherwise the stream id and
            // position. For example, id 0, streamId 42 and index 3 give "channel:stream-42-3".
            19 -> {
                val index = arg0 as Int
                val channel = arg1 as Channel
                "channel:" + (if (channel.id > 0L) channel.id.toString() else "stream-" + channel.streamId + "-" + index)
            }
            // Category key that joins id, trimmed name and position. For example, id 5, name "
            // News " and index 2 give "category:5:News:2", and the index keeps equal id-name pairs
            // apart.
            20 -> {
                val index = arg0 as Int
                val category = arg1 as Category
                "category:" + category.id + ":" + category.name.trim() + ":" + index
            }
            21 -> {
                val first = arg0 as Pair<*, *>
                val second = arg1 as Pair<*, *>
                first.first == second.first &&
                    (first.second as Provider?)?.id == (second.second as Provider?)?.id
            }
            // The key is the channel id alone, and the index is ignored.
            22 -> {
                arg0 as Int
                val channel = arg1 as Channel
                channel.id
            }
            23 -> {
                val first = arg0 as Pair<*, *>
                val second = arg1 as Pair<*, *>
                first.first == second.first &&
                    (first.second as Provider?)?.id == (second.second as Provider?)?.id
            }
            // Fails a pending DataStore update: its ack completes with the given cause, or with a
            // cancellation exception when there is none, and the branch returns Unit.
            24 -> {
                val message = arg0 as Message.Update<*>
                val cause = arg1 as Throwable?
                message.ack.completeExceptionally(
                    cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                )
                Unit
            }
            // Variants 25 to 28 and any unmatched value return a copy of the movie with isFavorite
            // set to the given flag, leaving the passed movie unchanged.
            25 -> (arg0 as Movie).copy(isFavorite = arg1 as Boolean)
            26 -> (arg0 as Movie).copy(isFavorite = arg1 as Boolean)
            27 -> (arg0 as Movie).copy(isFavorite = arg1 as Boolean)
            28 -> (arg0 as Movie).copy(isFavorite = arg1 as Boolean)
            else -> (arg0 as Movie).copy(isFavorite = arg1 as Boolean)
        }
    }
}
