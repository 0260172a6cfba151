@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.futures

import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.actions.ActivityAction
import app.callbacks.ItemCallback
import app.canvas.CanvasPaint
import app.canvas.PaintHolder
import app.classification.IdleState
import app.classification.IntervalEntry
import app.lazylist.SpanLambda as MatchLambda
import app.compose.ComposeEventScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.convert.ValueAdapter
import app.data.program.ProgramRepositoryImpl
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.util.CategoryFilterHelper
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.AndroidPath
import app.library.browse.CombinedSourceViewModel
import androidx.compose.foundation.lazy.LazyListState
import app.lazylist.ItemContentLambda
import app.library.browse.EspnSportsRepository
import app.library.browse.FavoritesRepositoryImpl
import app.navigation.ActionFactory
import app.navigation.PinStateUtils
import app.nodes.FlagNode
import app.nodes.PlaybackCollector
import androidx.compose.ui.node.LayoutNodeDrawScope
import app.render.KeyedNodeSetter
import app.render.NodeSetter
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.SportsRepository
import app.resources.ManagedResource
import app.schedule.ProgramRepository
import app.sync.ProviderSyncRequest
import app.sync.ProviderSyncRequestImpl
import app.tiles.ReleaseTilesJob
import app.types.ContentTypeLambda
import app.ui.UiElement
import app.util.DefaultResult
import com.bririro.app.SystemCompat
import com.bririro.data.remote.stalker.StalkerDataSource
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Program
import com.bririro.domain.model.sports.LeagueRef
import java.util.concurrent.ExecutorService

/**
 * Return the concatenation of three strings.
 * @param a first string
 * @param b second string
 * @param c third string
 */
fun concatThree(a: String, b: String, c: String): String {
    // Any empty argument adds nothing, so the result is the other two joined.
    val result = a + b + c
    return result
}

/**
 * Append the string representation of [value] to a fresh StringBuilder
 * seeded with [prefix].
 * @param value value to append
 * @param prefix initial buffer contents
 * @param mid first suffix string
 * @param suffix second suffix string
 */
fun newSuffixedBuilder(value: Long, prefix: String, mid: String, suffix: String): StringBuilder {
    val sb = StringBuilder(prefix)
    sb.append(mid)
    sb.append(suffix)
    // The value goes last, after both suffix strings, despite its position first in the parameter
    // list.
    sb.append(value)
    return sb
}

/**
 * Returns an empty list.
 * @param dummy ignored argument
 */
fun createEmptyList(dummy: Any?): ArrayList<Any?> {
    dummy.let {
        // A new list is returned on each call, so callers may change it without affecting others.
        return ArrayList()
    }
}

/**
 * Applies [auxView] with [otherId] to [primary], then [oldTileWidth] to [secondary].
 */
fun syncTargets(otherId: Int, primary: ActionFactory, auxView: KeyedNodeSetter, secondary: ActionFactory, oldTileWidth: NodeSetter) {
    PinStateUtils.setWithKey(primary, otherId, auxView)
    PinStateUtils.set(secondary, oldTileWidth)
}

/**
 * Closes [d] when it is AutoCloseable, otherwise shuts it down as an executor.
 * Any other type throws IllegalArgumentException.
 * @param d resource to close
 */
fun closeResource(d: ManagedResource) {
    try {
        // AutoCloseable is checked first, so a resource that is both closeable and an executor is
        // closed rather than shut down.
        if (d is AutoCloseable) {
            d.close()
            return
        }
        // Anything neither closeable nor an executor is rejected with IllegalArgumentException.
        if ((d as Any) !is ExecutorService) {
            throw IllegalArgumentException()
        }
        SystemCompat.shutdownAndAwait(d as ExecutorService)
    } catch (cause: Throwable) {
        // Every failure is rethrown unchanged; the catch adds no handling.
        throw cause
    }
}

/**
 * Throws ClassCastException unless [obj] is null.
 * @param obj value to check
 */
fun requireNullObject(obj: Any?) {
    // Any non-null value fails, whatever its type.
    if (obj != null) {
        throw ClassCastException()
    }
}

