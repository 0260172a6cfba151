/*
 * Implements one Function1 that stores up to seven captured values and, based on a kind tag fixed
 * at construction, runs one of five callbacks. The callbacks are: a navigation ContentTransform
 * builder with a per-entry z-index cache, a guide category pick guarded by a parental lock, a lazy
 * list of typed items, a playlist import launched on the IO dispatcher, and a lazy list of
 * live-timing, schedule and standings sections. Each public constructor copies its parameters into
 * the seven generic slots in its own order, and invoke casts those slots back to the same types.
 * Because the order differs per constructor, changing one constructor's forwarding means changing
 * the matching branch of invoke too. Every branch returns Unit except kind 0, which returns a
 * ContentTransform.
 */
package app.playback.flow

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.coroutine.adapters.ArityDispatcher
import kotlin.NoWhenBranchMatchedException
import app.focus.Analytics
import app.guide.ChannelSourceComposable
import app.guide.EpgUiState
import app.guide.SelectCategory
import app.pin.ActionDispatcher
import app.playback.ItemType
import app.player.coroutines.PlayerMappers
import parentalcontrol.LazyItemsSpec
import app.sports.ui.ConstructorRenderer
import app.sports.ui.DetailSection
import app.sports.ui.DriverRenderer
import app.sports.ui.F1LiveUiState
import app.sports.ui.LiveEntryRenderer
import app.sports.ui.RaceRowRenderer
import app.sports.ui.RaceTriLambda
import app.sports.ui.ResultListRenderer
import app.sports.ui.ResultRenderer
import app.sports.ui.SportsTableComposables
import app.ui.bindings.ScreenLambdaDispatcher
import app.ui.movies.IndexedItemMapper
import app.ui.movies.MappingFunction2
import app.ui.player.IndexedListAccessor
import app.ui.player.TypedItemsContent
import app.ui.provider.ImportPlaylistJob
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import com.bririro.app.vpn.VpnValueMapper
import com.bririro.domain.model.Category
import com.bririro.domain.model.sports.F1LiveTiming
import com.bririro.domain.model.sports.F1RaceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Collapsed from 5 lambdas
 */
class MultiLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val seventh: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 0 slot order is a→first, b→second, c→third, f→fourth, g→fifth, d→sixth, e→seventh.
     * Invoke reads fourth as a State holding a List, fifth as a Boolean flag, and sixth and
     * seventh as the exit and size transition factories.
     */
    constructor(
        a: MutableObjectFloatMap<String>,
        b: GroupManager,
        c: Function1<Any?, Any?>,
        d: Function1<Any?, Any?>,
        e: Function1<Any?, Any?>,
        f: State<Any?>,
        g: MutableState<Any?>
    ) : this(0, a, b, c, f, g, d, e)

    /**
     * Kind 1 slot order is a→first (view model), c→second (a numeric counter), e→third, d→fourth
     * (UI state), b→fifth (set to false on each pick), f→sixth, g→seventh. Third, sixth and
     * seventh are only used when unlock is requested.
     */
    constructor(
        a: EpgViewModel,
        b: MutableState<Any?>,
        c: MutableState<Any?>,
        d: State<Any?>,
        e: MutableState<Any?>,
        f: MutableState<Any?>,
        g: MutableState<Any?>
    ) : this(1, a, c, e, d, b, f, g)

    /**
     * Kind 2 keeps the parameters in their declared order, so slot n holds the n-th argument.
     */
    constructor(
        a: ItemType,
        b: List<Any?>,
        c: Function1<Any?, Any?>,
        d: Function0<Any?>,
        e: Analytics,
        f: Function1<Any?, Any?>,
        g: Function1<Any?, Any?>
    ) : this(2, a, b, c, d, e, f, g)

    /**
     * Kind 3 slot order is a→first (scope), b→second (context), e→third (view model), d→fourth,
     * c→fifth, f→sixth, g→seventh. The import job receives fifth, fourth, the view model, sixth
     * and seventh in that order.
     */
    constructor(
        a: CoroutineScope,
        b: Context,
        c: MutableState<Any?>,
        d: State<Any?>,
        e: ProviderSetupViewModel,
        f: MutableState<Any?>,
        g: MutableState<Any?>
    ) : this(3, a, b, e, d, c, f, g)

    /**
     * Kind 4 slot order is a→first (timing, may be null), b→second (UI state), g→third (driver row
     * callback), f→fourth (state passed to schedule rows), e→fifth (selected DetailSection),
     * c→sixth, d→seventh (the two retry callbacks).
     */
    constructor(
        a: F1LiveTiming?,
        b: F1LiveUiState,
        c: Function0<Any?>,
        d: Function0<Any?>,
        e: MutableState<Any?>,
        f: MutableState<Any?>,
        g: Function1<Any?, Any?>
    ) : this(4, a, b, g, f, e, c, d)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // The public constructors only produce kinds 0 to 4, so the else branch handles kind 4.
        when (kind) {
            0 -> {
                val combinedInput = input as AnimatedContentTransitionScope<NavBackStackEntry>

                // A custom transform is built only when the initial back-stack entry is in the
                // list held by fourth. Transitions from any other entry get no enter or exit
                // animation.
                return if (((fourth as State<*>).value as List<*>).contains(combinedInput.initialState)) {
                    val currentKey = combinedInput.initialState.id
                    val scoreCache = first as MutableObjectFloatMap<String>
                    // An entry seen for the first time is stored with score 0 before any
                    // adjustment, so the cache gains a key for every initial entry that passes the
                    // check.
                    var currentScore = scoreCache.getOrPut(currentKey) { 0f }

                    // Moving to another entry shifts its z-index by one layer
                    if (combinedInput.targetState.id != combinedInput.initialState.id) {
                        // During a pop the score always drops by one. During forward navigation it
                        // drops when the flag in fifth is true and rises otherwise. For example,
                        // from score 2 a forward move with the flag false gives the target 3,
                        // which draws above, while a pop gives 1.
                        if (!(second as GroupManager).isPop.value) {
                            if ((fifth as MutableState<*>).value as Boolean) {
                                currentScore--
                            } else {
                                currentScore++
                            }
                        } else {
                            currentScore--
                        }
                    }

                    // The target id receives the adjusted score, so the next transition starting
                    // from that entry begins from this value. When the initial and target ids are
                    // equal, the unchanged score is written back.
                    scoreCache[combinedInput.targetState.id] = currentScore

                    // The enter, exit and size factories (constructor parameters c, d and e) each
                    // receive the same scope. The size transform may be null, and ContentTransform
                    // accepts that.
                    val mappedResult1 = (third as Function1<Any?, Any?>)(combinedInput) as EnterTransition
                    val mappedResult2 = (sixth as Function1<Any?, Any?>)(combinedInput) as ExitTransition
                    val mappedResult3 = (seventh as Function1<Any?, Any?>)(combinedInput) as SizeTransform?

                    ContentTransform(mappedResult1, mappedResult2, currentScore, mappedResult3)
                } else {
                    // Fallback pair with no animation in either direction. No z-index is set and
                    // the cache is not touched.
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
            1 -> {
                val category = input as Category
                (fifth as MutableState<Any?>).value = false
                val returnSlotState = second as MutableState<Any?>
                // The counter in second goes up by one on every pick, locked or not. Its value
                // must be a Number, otherwise the cast throws, and it is truncated to Int before
                // adding.
                returnSlotState.value = (returnSlotState.value as Number).toInt() + 1

                // Whether the category is locked depends on the category and the parental-control
                // level read from the current EpgUiState in fourth at call time.
                val isSecurityResult = ChannelSourceComposable.isCategoryLocked(
                    category,
                    ((fourth as State<*>).value as EpgUiState).parentalControlLevel
                )

                if (isSecurityResult) {
                    // For a locked category, the selection is wrapped as a SelectCategory and
                    // passed with three states to requestUnlock. The view model is not called on
                    // this path.
                    val returnSlot = SelectCategory(category)
                    ChannelSourceComposable.requestUnlock(
                        third as MutableState<Any?>,
                        sixth as MutableState<Any?>,
                        seventh as MutableState<Any?>,
                        returnSlot
                    )
                } else {
                    val categoryName: String = category.name
                    val categoryId: Long = category.id
                    val categoryCount: Int = category.count
                    // Logs name, id and channel count at info level under the GuideCat tag, only
                    // for unlocked selections.
                    Log.i("GuideCat", "category selected: name=$categoryName" + " id=" + categoryId + " channels=" + categoryCount)
                    // The view model selects by id only. The category's name and count are used
                    // only in the log line.
                    val categoryId2: Long = category.id
                    (first as EpgViewModel).selectCategory(categoryId2)
                }
                // The category callback returns Unit whichever path ran.
                return Unit
            }
            2 -> {
                val lazyListScope = input as LazyListScope

                // The odd local names stand as they are; what matters is the slot mapping. The
                // fifth slot is an Analytics instance, and the sixth and seventh slots are the two
                // Function1 values passed to TypedItemsContent.
                val itemsKey = first as ItemType
                val items = second as List<Any?>
                val hasFile = third as Function1<Any?, Any?>
                val isEpisodeWatched = fourth as Function0<Any?>
                val getEpisodeDurationMs = fifth as Analytics
                val isCatchupEpisode = sixth as Function1<Any?, Any?>
                val shouldPreferCatchupEpisode = seventh as Function1<Any?, Any?>

                // Only the TEXT item type adds a single leading item before the list. Other types
                // start directly with the per-item rows.
                if (itemsKey == ItemType.TEXT) {
                    val kiTrigger = ScreenLambdaDispatcher(items, hasFile, isEpisodeWatched, getEpisodeDurationMs, 8)
                    lazyListScope.item(
                        content = composableLambdaInstance(-1281188542, true, kiTrigger)
                    )
                }

                // The key and content-type lambdas both index into the same items list, so the
                // list must not change size between building the scope and rendering it.
                val keyMapper = PlayerMappers(29)
                val size = items.size
                val gTask = IndexedItemMapper(keyMapper, 10, items)
                val iDispatcher = IndexedListAccessor(7, items)
                // Items is passed twice, in the first and seventh positions, so both parameters
                // see the same list.
                val endStream = TypedItemsContent(
                    items,
                    itemsKey,
                    isCatchupEpisode,
                    shouldPreferCatchupEpisode,
                    hasFile,
                    isEpisodeWatched,
                    items,
                    getEpisodeDurationMs
                )

                // Uses the count-based items overload: size rows, gTask as the key function,
                // iDispatcher as the content-type function and endStream as the row content.
                lazyListScope.items(
                    size,
                    gTask,
                    iDispatcher,
                    composableLambdaInstance(802480018, true, endStream)
                )
                // The list builder returns Unit after registering the optional header and the
                // rows.
                return Unit
            }
            3 -> {
                // A null Uri does nothing and returns Unit, so no job is launched.
                val playlistUri = input as Uri?
                if (playlistUri != null) {
                    val coroutineScope = first as CoroutineScope
                    val viewModel = third as ProviderSetupViewModel
                    val ioDispatcher = Dispatchers.IO
                    val hardware = second as Context
                    val job = ImportPlaylistJob(
                        hardware,
                        playlistUri,
                        fifth as MutableState<Any?>,
                        fourth as State<Any?>,
                        viewModel,
                        sixth as MutableState<Any?>,
                        seventh as MutableState<Any?>,
                        null
                    )
                    // The import runs in the given scope on Dispatchers.IO. It is cancelled with
                    // that scope, and its states are the only way its results reach the caller.
                    coroutineScope.launch(ioDispatcher, block = job)
                }

                // Returns Unit right after launching, without waiting for the import to finish.
                return  Unit
            }
            else -> {
                // The sections always come in this order: header, then live, next-race or
                // season-complete block, then section toggle, then the body for the selected
                // section. Each static key appears at most once per pass because the branches
                // exclude each other.
                val lazyListScope = input as LazyListScope
                val onRetryData = sixth as Function0<Any?>
                val onRetryUpcoming = seventh as Function0<Any?>
                val timing = first as F1LiveTiming?
                val uiState = second as F1LiveUiState
                val kiTrigger = ScreenLambdaDispatcher(
                    timing,
                    uiState,
                    onRetryData,
                    onRetryUpcoming,
                    16
                )
                // The header item keyed watch-f1 is always added first. It receives the timing,
                // the UI state and both retry callbacks.
                lazyListScope.item(
                    key = "watch-f1",
                    content = composableLambdaInstance(-397953541, true, kiTrigger)
                )
                // Live timing takes precedence over the next race, and the next race over the
                // season-complete notice. The season-complete notice needs seasonComplete true and
                // a non-null last race. If none of the three applies, no block is added.
                if (timing != null) {
                    val raceRowRenderer = ArityDispatcher(16, timing)
                    lazyListScope.item(
                        key = "live-header",
                        content = composableLambdaInstance(744594070, true, raceRowRenderer)
                    )
                    val cCells = SportsTableComposables.emptyStateItem
                    lazyListScope.item(
                        key = "live-columns",
                        content = cCells
                    )
                    // Live entries become one row each, between the column header and the legend,
                    // with keys and content types derived from the entries list.
                    val entries = timing.entries
                    val keyMapper = MappingFunction2(25)
                    val size = entries.size
                    val gTask = LazyItemsSpec(keyMapper, 4, entries)
                    val iDispatcher = IndexedListAccessor(29, entries)
                    val itemOrNull = LiveEntryRenderer(entries)
                    val endStream = composableLambdaInstance(2039820996, true, itemOrNull)
                    lazyListScope.items(
                        size,
                        gTask,
                        iDispatcher,
                        endStream
                    )
                    // The legend item is added after the live rows, only when timing is present.
                    lazyListScope.item(
                        key = "live-legend",
                        content = SportsTableComposables.refreshItem
                    )
                } else if (uiState.nextRace != null) {
                    // When there is no live timing but a next race exists, a single next-race item
                    // rendered from the whole UI state is added.
                    val raceRowRenderer = ArityDispatcher(17, uiState)
                    lazyListScope.item(
                        key = "next-race",
                        content = composableLambdaInstance(-495897193, true, raceRowRenderer)
                    )
                } else if (uiState.seasonComplete && uiState.lastRace != null) {
                    val cCells = SportsTableComposables.loadingItem
                    lazyListScope.item(
                        key = "season-complete",
                        content = cCells
                    )
                }
                // The toggle item is bound to the selected-section state in fifth. That same state
                // is read right after, so changing the toggle rebuilds the body below it.
                val selected = fifth as MutableState<Any?>
                val itemsKey = ActionDispatcher(selected, 12)
                lazyListScope.item(
                    key = "toggle",
                    content = composableLambdaInstance(383103346, true, itemsKey)
                )
                // The body is chosen by DetailSection ordinal 0 to 3. Any other ordinal throws
                // NoWhenBranchMatchedException.
                when ((selected.value as DetailSection).ordinal) {
                    0 -> {
                        // The last-race header is added only when a last race exists. The results
                        // table below is independent of it.
                        val lastRace = uiState.lastRace
                        if (lastRace != null) {
                            val stopTrigger = RaceTriLambda(lastRace, 0)
                            lazyListScope.item(
                                key = "last-race-header",
                                content = composableLambdaInstance(360523326, true, stopTrigger)
                            )
                        }
                        val results = uiState.results
                        // An empty results list gives a single placeholder item instead of the
                        // column header and rows.
                        if (results.isEmpty()) {
                            val cCells = SportsTableComposables.headerRowItem
                            lazyListScope.item(
                                key = "results-empty",
                                content = cCells
                            )
                        } else {
                            val tableHeader = SportsTableComposables.retryItem
                            lazyListScope.item(
                                key = "results-columns",
                                content = tableHeader
                            )
                            val keyMapper = MappingFunction2(26)
                            val size = results.size
                            val gTask = LazyItemsSpec(keyMapper, 5, results)
                            // Results use ResultRenderer for content types, unlike the other
                            // sections, which use IndexedListAccessor.
                            val iDispatcher = ResultRenderer(0, results)
                            val slice = ResultListRenderer(results)
                            val endStream = composableLambdaInstance(2039820996, true, slice)
                            lazyListScope.items(
                                size,
                                gTask,
                                iDispatcher,
                                endStream
                            )
                            // Scans results in order and adds the legend item once, on the first
                            // result with fastestLap set. The break stops the scan, so the key is
                            // not registered twice.
                            if (results.isNotEmpty()) {
                                val resultslUnboundedIterator = results.iterator()
                                while (true) {
                                    if (!resultslUnboundedIterator.hasNext()) {
                                        break
                                    }
                                    if ((resultslUnboundedIterator.next() as F1RaceResult).fastestLap) {
                                        val resultsLegend = SportsTableComposables.errorItem
                                        lazyListScope.item(
                                            key = "results-legend",
                                            content = resultsLegend
                                        )
                                        break
                                    }
                                }
                            }
                        }
                    }
                    1 -> {
                        // An empty schedule gives a single placeholder. Otherwise a header item
                        // comes before one row per scheduled race.
                        if (uiState.schedule.isEmpty()) {
                            val itemsKey = SportsTableComposables.progressItem
                            lazyListScope.item(
                                key = "schedule-empty",
                                content = itemsKey
                            )
                        } else {
                            val timingStateFlow = SportsTableComposables.standingsItem
                            lazyListScope.item(
                                key = "schedule-tz",
                                content = timingStateFlow
                            )
                            val pageIcon = VpnValueMapper(12)
                            val entries = uiState.schedule
                            val size = entries.size
                            val gTask = LazyItemsSpec(pageIcon, 2, entries)
                            val iDispatcher = IndexedListAccessor(27, entries)
                            // Each schedule row receives the whole UI state and the state held in
                            // fourth, along with the entries list.
                            val raceRowRenderer = fourth as MutableState<Any?>
                            val slice = RaceRowRenderer(entries, uiState, raceRowRenderer)
                            val endStream = composableLambdaInstance(802480018, true, slice)
                            lazyListScope.items(
                                size,
                                gTask,
                                iDispatcher,
                                endStream
                            )
                        }
                    }
                    2 -> {
                        // An empty driver standings list gives only a placeholder. Otherwise the
                        // column header, the rows and then the hint item are added.
                        if (uiState.driverStandings.isEmpty()) {
                            val itemsKey = SportsTableComposables.scheduleItem
                            lazyListScope.item(
                                key = "drivers-empty",
                                content = itemsKey
                            )
                        } else {
                            val headerRowItem = SportsTableComposables.fixturesItem
                            lazyListScope.item(
                                key = "drivers-columns",
                                content = headerRowItem
                            )
                            val keyMapper = VpnValueMapper(13)
                            val drivers = uiState.driverStandings
                            val size = drivers.size
                            val gTask = LazyItemsSpec(keyMapper, 3, drivers)
                            val iDispatcher = IndexedListAccessor(28, drivers)
                            // Each driver row is given the callback from third, the constructor's
                            // g parameter.
                            val raceRowRenderer = third as Function1<Any?, Any?>
                            val itemOrNull = DriverRenderer(drivers, raceRowRenderer)
                            val endStream = composableLambdaInstance(802480018, true, itemOrNull)
                            lazyListScope.items(
                                size,
                                gTask,
                                iDispatcher,
                                endStream
                            )
                            // The drivers hint comes after the driver rows and only when the
                            // standings are not empty.
                            lazyListScope.item(
                                key = "drivers-hint",
                                content = SportsTableComposables.tableHeaderItem
                            )
                        }
                    }
                    3 -> {
                        // An empty constructor standings list gives a placeholder. Otherwise a
                        // column header and one row per entry are added, with no trailing item.
                        if (uiState.constructorStandings.isEmpty()) {
                            val itemsKey = SportsTableComposables.teamListItem
                            lazyListScope.item(
                                key = "constructors-empty",
                                content = itemsKey
                            )
                        } else {
                            val playersItem = SportsTableComposables.playersItem
                            lazyListScope.item(
                                key = "constructors-columns",
                                content = playersItem
                            )
                            val pageIcon = VpnValueMapper(14)
                            val h = uiState.constructorStandings
                            val size = h.size
                            val gTask = LazyItemsSpec(pageIcon, 1, h)
                            val iDispatcher = IndexedListAccessor(26, h)
                            val slice = ConstructorRenderer(h)
                            val endStream = composableLambdaInstance(802480018, true, slice)
                            lazyListScope.items(
                                size,
                                gTask,
                                iDispatcher,
                                endStream
                            )
                        }
                    }
                    else -> {
                        // Reached only if DetailSection gains an ordinal beyond 3 that is not
                        // handled here.
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The timing list builder returns Unit once every section for the current state is
                // registered.
                return Unit
            }
        }
    }
}
