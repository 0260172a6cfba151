/*
 * Implements one zero-argument callback type whose behaviour is picked by an integer `kind`, with
 * two captured values, `target` and `arg`, cast back to the types each case expects. The secondary
 * constructors fix the kind and arrange their parameters into `target` and `arg`. `invoke` uses a
 * single `when` to route each kind to its own work: navigation back-stack edits, focus requests,
 * text-field state updates, link and URL opening, favourite toggling, multi-view reset and paging
 * limits. Action cases return Unit, while the others return a computed value such as a Boolean, a
 * File, an offset, styled text or a transformed text. The instance keeps no mutable state of its
 * own; changes go to the captured holders.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.fantasy.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import androidx.compose.ui.unit.round
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.textclassifier.TextClassification
import app.browse.BrowseUiState
import app.guide.EpgUiState
import app.movies.AddFavoriteTask
import app.movies.RemoveFavoriteTask
import app.multiview.MultiViewUiState
import com.bririro.app.fantasy.yahoo.AwaitingUser
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.app.vpn.VpnViewModel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Program
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.Season
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.viewModelScope

/**
 * Zero-argument callback shared by many call sites: [kind] selects the behaviour,
 * [target] and [arg] hold the captured values.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : () -> Any? {

    /**
     * Creates kind 2 with the navigator state as target and the entry as arg; `pad` is not used.
     */
    constructor(stack: androidx.navigation.NavigatorState, index: androidx.navigation.NavBackStackEntry, pad: Boolean) :
        this(stack, 2, index)

    /**
     * Creates kind 10 with the link range as target and the URI handler as arg; `linkScope` is not
     * used.
     */
    internal constructor(linkScope: androidx.compose.foundation.text.TextLinkScope?, link: androidx.compose.ui.text.AnnotatedString.Range<*>, context: androidx.compose.ui.platform.UriHandler) :
        this(link, 10, context)

    /**
     * Creates kind 14, storing the navigate callback as target and the view model as arg, the
     * reverse of the parameter order.
     */
    constructor(vm: HomeViewModel, navigate: (String) -> Unit) :
        this(navigate, 14, vm)

    /**
     * Each case casts `target` and `arg` to fixed types, so a value built with the wrong kind
     * fails with ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as (String) -> Any?)((arg as SelectionChipData).key)
                Unit
            }
            1 -> {
                (arg as androidx.compose.runtime.MutableState<Any?>).value = null
                (target as VpnViewModel).connect()
                Unit
            }
            // Under the back-stack lock, `takeWhile` keeps only the entries before the first one
            // equal to `index`, dropping that entry and all after it; if `index` is absent the
            // list is left whole.
            2 -> {
                val stack = target as androidx.navigation.NavigatorState
                val index = arg as androidx.navigation.NavBackStackEntry
                synchronized(stack.backStackLock) {
                    val backStack = stack._backStack
                    // Keep the entries above the given one.
                    val trimmed = (backStack.value as Iterable<*>).takeWhile { it as androidx.navigation.NavBackStackEntry != index }
                    backStack.value = trimmed as List<androidx.navigation.NavBackStackEntry>
                }
                Unit
            }
            3 -> {
                val holder = target as androidx.compose.ui.platform.SoftwareKeyboardController?
                if (holder != null) {
                    holder.hide()
                }
                (arg as () -> Any?)()
                Unit
            }
            4 -> {
                (target as androidx.navigation.compose.ComposeNavigator).popBackStack(arg as androidx.navigation.NavBackStackEntry, false)
                Unit
            }
            // An empty map returns Unit before logging; any exception from `requestFocus` is
            // swallowed by `runCatching`.
            5 -> {
                val route = arg as String
                val requesters = target as Map<String, Any?>
                // Exact route first, then a key matched against the route, then any requester.
                val requester = requesters[route] as androidx.compose.ui.focus.FocusRequester?
                    ?: requesters.entries.firstOrNull { route.equals(it.key, false) }?.value as androidx.compose.ui.focus.FocusRequester?
                    ?: requesters.values.firstOrNull() as androidx.compose.ui.focus.FocusRequester?
                    ?: return Unit
                Log.i("BackFocus", "AppScreenScaffold requestFocus route=$route requesterKeys=${requesters.keys}")
                runCatching { requester.requestFocus() }
                Unit
            }
            6 -> {
                // Builds a grid item provider from the current interval content, keyed over the
                // state's nearest visible index range.
                val row = (target as androidx.compose.runtime.DerivedState<*>).value as androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
                val focusTargets = arg as androidx.compose.foundation.lazy.grid.LazyGridState
                val items = focusTargets.scrollPosition.nearestRangeState.value as kotlin.ranges.IntRange
                val stableItems = androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(items, row)
                androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl(focusTargets, row, stableItems)
            }
            7 -> {
                val rowState = target as androidx.compose.runtime.saveable.SaveableStateRegistry
                val focusRequester = arg as androidx.compose.runtime.saveable.SaveableStateHolder
                // The saveable holder starts with an empty restored-values map and wraps the given
                // parent holder.
                androidx.compose.foundation.lazy.layout.LazySaveableStateHolder(rowState, emptyMap(), focusRequester)
            }
            // Writes the new value only when its selection or its composition differs from the
            // stored one. For example, the same selection (2,2) with composition null against a
            // stored (3,5) replaces it, while identical selection and composition leave the state
            // untouched.
            8 -> {
                val item = target as androidx.compose.ui.text.input.TextFieldValue
                val scrollY = arg as androidx.compose.runtime.MutableState<Any?>
                val selection = (scrollY.value as androidx.compose.ui.text.input.TextFieldValue).selection
                if (item.selection == selection) {
                    if (item.composition != (scrollY.value as androidx.compose.ui.text.input.TextFieldValue).composition) {
                        scrollY.value = item
                    }
                } else {
                    scrollY.value = item
                }
                Unit
            }
            // Runs every annotator in list order on one builder over the current text, stores the
            // styled result back in the scope and returns it. The `arg` text is returned only when
            // the scope is null or no text results.
            9 -> {
                val state = target as androidx.compose.foundation.text.TextLinkScope?
                if (state != null) {
                    val updaters = state.annotators
                    val text: androidx.compose.ui.text.AnnotatedString? = if (updaters.isEmpty()) {
                        state.text
                    } else {
                        val builder = androidx.compose.foundation.text.TextAnnotatorScope(state.text)
                        for (i in 0 until updaters.size) {
                            (updaters[i] as (androidx.compose.foundation.text.TextAnnotatorScope) -> Any?)(builder)
                        }
                        builder.styledText
                    }
                    if (text != null) state.text = text
                    if (text != null) {
                        return text
                    }
                }
                arg as androidx.compose.ui.text.AnnotatedString
            }
            // URL links open through an ACTION_VIEW intent from the handler's context. A missing
            // activity becomes an IllegalArgumentException, which the outer catch drops, and
            // clickable links do nothing here.
            10 -> {
                val link = target as androidx.compose.ui.text.AnnotatedString.Range<*>
                val context = arg as androidx.compose.ui.platform.UriHandler
                when (val uri = link.item) {
                    is androidx.compose.ui.text.LinkAnnotation.Url -> try {
                        val url = uri.url
                        val handler = context as androidx.compose.ui.platform.AndroidUriHandler
                        try {
                            handler.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            throw IllegalArgumentException("Can't open " + url + '.', e)
                        }
                    } catch (e: IllegalArgumentException) {
                        // A link that cannot be opened is ignored.
                    }
                    is androidx.compose.ui.text.LinkAnnotation.Clickable -> {}
                }
                Unit
            }
            11 -> {
                val program = target as Program
                val startTime = program.startTime
                val endTime = program.endTime
                val timeMs = ((arg as androidx.compose.runtime.State<*>).value as Number).toLong()
                // Half-open interval: with start 1000 and end 2000, a time of 1999 is inside and
                // 2000 is not.
                startTime <= timeMs && timeMs < endTime
            }
            12 -> {
                val uiState = target as androidx.compose.runtime.State<*>
                Log.i(
                    "GuideCat",
                    "overlay open: categories=" + (uiState.value as EpgUiState).categories.size +
                        " selectedId=" + (uiState.value as EpgUiState).selectedCategoryId
                )
                (arg as androidx.compose.runtime.MutableState<Any?>).value = true
                Unit
            }
            // A null or blank pairing URL opens nothing.
            13 -> {
                val context = target as Context
                (arg as AwaitingUser).pairing.url
                    ?.takeUnless { it.isBlank() }
                    ?.let { url ->
                        val parsed = Uri.parse(url)
                        // Tries a Custom Tab first, and any exception there turns into `false`
                        // rather than propagating.
                        val success = runCatching {
                            val builder = androidx.browser.customtabs.CustomTabsIntent.Builder()
                            builder.setShowTitle(true)
                            val customTabs = builder.build()
                            val intent = customTabs.intent
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setData(parsed)
                            context.startActivity(intent, customTabs.startAnimationBundle)
                            true
                        }.getOrDefault(false)
                        if (!success) {
                            // Fall back to a plain view intent; only a missing handler is tolerated.
                            val failure = runCatching {
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, parsed)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }.exceptionOrNull()
                            // After the fallback, an ActivityNotFoundException is dropped and any
                            // other failure is rethrown to the caller.
                            if (failure != null && failure !is ActivityNotFoundException) {
                                throw failure
                            }
                        }
                    }
                Unit
            }
            14 -> {
                val vm = arg as HomeViewModel
                // Both view-model resets run before navigating to the "multi_view" route.
                vm.prepareForNavigation()
                vm.resetTransientState()
                (target as (String) -> Any?)("multi_view")
                Unit
            }
            15 -> {
                val layoutInfo = (target as androidx.compose.foundation.lazy.LazyListState).layoutInfo
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull() as androidx.compose.foundation.lazy.LazyListItemInfo?
                val lastIndex = lastVisible?.index ?: -1
                // Near the end of a list that can still grow.
                if ((((arg as androidx.compose.runtime.State<*>).value) as BrowseUiState).hasMore) {
                    val total = layoutInfo.totalItemsCount
                    // Paging trigger with a five-item margin: with 50 items and the last visible
                    // index 45 it returns true, at 44 false. An empty list (total 0) or no visible
                    // items (index -1) never triggers, and `hasMore` false always returns false.
                    total > 0 && lastIndex >= total - 5
                } else {
                    false
                }
            }
            16 -> {
                // Evaluates the supplier now and stores its result in the shared ref, replacing
                // any earlier element.
                val value = (arg as () -> Any?)()
                (target as Ref.ObjectRef<Any?>).element = value
                Unit
            }
            17 -> {
                (target as androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem).onClick.invoke(arg as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession)
                Unit
            }
            18 -> {
                val coordinates = (arg as () -> Any?)() as androidx.compose.ui.layout.LayoutCoordinates
                // The menu position for the resolved coordinates is rounded to an integer offset.
                val size = (target as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider).position(coordinates).round()
                size
            }
            19 -> {
                val classification = arg as TextClassification
                val text = classification.text
                // The request code comes from the text's hash, or 0 when there is no text, so
                // equal texts share a request code.
                val requestCode = text?.hashCode() ?: 0
                val intent = classification.intent
                val pending = PendingIntent.getActivity(target as Context, requestCode, intent, 201326592)
                // From API 34 the send allows a background activity start and a CanceledException
                // is only logged; on older versions the plain send is not wrapped, so that
                // exception reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pending.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pending error: $e")
                    }
                } else {
                    pending.send()
                }
                Unit
            }
            20 -> {
                val movie = target as Movie
                val favorite = movie.isFavorite
                val vm = arg as MoviesViewModel
                // The favourite flag is read once at the time of the call, so the launched task is
                // the opposite of the movie's current state.
                if (favorite) {
                    vm.viewModelScope.launch(block = RemoveFavoriteTask(movie, vm, null))
                } else {
                    vm.viewModelScope.launch(block = AddFavoriteTask(movie, vm, null))
                }
                Unit
            }
            21 -> {
                val context = target as Context
                val fileName = "user_preferences" + ".preferences_pb"
                // Only builds the path under the app files directory; no file is created or read.
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            22 -> {
                val vm = target as MultiViewViewModel
                // Stops playback, resets the slot list to four nulls and clears the ui state
                // fields through copyWith, then runs the `arg` callback last so it sees the reset
                // state.
                vm.stopAll()
                val slots = vm.slotStore.slots
                val emptySlots = ArrayList<Any?>(4)
                for (i in 0 until 4) {
                    emptySlots.add(null)
                }
                slots.value = emptySlots
                val uiState = vm.uiState
                uiState.value = (
                    // (StateFlowImpl.updateState(null, value) = the value setter)
                    MultiViewUiState.copyWith(
                        uiState.value as MultiViewUiState, null, false, null, null, null, null, null, 0, 4063
                    )
                )
                (arg as () -> Any?)()
                Unit
            }
            23 -> {
                (arg as androidx.compose.runtime.MutableState<Any?>).value = null
                (target as DynamicMultiViewViewModel).selectSlot(null)
                Unit
            }
            24 -> {
                (target as (Any?) -> Any?)(null)
                (arg as () -> Any?)()
                Unit
            }
            25 -> {
                val field = target as androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
                field.textFieldState.visualText
                // The factor is 1 only when the node is attached and its window has focus,
                // otherwise 2.
                val factor = if (field.isAttached && (field.currentValueOf(androidx.compose.ui.platform.LocalWindowInfo) as androidx.compose.ui.platform.LazyWindowInfo).isWindowFocused) 1 else 2
                // The sign flips on every call.
                val sign = arg as Ref.IntRef
                val current = sign.element
                sign.element = current * -1
                // Returns the factor times the sign read before the flip. Starting from 1 with
                // focus, calls yield 1, -1, 1; without focus they yield 2, -2.
                factor * current
            }
            26 -> {
                // Focus is requested only when the field is not already focused and the focusable
                // node is attached.
                if (!(target as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState).isFocused) {
                    val field = (arg as androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode).focusableNode
                    if (field.isAttached) {
                        field.focusTargetNode.requestFocus()
                    }
                }
                Unit
            }
            27 -> {
                val state = target as androidx.compose.foundation.text.input.internal.TransformedTextFieldState
                val text = state.textFieldState.value
                val value = state.selectionWedgeAffinity
                val mapping = androidx.compose.foundation.text.input.internal.OffsetMappingCalculator()
                val builder = StringBuilder()
                var changed = false
                var offset = 0
                // Line feeds become spaces and carriage returns become U+FEFF; the offset mapping records each change.
                while (offset < text.length) {
                    val codePoint = Character.codePointAt(text, offset)
                    val replaced = when (codePoint) {
                        10 -> 32
                        13 -> 65279
                        else -> codePoint
                    }
                    val charCount = Character.charCount(codePoint)
                    if (replaced != codePoint) {
                        mapping.recordEditOperation(builder.length, builder.length + charCount, Character.charCount(replaced))
                        changed = true
                    }
                    builder.appendCodePoint(replaced)
                    offset += charCount
                }
                val filtered = builder.toString()
                val sequence: CharSequence = if (changed) filtered else text
                // When nothing was replaced the original text is kept and null is returned.
                // Otherwise the selection and any composition are mapped through the recorded
                // edits using the wedge affinity.
                if (sequence !== text) {
                    val selection = androidx.compose.foundation.text.input.internal.TransformedTextFieldState.mapToTransformed(text.selection, mapping, value)
                    val composition = text.composition
                    val mappedComposition = if (composition != null) {
                        androidx.compose.foundation.text.input.internal.TransformedTextFieldState.mapToTransformed(composition, mapping, value)
                    } else {
                        null
                    }
                    androidx.compose.foundation.text.input.internal.TransformedTextFieldState.TransformedText(androidx.compose.foundation.text.input.TextFieldCharSequence(sequence, selection, mappedComposition), mapping)
                } else {
                    null
                }
            }
            28 -> {
                (target as (Any?) -> Any?)(arg as ProviderEpgSyncMode)
                Unit
            }
            else -> {
                val row = arg as androidx.compose.runtime.MutableState<Any?>
                // Grows the shown-episode count by 100 and caps it at the season's episode count.
                // With 230 episodes, 100 becomes 200 and 200 becomes 230.
                val next = (row.value as Number).toInt() + 100
                val limit = (target as Season).episodes.size
                row.value = if (next > limit) limit else next
                Unit
            }
        }
    }
}