/**
 * Append an int, a string, an int and a string in that order.
 * @param sb destination builder
 * @param first first value
 * @param sep1 separator 1
 * @param second second value
 * @param sep2 separator 2
 */
fun appendMixedFirstInt(sb: StringBuilder, first: Int, sep1: String, second: Int, sep2: String) {
    sb.append(first)
    sb.append(sep1)
    sb.append(second)
    sb.append(sep2)
}

/**
 * Append a string, an int, a string and an int in that order.
 * @param sb destination builder
 * @param first first value
 * @param second second value
 * @param third third value
 * @param fourth fourth value
 */
fun appendMixedFirstString(sb: StringBuilder, first: String, second: Int, third: String, fourth: Int) {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
}

/**
 * Append four string tokens without separators.
 * @param sb destination builder
 * @param first first token
 * @param second second token
 * @param third third token
 * @param fourth fourth token
 */
fun appendFourStrings(sb: StringBuilder, first: String, second: String, third: String, fourth: String) {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
}

/**
 * Wrap a [CanvasPaint] into a [PaintHolder] and deliver it to [collector].
 * @param paint value to wrap
 * @param collector target collector
 */
fun emitWrappedResult(paint: CanvasPaint, collector: ReleaseTilesJob) {
    collector.accept(PaintHolder(paint))
}

/**
 * Checks whether [set] contains [timestamp].
 * @param timestamp value to check for
 * @param set set to search in
 */
fun containsLongValue(timestamp: Long, set: Set<Long>): Boolean {
    return set.contains(timestamp)
}

/**
 * Calls [FavoritesRepositoryImpl.removeFavorite] with both ids, [type] and a null extra argument.
 * @param repo repository to query
 * @param profileId first id
 * @param groupId second id
 * @param type content type
 */
suspend fun queryContentByType(repo: FavoriteRepository, profileId: Long, groupId: Long, type: ContentType): Any? {
    return (repo as FavoritesRepositoryImpl).removeFavorite(profileId, groupId, type, null) as Any?
}

/**
 * Checks flag 7 on [mask].
 * @param mask node to check
 */
fun hasSeventhFlag(mask: FlagNode): Boolean {
    return mask.hasFlag(7)
}

/**
 * Passes the arguments and a fixed value of 5 to [ProgramRepositoryImpl.scheduleProgram].
 * @param repo repository
 * @param channelStreamId stream id
 * @param query first string argument
 * @param initialTimestamp second string argument
 * @param startIndex program
 */
suspend fun fetchProgramPage(repo: ProgramRepository, channelStreamId: Long, query: String, initialTimestamp: String, startIndex: Program): Any? {
    // The fixed 5 is passed through as the final argument on every call.
    return (repo as ProgramRepositoryImpl).scheduleProgram(channelStreamId, query, initialTimestamp, startIndex, 5) as Any?
}

/**
 * Returns [ComposeEventScope.scaled] of [ticket] for [b] with the flag set.
 * @param b scale factor
 */
fun createScaledPaint(ticket: ComposeEventScope, b: Float): UiElement {
    return ticket.scaled(b, true)
}

/**
 * Subtract [b] from [a] component-wise; both hold two floats packed into a long.
 */
fun subtractPackedOffsets(a: Long, b: Long): Long {
    // The high 32 bits hold the x float and the low 32 bits the y float, as raw IEEE bits; the
    // shift keeps them exact, so no integer arithmetic touches the values.
    val ax = Float.fromBits((a shr 32).toInt())
    val bx = Float.fromBits((b shr 32).toInt())
    val ay = Float.fromBits((a and 4294967295L).toInt())
    val by = Float.fromBits((b and 4294967295L).toInt())
    // The y bits are masked after toLong so a negative result, whose sign bit extends into the
    // upper word, cannot overwrite the x half. Example: x 10.0 minus 4.0 gives 6.0 in the high
    // word, y 3.0 minus 5.0 gives -2.0 in the low word.
    return ((ax - bx).toRawBits().toLong() shl 32) or ((ay - by).toRawBits().toLong() and 4294967295L)
}

