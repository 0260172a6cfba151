/*
 * Packs many unrelated callbacks into one function object whose caseIndex picks the branch that
 * runs: one branch for each index from 0 to 16, and a final branch for every other index,
 * including the 17 set by one constructor. The four value slots hold captured state, and each
 * branch casts them to the types it needs, so a wrong slot type only fails with a
 * ClassCastException when invoke runs. Branches cover animation frame steps, lazy-list item
 * registration, player view creation, text input, focus and menu callbacks, a navigation step and
 * two SQLite reads. Most branches return Unit, and some return a view, a query result or a dispose
 * handle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")
package app.lambdas

import app.sync.LambdaDispatcher
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.bririro.data.local.entity.PlaybackCompatibilityRecordEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category

/**
 * The slots are untyped and keep no invariants of their own, so the meaning of value1 to value4
 * depends on caseIndex. The same slot can be a FloatRef in one branch and a List or SQL parameter
 * in another.
 */
@Suppress("UNCHECKED_CAST", "NOTHING_TO_INLINE")
class SwitchLambda4(
    val value1: Any?,
    val value2: Any?,
    val value3: Any?,
    val value4: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Selects the final branch, because 17 is outside 0..16. The parameters are listed in a
     * different order from the slots, so value1 gets the FloatRef that records the duration scale
     * last applied, and value4 gets the scope whose context supplies the current scale.
     */
    constructor(
        value2: androidx.compose.runtime.MutableState<*>,
        value3: androidx.compose.animation.core.InfiniteTransition,
        value1: kotlin.jvm.internal.Ref.FloatRef,
        value4: kotlinx.coroutines.CoroutineScope
    ) : this(value1, value2, value3, value4, 17)

    /**
     * Selects branch 0. value1 holds the last animated value, value2 receives the velocity, value3
     * is the scope that consumes the scroll, and value4 holds the fling behavior.
     */
    constructor(
        value1: kotlin.jvm.internal.Ref.FloatRef,
        value3: androidx.compose.foundation.gestures.ScrollScope,
        value2: kotlin.jvm.internal.Ref.FloatRef,
        value4: androidx.compose.foundation.gestures.DefaultFlingBehavior
    ) : this(value1, value2, value3, value4, 0)

    /**
     * Branches 3, 14 and 15 return a PlayerView, a list and a nullable entity. Branches 5 and 6
     * return the result of onDispose. The rest return Unit. Branch 1 exits early through return,
     * which leaves invoke itself.
     */
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
        // Runs once per fling frame. The scroll is driven by the change since the previous frame,
        // not by the absolute value. For example, if the last value was 100 and the frame value is
        // 130, delta is 30. If scrollBy consumes only 20, the 10 left over is more than 0.5, so
        // the fling stops at the content edge.
        0 -> {
            val k = p0 as androidx.compose.animation.core.AnimationScope<Any?, *>
            // value1 must start at the animation's initial value, or the first frame scrolls by
            // the difference as one jump.
            val delta = (k.value as Number).toFloat() - (value1 as kotlin.jvm.internal.Ref.FloatRef).element
            // scrollBy returns the distance it actually consumed, which this branch stores in
            // prev.
            val prev = (value3 as androidx.compose.foundation.gestures.ScrollScope).scrollBy(delta)
            (value1 as kotlin.jvm.internal.Ref.FloatRef).element = (k.value as Number).toFloat()
            (value2 as kotlin.jvm.internal.Ref.FloatRef).element = ((k.typeConverter as androidx.compose.animation.core.TwoWayConverterImpl<Any?, *>).convertFromVector.invoke(k.velocityVector) as Number).toFloat()
            // A shortfall of up to half a pixel is treated as full consumption, so rounding alone
            // does not stop the fling.
            if (kotlin.math.abs(delta - prev) > 0.5f) k.cancelAnimation()
            value4 as androidx.compose.foundation.gestures.DefaultFlingBehavior
            Unit
        }
        // Mouse-wheel animation frame. value1 accumulates the distance consumed so far, and value4
        // decides from that total whether the scroll is complete.
        1 -> {
            val k = p0 as androidx.compose.animation.core.AnimationScope<Any?, *>
            val delta = (k.value as Number).toFloat() - (value1 as kotlin.jvm.internal.Ref.FloatRef).element
            // A delta that isLowScrollingDelta accepts skips consumption entirely and only runs the completion
            // check below.
            if (!androidx.compose.foundation.gestures.isLowScrollingDelta(delta)) {
                // The branch stops only when the unconsumed part, delta minus the returned value,
                // is itself not a low delta. In that case value1 is not advanced, because the
                // early return comes before the addition.
                val leftover = (value2 as androidx.compose.foundation.gestures.MouseWheelScrollingLogic).dispatchMouseWheelScroll(value3 as androidx.compose.foundation.gestures.NestedScrollScope, delta)
                if (!androidx.compose.foundation.gestures.isLowScrollingDelta(delta - leftover)) {
                    k.cancelAnimation()
                    return Unit
                }
                (value1 as kotlin.jvm.internal.Ref.FloatRef).element += delta
            }
            // The completion check runs on every frame, including frames whose delta was too small
            // to dispatch.
            if ((value4 as (Float) -> Boolean).invoke((value1 as kotlin.jvm.internal.Ref.FloatRef).element) as Boolean) {
                k.cancelAnimation()
            }
            Unit
        }
        // Registers one lazy item per list element. When value2 is null the key argument is null,
        // so items use the default keys. Otherwise each item's key comes from value2 applied
        // through the mapper. The content type always comes from value3.
        2 -> {
            (p0 as androidx.compose.foundation.lazy.LazyListScope).items(
                (value1 as List<*>).size,
                (value2 as ((Any?) -> Any?)?)?.let { app.fantasy.ui.IndexedItemMapper(0, value1, it) },
                app.fantasy.ui.IndexedItemMapper(1, value1, value3 as (Any?) -> Any?),
                androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, app.fantasy.ui.IndexedItemRenderer(value1, value4 as kotlin.jvm.functions.Function3)))
            Unit
        }
        // Builds the player surface from a Context. value1 is the playback engine, value2 the
        // resize mode, value3 the surface type and value4 an optional hook that receives the
        // finished view.
        3 -> {
            val context = p0 as Context
            val player = value1 as app.playback.Media3PlayerEngine
            val style = value2 as app.playback.ResizeMode
            val surfaceType = value3 as app.playback.SurfaceType
            player.i0.javaClass
            // The view is inflated with no parent, so it gets no layout params from the layout
            // file. Because of that, the params are set explicitly below.
            val view = LayoutInflater.from(context).inflate(
                // the first two surface types share one layout
                when (surfaceType.ordinal) {
                    // The layout is chosen by enum ordinal. Any surface type added after ordinal 2
                    // throws until it is given a layout here.
                    0, 1 -> 2131558487
                    2 -> 2131558488
                    else -> throw kotlin.KotlinNothingValueException()
                },
                null
            ) as PlayerView
            // In FrameLayout.LayoutParams, -1 is MATCH_PARENT, so the view fills its container in
            // both directions.
            view.layoutParams = FrameLayout.LayoutParams(-1, -1)
            view.setShutterBackgroundColor(android.graphics.Color.TRANSPARENT)
            // Resizing is applied before the caller's hook, so the hook sees a view that is
            // already configured and can override it.
            app.playback.applyResizeMode(view, style)
            (value4 as ((PlayerView) -> Unit)?)?.invoke(view)
            view
        }
        // Submits a query. value3 holds the text and value4 the enabled flag. For example, "  news
        // " is passed to value2 as "news", while "   " trims to empty and does nothing. The
        // keyboard is hidden only when value1 is non-null.
        4 -> {
            val trimmed = ((value3 as androidx.compose.runtime.MutableState<*>).value as String).trim()
            if (((value4 as androidx.compose.runtime.MutableState<*>).value as Boolean) && trimmed.isNotEmpty()) {
                value1?.let { (it as androidx.compose.ui.platform.DelegatingSoftwareKeyboardController).hide() }
                (value2 as (String) -> Unit).invoke(trimmed)
            }
            Unit
        }
        // Effect body: it installs a prefetch handle provider built from the three slots while the
        // effect is active. On dispose it sets the provider to null, so prefetching stops using
        // these objects once the effect leaves composition.
        5 -> {
            val inner = androidx.compose.foundation.lazy.layout.PrefetchHandleProvider(
                value2 as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory,
                value3 as androidx.compose.ui.layout.SubcomposeLayoutState,
                value4 as androidx.compose.foundation.lazy.layout.PrefetchScheduler
            )
            (value1 as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState).prefetchHandleProvider = inner
            (p0 as androidx.compose.runtime.DisposableEffectScope).onDispose { (value1 as androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState).prefetchHandleProvider = null }
        }
        // Starts platform text input only while the field state reports focus. value3 is the
        // initial value and value4 the IME options.
        6 -> {
            val request = value1 as androidx.compose.foundation.text.LegacyTextFieldState
            // Nothing is created when request.hasFocus is false; the return value is the same in both
            // paths.
            if (request.hasFocus) {
                // The edit-command lambda is created before the session exists, so it reads the
                // session through this ref, which is filled in after startInput returns.
                val action = kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.ui.text.input.TextInputSession?>()
                val prevRef = { commands: List<androidx.compose.ui.text.input.EditCommand> -> androidx.compose.foundation.text.TextFieldDelegate.onEditCommand(commands, request.processor, request.onValueChange, action.element) }
                val builder = value2 as androidx.compose.ui.text.input.TextInputService
                val inner = builder.platformTextInputService
                inner.startInput(
                    value3 as androidx.compose.ui.text.input.TextFieldValue,
                    value4 as androidx.compose.ui.text.input.ImeOptions,
                    prevRef,
                    request.onImeActionPerformed
                )
                val created = androidx.compose.ui.text.input.TextInputSession(builder, inner)
                // The service records the new session as its current one, and the same session is
                // then stored on the field state.
                builder._currentInputSession.set(created)
                action.element = created
                request.inputSession = created
            }
            (p0 as androidx.compose.runtime.DisposableEffectScope).onDispose { }
        }
        // Lazy list of channel cards. The key comes from the mapper built over the list, and each
        // card gets the channel list, two channel callbacks and the state holding the selected
        // channel.
        7 -> {
            (p0 as androidx.compose.foundation.lazy.LazyListScope).items(
                (value1 as List<*>).size,
                app.fantasy.ui.SearchScreenKt(
                    LambdaDispatcher(22),
                    26,
                    value1 as List<Any?>
                ),
                { _: Int -> null }, // the items() default content type
                androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, app.home.flow.ChannelCardRenderer(
                        value1 as List<com.bririro.domain.model.Channel>,
                        value2 as (com.bririro.domain.model.Channel) -> Unit,
                        value3 as (com.bririro.domain.model.Channel) -> Unit,
                        value4 as androidx.compose.runtime.MutableState<com.bririro.domain.model.Channel?>
                    ))
            )
            Unit
        }
        // Group list. keyAt computes each key from the element at the item's index, and the
        // content gets the list, a provider lambda and two focus requesters.
        8 -> {
            (p0 as androidx.compose.foundation.lazy.LazyListScope).items(
                (value1 as List<*>).size,
                keyAt(U6.X0_2(4), value1),
                { _: Int -> null }, // the items() default content type
                androidx.compose.runtime.internal.composableLambdaInstance(2039820996, true, app.ui.player.GroupItemsContent(
                        value1 as List<Any?>,
                        value2 as () -> Any?,
                        value3 as androidx.compose.ui.focus.FocusRequester,
                        value4 as androidx.compose.ui.focus.FocusRequester
                    ))
            )
            Unit
        }
        // Focus-change callback. value4 mirrors isFocused on every change. Only on gaining focus
        // does it run value1 and then pass the category in value3 to value2.
        9 -> {
            val delta = p0 as androidx.compose.ui.focus.FocusState
            val request = delta as androidx.compose.ui.focus.FocusState
            (value4 as androidx.compose.runtime.MutableState<Any?>).value = request.isFocused
            if (request.isFocused) {
                (value1 as () -> Unit).invoke()
                (value2 as (Category) -> Unit).invoke(value3 as Category)
            }
            Unit
        }
        10 -> {
            // Menu item action. value1 runs first. The menu closes when value2 is null or returns
            // true, and stays open only when value2 returns false. The toolbar state is refreshed
            // in either case.
            with(p0 as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession) {
                (value1 as () -> Unit).invoke()
                if ((value2 as kotlin.jvm.functions.Function0<*>?)?.let { it.invoke() as Boolean } ?: true) {
                    close()
                }
                (value3 as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState).updateTextToolbarState(value4 as androidx.compose.foundation.text.input.internal.selection.TextToolbarState)
            }
            Unit
        }
        // Search query list. Each item gets the list, two nullable strings and a callback, and its
        // key comes from keyAt.
        11 -> {
            (p0 as androidx.compose.foundation.lazy.LazyListScope).items(
                (value1 as List<*>).size,
                keyAt(Z.L_2(16), value1),
                { _: Int -> null }, // the items() default content type
                androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, app.search.SearchQueryItem(
                        value1 as List<*>,
                        value2 as String?,
                        value3 as (Any?) -> Any?,
                        value4 as String?
                    )))
            Unit
        }
        // Sets value1 to true before adding the entry, so the flag records that this callback ran.
        // The entry is then added to the back stack with destination value3, arguments value4 and
        // an empty extra list.
        12 -> {
            val entry = p0 as androidx.navigation.NavBackStackEntry
            (value1 as kotlin.jvm.internal.Ref.BooleanRef).element = true
            (value2 as androidx.navigation.internal.NavControllerImpl).addEntryToBackStack(
                value3 as androidx.navigation.NavDestination,
                value4 as Bundle?,
                entry,
                kotlin.collections.emptyList<Nothing>()
            )
            Unit
        }
        // Profile list. Each item gets the list, the active live source, a nullable id and a
        // callback.
        13 -> {
            (p0 as androidx.compose.foundation.lazy.LazyListScope).items(
                (value1 as List<*>).size,
                keyAt(app.ui.series.SeriesItemKeyMapper(26), value1),
                { _: Int -> null }, // the items() default content type
                androidx.compose.runtime.internal.composableLambdaInstance(802480018, true, app.ui.settings.CombinedM3uProfileItem(
                        value1 as List<*>,
                        value2 as ActiveLiveSource?,
                        value3 as Long?,
                        value4 as (Any?) -> Any?
                    )))
            Unit
        }
        // Reads compatibility records that match all four keys, bound in placeholder order:
        // fingerprint, stream type, mime type, resolution bucket. Rows with higher failure_count
        // come first, and among equal counts the later last_failed_at comes first. For example,
        // counts 5, 3, 3 are returned in that order, and the two 3s are ordered by recency. No
        // match gives an empty list.
        14 -> {
            val db = p0 as androidx.sqlite.SQLiteConnection
            val stmt = db.prepare(
                """
        SELECT * FROM playback_compatibility_records
        WHERE device_fingerprint = ?
          AND stream_type = ?
          AND video_mime_type = ?
          AND resolution_bucket = ?
        ORDER BY failure_count DESC, last_failed_at DESC
        """)
            val results = mutableListOf<PlaybackCompatibilityRecordEntity>()
            try {
                stmt.bindText(1, value1 as String)
                stmt.bindText(2, value2 as String)
                stmt.bindText(3, value3 as String)
                stmt.bindText(4, value4 as String)
                // Each column index is looked up by name once, before stepping through rows. A
                // missing column throws instead of reading the wrong field.
                fun androidx.sqlite.SQLiteStatement.index(name: String) = androidx.room.util.getColumnIndexOrThrow(this, name)
                val idxId = stmt.index("id")
                val idxFingerprint = stmt.index("device_fingerprint")
                val idxModel = stmt.index("device_model")
                val idxSdk = stmt.index("android_sdk")
                val idxStreamType = stmt.index("stream_type")
                val idxMime = stmt.index("video_mime_type")
                val idxResolution = stmt.index("resolution_bucket")
                val idxDecoder = stmt.index("decoder_name")
                val idxSurface = stmt.index("surface_type")
                val idxFailureType = stmt.index("failure_type")
                val idxLastFailed = stmt.index("last_failed_at")
                val idxLastSucceeded = stmt.index("last_succeeded_at")
                val idxFailureCount = stmt.index("failure_count")
                val idxSuccessCount = stmt.index("success_count")
                // Each step reads one row, and the loop ends when the result set is exhausted.
                while (stmt.step()) {
                    results += PlaybackCompatibilityRecordEntity(
                        id = stmt.getLong(idxId),
                        deviceFingerprint = stmt.getText(idxFingerprint),
                        deviceModel = stmt.getText(idxModel),
                        androidSdk = stmt.getLong(idxSdk).toInt(),
                        streamType = stmt.getText(idxStreamType),
                        videoMimeType = stmt.getText(idxMime),
                        resolutionBucket = stmt.getText(idxResolution),
                        decoderName = stmt.getText(idxDecoder),
                        surfaceType = stmt.getText(idxSurface),
                        failureType = stmt.getText(idxFailureType),
                        lastFailedAt = stmt.getLong(idxLastFailed),
                        lastSucceededAt = stmt.getLong(idxLastSucceeded),
                        failureCount = stmt.getLong(idxFailureCount).toInt(),
                        successCount = stmt.getLong(idxSuccessCount).toInt(),
                    )
                }
            } finally {
                // Runs even when a bind, an index lookup or a read throws, so the statement is
                // released on every path.
                stmt.close()
            }
            results
        }
        // Finds the provider that matches server URL, username and MAC address, and returns it or
        // null.
        15 -> {
            value4 as app.data.query.ProviderDatabase
            val db = p0 as androidx.sqlite.SQLiteConnection
            val stmt = db.prepare(
                "SELECT * FROM providers WHERE server_url = ? AND username = ? AND stalker_mac_address = ?")
            try {
                stmt.bindText(1, value1 as String)
                stmt.bindText(2, value2 as String)
                stmt.bindText(3, value3 as String)
                fun androidx.sqlite.SQLiteStatement.index(name: String) = androidx.room.util.getColumnIndexOrThrow(this, name)
                val idxId = stmt.index("id")
                val idxName = stmt.index("name")
                val idxType = stmt.index("type")
                val idxServerUrl = stmt.index("server_url")
                val idxUsername = stmt.index("username")
                val idxPassword = stmt.index("password")
                val idxM3uUrl = stmt.index("m3u_url")
                val idxEpgUrl = stmt.index("epg_url")
                val idxStalkerMac = stmt.index("stalker_mac_address")
                val idxStalkerProfile = stmt.index("stalker_device_profile")
                val idxStalkerTimezone = stmt.index("stalker_device_timezone")
                val idxStalkerLocale = stmt.index("stalker_device_locale")
                val idxIsActive = stmt.index("is_active")
                val idxMaxConnections = stmt.index("max_connections")
                val idxExpirationDate = stmt.index("expiration_date")
                val idxApiVersion = stmt.index("api_version")
                val idxAllowedOutputFormats = stmt.index("allowed_output_formats_json")
                val idxEpgSyncMode = stmt.index("epg_sync_mode")
                val idxXtreamFastSyncEnabled = stmt.index("xtream_fast_sync_enabled")
                val idxM3uVodClassificationEnabled = stmt.index("m3u_vod_classification_enabled")
                val idxStatus = stmt.index("status")
                val idxLastSyncedAt = stmt.index("last_synced_at")
                val idxCreatedAt = stmt.index("created_at")
                // Only the first row is read. Any further matches are ignored.
                if (stmt.step()) {
                    // The return leaves invoke directly with the entity, and the finally block
                    // still closes the statement first.
                    return ProviderEntity(
                        id = stmt.getLong(idxId),
                        name = stmt.getText(idxName),
                        type = storage.sqlite.ContentTypeConverter().toProviderType(if (stmt.isNull(idxType)) null else stmt.getText(idxType))
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderType', but it was NULL."),
                        serverUrl = stmt.getText(idxServerUrl),
                        username = stmt.getText(idxUsername),
                        password = stmt.getText(idxPassword),
                        m3uUrl = stmt.getText(idxM3uUrl),
                        epgUrl = stmt.getText(idxEpgUrl),
                        stalkerMacAddress = stmt.getText(idxStalkerMac),
                        stalkerDeviceProfile = stmt.getText(idxStalkerProfile),
                        stalkerDeviceTimezone = stmt.getText(idxStalkerTimezone),
                        stalkerDeviceLocale = stmt.getText(idxStalkerLocale),
                        isActive = stmt.getLong(idxIsActive).toInt() != 0,
                        maxConnections = stmt.getLong(idxMaxConnections).toInt(),
                        expirationDate = if (stmt.isNull(idxExpirationDate)) null else stmt.getLong(idxExpirationDate),
                        apiVersion = if (stmt.isNull(idxApiVersion)) null else stmt.getText(idxApiVersion),
                        allowedOutputFormatsJson = stmt.getText(idxAllowedOutputFormats),
                        epgSyncMode = storage.sqlite.ContentTypeConverter().toProviderEpgSyncMode(if (stmt.isNull(idxEpgSyncMode)) null else stmt.getText(idxEpgSyncMode))
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderEpgSyncMode', but it was NULL."),
                        xtreamFastSyncEnabled = stmt.getLong(idxXtreamFastSyncEnabled).toInt() != 0,
                        m3uVodClassificationEnabled = stmt.getLong(idxM3uVodClassificationEnabled).toInt() != 0,
                        status = storage.sqlite.ContentTypeConverter().toProviderStatus(if (stmt.isNull(idxStatus)) null else stmt.getText(idxStatus))
                            ?: error("Expected NON-NULL 'com.bririro.domain.model.ProviderStatus', but it was NULL."),
                        lastSyncedAt = stmt.getLong(idxLastSyncedAt),
                        createdAt = stmt.getLong(idxCreatedAt),
                    )
                }
                // Reached only when the query yields no rows.
                null
            } finally {
                stmt.close()
            }
        }
        // Animatable frame step. The frame state is copied into the animatable, and the value is
        // then clamped to its bounds. For example, with bounds 0 to 100 and a frame value of 120,
        // the value is clamped to 100, both states are set to 100, the block runs, the animation
        // is cancelled and value4 is set to true.
        16 -> {
            val k = p0 as androidx.compose.animation.core.AnimationScope<Any?, *>
            val transition = value1 as androidx.compose.animation.core.Animatable<Any?, *>
            // The animatable's internal state must be updated before clamping, so the clamp reads
            // the current frame's value.
            k.updateState(transition.internalState)
            val current = k
            val newState = transition.clampToBounds(current.value)
            // When the state does not change, only the callback runs; nothing is written and k.cancelAnimation()
            // is not called.
            if (newState == current.value) {
                (value3 as ((androidx.compose.animation.core.Animatable<Any?, *>) -> Unit)?)?.invoke(transition)
            } else {
                // The clamped value is written to the animatable and to the state in value2, so
                // both agree once the animation stops.
                transition.internalState.value = newState
                (value2 as androidx.compose.animation.core.AnimationState<Any?, *>).value = newState
                (value3 as ((androidx.compose.animation.core.Animatable<Any?, *>) -> Unit)?)?.invoke(transition)
                k.cancelAnimation()
                (value4 as kotlin.jvm.internal.Ref.BooleanRef).element = true
            }
            Unit
        }
        else -> {
            // Infinite-transition frame callback. p0 is the frame time in nanoseconds, and value1
            // records the duration scale last applied.
            val p = value2 as androidx.compose.runtime.MutableState<*>
            // When value2 holds a non-null State, its value replaces the frame time. A null inner
            // state falls back to p0.
            val tNanos = (p0 as Long).let { raw -> (p.value as androidx.compose.runtime.State<*>?)?.let { (it.value as Number).toLong() } ?: raw }
            val i = value3 as androidx.compose.animation.core.InfiniteTransition
            // Long.MIN_VALUE marks a transition that has not started yet. A change in the
            // coroutine's duration scale also restarts the timing.
            val needsInit = i.startTimeNanos == Long.MIN_VALUE ||
                    (value1 as kotlin.jvm.internal.Ref.FloatRef).element != ((value4 as kotlinx.coroutines.CoroutineScope).coroutineContext).durationScale
            if (needsInit) {
                // The start time comes from p0, even when tNanos has been overridden.
                i.startTimeNanos = p0 as Long
                val animations = i._animations
                for (j in 0 until animations.size) {
                    (animations.content[j] as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>).startOnTheNextFrame = true
                }
                (value1 as kotlin.jvm.internal.Ref.FloatRef).element = ((value4 as kotlinx.coroutines.CoroutineScope).coroutineContext).durationScale
            }
            // A scale of 0 means animations are disabled, so every animation jumps straight to its
            // target and is marked to restart later.
            if ((value1 as kotlin.jvm.internal.Ref.FloatRef).element == 0f) {
                val animations = i._animations
                for (j in 0 until animations.size) {
                    val anim = animations.content[j] as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
                    anim.value = (anim.animation.targetValue)
                    anim.startOnTheNextFrame = true
                }
            } else {
                // Real elapsed time is divided by the scale. For example, 1,000,000 ns at scale 2
                // becomes 500,000 ns of play time, and at scale 0.5 it becomes 2,000,000 ns.
                val elapsed = ((tNanos - i.startTimeNanos).toFloat() / (value1 as kotlin.jvm.internal.Ref.FloatRef).element).toLong()
                var allFinished = true
                val animations = i._animations
                for (j in 0 until animations.size) {
                    val anim = animations.content[j] as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
                    if (!anim.isFinished) {
                        i.refreshChildNeeded = false
                        if (anim.startOnTheNextFrame) {
                            anim.startOnTheNextFrame = false
                            // An animation starting on this frame records the current elapsed time
                            // as its offset, so its own play time begins at 0.
                            anim.playTimeNanosOffset = elapsed
                        }
                        val relative = elapsed - anim.playTimeNanosOffset
                        anim.value = (anim.animation.getValueFromNanos(relative))
                        // Once an animation is finished it is skipped on later frames, and its
                        // value stays where it ended.
                        anim.isFinished = anim.animation.isFinishedFromNanos(relative)
                    }
                    if (!anim.isFinished) {
                        allFinished = false
                    }
                }
                // The transition stays running while any animation is unfinished. It stops only
                // when the loop found none.
                i.isRunning = !allFinished
            }
            Unit
        }
        }
    }

    // The items() key lambda: the item's key, from the list the items are drawn from.
    private fun keyAt(key: Any?, items: Any?): (Int) -> Any =
        { index -> (key as (Any?) -> Any)((items as List<Any?>)[index]) }
}