/**
 * Calls [FavoritesRepositoryImpl.addFavorite] with both ids, [type] and a null extra argument.
 * @param categoryId first id
 * @param playlistId second id
 * @param type content type
 */
suspend fun fetchItemsByType(repo: FavoriteRepository, categoryId: Long, playlistId: Long, type: ContentType): Any? {
    return (repo as FavoritesRepositoryImpl).addFavorite(categoryId, playlistId, type, null) as Any?
}

/**
 * Adds the path of [path] to the path of [builder] without offset.
 */
fun appendPath(builder: AndroidPath, path: AndroidPath) {
    builder.internalPath.addPath(path.internalPath, 0.0f, 0.0f)
}

/**
 * Add a rounded-corner rectangle to this path, counter-clockwise.
 */
fun addRoundRectPath(p: androidx.compose.ui.graphics.Path, r: RoundRect) {
    val path = p as AndroidPath
    // The RectF and radii array are allocated once per path and reused on later calls, so adding
    // many rounded rectangles does not allocate each time.
    if (path.rectF == null) {
        path.rectF = RectF()
    }
    val rect = path.rectF!!
    rect.set(r.left, r.top, r.right, r.bottom)
    if (path.radii == null) {
        path.radii = FloatArray(8)
    }
    // Each corner radius holds two floats packed into a long
    val radii = path.radii!!
    // Each radius long packs x in the high word and y in the low word; Android expects eight
    // floats as x,y pairs in top-left, top-right, bottom-right, bottom-left order.
    radii[0] = Float.fromBits((r.topLeftCornerRadius.packedValue shr 32).toInt())
    radii[1] = Float.fromBits((r.topLeftCornerRadius.packedValue and 4294967295L).toInt())
    radii[2] = Float.fromBits((r.topRightCornerRadius.packedValue shr 32).toInt())
    radii[3] = Float.fromBits((r.topRightCornerRadius.packedValue and 4294967295L).toInt())
    radii[4] = Float.fromBits((r.bottomRightCornerRadius.packedValue shr 32).toInt())
    radii[5] = Float.fromBits((r.bottomRightCornerRadius.packedValue and 4294967295L).toInt())
    radii[6] = Float.fromBits((r.bottomLeftCornerRadius.packedValue shr 32).toInt())
    radii[7] = Float.fromBits((r.bottomLeftCornerRadius.packedValue and 4294967295L).toInt())
    // addRoundRect copies the rectangle and radii into the path, so the cached objects can be
    // overwritten by the next call.
    path.internalPath.addRoundRect(path.rectF!!, path.radii!!, Path.Direction.CCW)
}

/**
 * Calls [ProviderSyncRequestImpl.execute] on [proxy] with a null argument.
 */
suspend fun invokeWithNullArgument(proxy: ProviderSyncRequest): Any? {
    return (proxy as ProviderSyncRequestImpl).execute(null) as Any?
}

/**
 * Returns [DefaultResult.INSTANCE]; the response is never set, so it is never converted.
 */
suspend fun fetchWithContinuation(stalker: StalkerDataSource, portalUrl: Long, pageSize: Long, offset: Long): Any? {
    // response is always null here, so the wrap branch never runs and the parameters are unused.
    val response: Any? = null
    if (response != null) {
        return ValueAdapter.wrap(response)
    }
    return DefaultResult.INSTANCE
}

/**
 * Returns the offset of the item at [index]: its measured offset while it is visible,
 * otherwise an estimate from the average item size minus the current scroll offset.
 * Returns 0 when no items are laid out.
 */
fun computeScrollOffset(state: CombinedSourceViewModel, index: Int): Int {
    val measured = state.listState as LazyListState
    val result = measured.layoutInfo()
    // An empty layout has no items to measure or average, so 0 is returned before any division can
    // happen in the average.
    if (result.items.isEmpty()) return 0
    // Visible items carry a measured offset; an index in the visible range but absent from the
    // layout list yields 0.
    if (index in state.firstVisibleIndex()..state.lastVisibleIndex()) {
        return result.items.firstOrNull { it.index == index }?.offset ?: 0
    }
    val avg = CategoryFilterHelper.averageItemSize(result)
    // Estimate for an item off screen: average size times the distance in items from the first
    // visible one, minus how far that first item is scrolled. Example: average 50, index 7, first
    // visible 3, scroll offset 20 gives 50 * 4 - 20 = 180. Indexes above the first visible can
    // give negative values.
    return avg * (index - state.firstVisibleIndex()) - measured.scrollPosition.scrollOffset.currentValue()
}

/**
 * Calls [DrawScope.drawArc] with defaults chosen by [mask]:
 * bit 16 zeroes [topLeft], bit 32 sizes it to the rest of the canvas.
 */
fun drawRectWithDefaults(d: DrawScope, color: Long, bStart: Float, bRadius: Float, topLeft: Long, size: Long, style: DrawStyle, mask: Int) {
    val tl = if ((mask and 16) != 0) 0L else topLeft
    // Sizing to the rest of the canvas is the canvas size minus the chosen top-left, so when bit
    // 16 also zeroes it the arc covers the whole canvas; tl must be resolved first for this to use
    // the final value.
    val sz = if ((mask and 32) != 0) subtractPackedOffsets(d.size.packedValue, tl) else size
    d.drawArc(color, bStart, bRadius, tl, sz, style)
}

/**
 * Draws a circle; bit 4 of [alpha] uses the canvas center, bit 16 the default style.
 */
fun drawCircleWithDefaults(d: DrawScope, offset: Long, b: Float, baseline: Long, curve: DrawStyle, alpha: Int) {
    val center = if ((alpha and 4) != 0) d.center.packedValue else baseline
    val style = if ((alpha and 16) != 0) Fill else curve
    d.drawCircle(offset, b, center, style)
}

/**
 * Draws image [e] from offset zero with defaults chosen by [g]:
 * bit 16 reuses [ensureBitmap] as target size, bit 32 full alpha, bit 512 value 1 for [f].
 */
fun drawImageWithDefaults(d: DrawScope, e: ImageBitmap, ensureBitmap: Long, size: Long, alpha: Float, r: ColorFilter?, f: Int, g: Int) {
    val actualDstSize = if ((g and 16) != 0) ensureBitmap else size
    d.drawImage(e, 0L, ensureBitmap, actualDstSize, if ((g and 32) != 0) 1.0f else alpha, r, if ((g and 512) != 0) 1 else f)
}

/**
 * Draws a line from [button] to [color] on the canvas of [canvas_player] with its stroke paint,
 * set to width [playerView] and either brush [p] or alpha [colorFilter] (1 when bit 64 of [flags] is set).
 */
fun drawPathWithPaint(canvas_player: LayoutNodeDrawScope, p: Brush?, button: Long, color: Long, playerView: Float, colorFilter: Float, flags: Int) {
    var a = colorFilter
    if ((flags and 64) != 0) a = 1.0f
    val n = canvas_player.canvasDrawScope
    val c = n.drawParams.canvas
    // The stroke paint is created lazily and kept on the draw scope, so every later line reuses
    // it; style 1 is set only at creation, and every other property is reset below because earlier
    // calls may have changed it.
    if (n.strokePaint == null) {
        val created = androidx.compose.ui.graphics.Paint()
        created.applyStyle(1)
        n.strokePaint = created
    }
    val paint = n.strokePaint!!
    if (p != null) {
        // A brush sets the paint from the current draw size and alpha itself; without one only the
        // alpha is compared and updated.
        p.applyTo(n.drawContext.size, paint, a)
    } else if ((paint.nativePaint as Paint).alpha.toFloat() / 255.0f != a) {
        paint.applyAlpha(a)
    }
    if (paint.colorFilter != null) paint.applyColorFilter(null)
    if (paint.blendMode.value != 3) paint.applyBlendMode(3)
    if ((paint.nativePaint as Paint).strokeWidth != playerView) paint.applyStrokeWidth(playerView)
    // Miter is written directly on the native paint because no wrapper setter is used for it.
    if ((paint.nativePaint as Paint).strokeMiter != 4.0f) (paint.nativePaint as Paint).strokeMiter = 4.0f
    if (paint.strokeCap() != 0) paint.applyStrokeCap(0)
    if (paint.strokeJoin() != 0) paint.applyStrokeJoin(0)
    if (!(paint.nativePaint as Paint).isFilterBitmap) paint.applyFilterQuality(1)
    // The line is drawn on the canvas of the draw parameters, not through the scope, so only the
    // stroke paint set up above applies.
    c.drawLine(button, color, paint)
}

/**
 * Calls [DrawScope.drawLine]; bit 16 of [currentDimension] replaces [weather] with 0.
 */
fun drawArcWithDefaults(d: DrawScope, liRecyclerView: Long, flag: Long, category: Long, state: Float, weather: Int, currentDimension: Int) {
    val rowLayoutClick = if ((currentDimension and 16) != 0) 0 else weather
    d.drawLine(liRecyclerView, flag, category, state, rowLayoutClick)
}

/**
 * Draws path [s] with [ensureBitmap]; bits of [animationTime] select defaults:
 * 4 full alpha, 8 default style, 32 mode 3 instead of 0.
 */
fun drawPathWithDefaults(d: DrawScope, s: androidx.compose.ui.graphics.Path, ensureBitmap: Brush, ss: Float, filterParams: DrawStyle, animationTime: Int) {
    val i = if ((animationTime and 4) != 0) 1.0f else ss
    val ns = if ((animationTime and 8) != 0) Fill else filterParams
    val bs = if ((animationTime and 32) != 0) 3 else 0
    d.drawPath(s, ensureBitmap, i, ns, bs)
}

/**
 * Draws [pathBuilder] with color [timeout]; bit 8 of [alpha] uses the default style.
 */
fun drawPathSimple(d: DrawScope, pathBuilder: AndroidPath, timeout: Long, scale: DrawStyle, alpha: Int) {
    d.drawPathWithColor(pathBuilder, timeout, if ((alpha and 8) != 0) Fill else scale)
}

/**
 * Draws with brush [p] at [white]; bits of [isMatchingMode] select defaults:
 * 2 zero offset, 4 size to the rest of the canvas, 8 full alpha, 16 default style.
 */
fun drawPathAtOffset(kt: LayoutNodeDrawScope, p: Brush, white: Long, black: Long, grey: Float, textColor: DrawStyle, isMatchingMode: Int) {
    val o = if ((isMatchingMode and 2) != 0) 0L else white
    // Uses the offset already resolved by bit 2, so with both bits set the size is the full canvas
    // size.
    val s = if ((isMatchingMode and 4) != 0) subtractPackedOffsets(kt.size.packedValue, o) else black
    val a = if ((isMatchingMode and 8) != 0) 1.0f else grey
    kt.drawRect(p, o, s, a, if ((isMatchingMode and 16) != 0) Fill else textColor)
}

/**
 * Calls [DrawScope.drawRect]; bits of [currentBox] select defaults:
 * 2 zero offset, 4 size to the rest of the canvas, 8 full alpha, 16 default style,
 * 32 no filter, 64 mode 3 instead of 0.
 */
fun drawRoundRectWithDefaults(d: DrawScope, color: Long, bOffset: Long, pColor: Long, t: Float, padding: DrawStyle, it: ColorFilter?, currentBox: Int) {
    val topLocation = if ((currentBox and 2) != 0) 0L else bOffset
    // Depends on topLocation from the line above; with offset (10, 20) on a 100 by 80 canvas the
    // size becomes (90, 60).
    val colorAlpha = if ((currentBox and 4) != 0) subtractPackedOffsets(d.size.packedValue, topLocation) else pColor
    val f = if ((currentBox and 8) != 0) 1.0f else t
    val d2 = if ((currentBox and 16) != 0) Fill else padding
    val offset = if ((currentBox and 32) != 0) null else it
    val dst = if ((currentBox and 64) != 0) 3 else 0
    d.drawRect(color, topLocation, colorAlpha, f, d2, offset, dst)
}

/**
 * Calls [LayoutNodeDrawScope.drawBrushRoundRect] with full alpha; bits of [capacity] select defaults:
 * 2 zero offset, 4 size to the rest of the canvas, 32 default style.
 */
fun drawRectAtOffset(kt: LayoutNodeDrawScope, pt: Brush, weight: Long, width: Long, delay: Long, catTextSpec: DrawStyle, capacity: Int) {
    val p = if ((capacity and 2) != 0) 0L else weight
    // The size is computed from p after bit 2 is applied, so both bits together give the full
    // canvas.
    kt.drawRoundRect(pt, p, if ((capacity and 4) != 0) subtractPackedOffsets(kt.size.packedValue, p) else width, delay, 1.0f, if ((capacity and 32) != 0) Fill else catTextSpec)
}

/**
 * Calls [DrawScope.drawRoundRect]; bit 2 of [isShortCut] zeroes [textureDimension].
 */
fun drawLineWithDefaults(d: DrawScope, e: Long, textureDimension: Long, layout: Long, insets: Long, columns: DrawStyle, isShortCut: Int) {
    val start = if ((isShortCut and 2) != 0) 0L else textureDimension
    d.drawRoundRect(e, start, layout, insets, columns)
}

/**
 * Fetch data for [league] via the repository with the flag off.
 * @param league league descriptor
 */
suspend fun fetchLeagueStandings(repository: SportsRepository, league: LeagueRef): Any? {
    return (repository as EspnSportsRepository).fetchLeague(league, false) as Any?
}

/**
 * Adds one entry built from [block] and [job] to [handler] and marks it modified.
 */
fun configureStateFlow(handler: IdleState, block: ItemCallback, job: ComposableLambda) {
    val keyFactory = MatchLambda(0, block)
    val contentType = ContentTypeLambda(9)
    val content = ItemContentLambda(1, job)
    val tracked = composableLambdaInstance(-291643851, true, content)
    val entry = IntervalEntry(null, keyFactory, contentType, tracked)
    // Inserts at position 1, so the intervals list must already hold at least one entry or add
    // throws IndexOutOfBoundsException.
    handler.intervals.add(1, entry)
    // The modified flag is raised after the insert so observers see the new entry.
    handler.modified = true
}

/**
 * Returns (hash of [numbers] + [nation]) * [pair].
 */
fun combineListHash(nation: Int, pair: Int, numbers: List<Any?>): Int {
    // Int arithmetic wraps on overflow; an empty list hashes to 1, so nation 2 and pair 3 give 9.
    return (numbers.hashCode() + nation) * pair
}

/**
 * Compares [b] with the position of [a].
 */
fun comparePosition(a: Favorite, b: Int?): Int {
    // The requested value comes first and the favorite's position second, so the sign is reversed
    // from comparing position to b.
    return CategoryFilterHelper.compareNullable(b, a.position)
}

/**
 * Starts a group with [key] on [s], records [flag] and returns a new [ActivityAction].
 */
fun createSizedTarget(s: ActionFactory, key: Int, flag: Boolean): ActivityAction {
    // The group is started before the flag is pushed, so the flag is recorded inside that group.
    s.startGroup(key)
    s.pushFlag(flag)
    return ActivityAction(0)
}

/**
 * Creates a [PlaybackCollector], stores it in [s] and returns it.
 */
fun createBufferedTarget(s: ActionFactory): PlaybackCollector {
    val target = PlaybackCollector()
    // The new collector is stored before it is returned, so the caller gets the same instance held
    // by s.
    s.updateValue(target)
    return target
}

/**
 * Append the canonical name of [q] to [sb] and return the builder's contents.
 */
fun appendCanonicalName(q: Class<*>, sb: StringBuilder): String {
    // canonicalName is null for local and anonymous classes, and StringBuilder then appends the
    // text "null".
    val canonicalName = q.canonicalName
    sb.append(canonicalName)
    return sb.toString()
}

/**
 * Returns [landscape] followed by [lib].
 */
fun concatTwo(landscape: String, lib: String): String {
    return StringBuilder(landscape).append(lib).toString()
}

/**
 * A compiled composable's `when` that no branch matched (CategoryRowsContent's section switch): the branch's
 * replace group opened and closed, then the exception the caller throws.
 */
fun createSizedTarget(composer: androidx.compose.runtime.Composer, key: Int, flag: Boolean): NoWhenBranchMatchedException {
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
}
