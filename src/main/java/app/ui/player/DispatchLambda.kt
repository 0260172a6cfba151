/*
 * Bundles thirty unrelated callbacks into one function object. They cover focus and settings
 * handlers, recording playback, VPN login, back-handler and lifecycle registration, sports
 * watch-live arming, Compose runtime and font-resolution internals, edit-command logging, a
 * WorkManager constraint hand-off, and Room database work over a SQLiteConnection. A caller builds
 * an instance from a kind number plus the captured and extra values that body needs, then passes
 * it wherever a one-argument lambda is expected. Each invoke reads the kind, casts its three
 * inputs and runs one body; any kind outside 0 to 28 runs the watch-history insert. All three
 * fields are read-only, so an instance can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.player

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.data.query.CategorySync
import app.data.query.ChannelEpgMappingQuery
import app.data.query.ChannelPreferenceDaoImpl as ChannelRepository
import app.data.query.EpisodeDao2
import app.data.query.ExternalIdSync
import app.data.query.PlaybackHistorySync as MovieCategorySyncCore
import app.data.query.WatchHistorySync
import app.livepreview.PreviewCandidate
import app.playback.PlaybackRequest
import app.playback.WatchSpec
import app.settings.ResetMode
import app.data.query.store
import app.ui.settings.pendingReset
import app.ui.settings.flag
import app.ui.settings.repository
import com.bririro.app.ui.screens.sports.onLifecycleEvent
import com.bririro.app.ui.screens.sports.stopPolling
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import app.sports.ui.GameDetailState
import app.ui.provider.DelayedActionBackup
import app.ui.settings.ResetSettingsAction
import app.ui.settings.SaveRecordingStorageJob
import app.ui.settings.SettingsOption
import app.ui.settings.SettingsUiState
import com.bririro.app.MainActivity
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.app.ui.screens.sports.SportsViewModel
import com.bririro.app.vpn.VpnViewModel
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.ChannelPreferenceEntity
import com.bririro.data.local.entity.EpgChannelEntity
import com.bririro.data.local.entity.EpgSourceEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.RecordingItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException
import androidx.compose.ui.text.font.synthesizeTypeface

/** Several one-argument lambda bodies in one function object; [kind] selects the body. */
class DispatchLambda(
    val captured: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Takes extra first and a List as captured, then forwards them in primary-constructor order.
     * It suits the kinds whose captured value is read as a list: 0, 23, 26, 27 and the fallback
     * branch.
     */
    constructor(extra: Any?, captured: List<*>, kind: Int) : this(captured, kind, extra)

    /**
     * Each body casts p0, captured and extra to the types it expects, so a kind paired with the
     * wrong values fails with a ClassCastException or, where !! is used, a NullPointerException.
     * Kinds 11 to 13, 17, 19, 24, 25 and 28 return a value; every other body returns Unit.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
        0 -> {
            val scope = p0 as androidx.compose.ui.focus.FocusProperties
            val owner = captured as List<*>
            // j is called with the FocusRequester from extra only when the captured list has at
            // least one element; with an empty list the focus properties are left as they are.
            if (owner.isNotEmpty()) scope.j(extra as androidx.compose.ui.focus.FocusRequester)
            Unit
        }
        1 -> {
            val event = p0 as androidx.compose.ui.focus.FocusState
            val state = event as androidx.compose.ui.focus.FocusState
            // FocusState.hasFocus is true when this node or one of its children holds focus. Only
            // then is DelayedActionBackup launched in the captured scope with the
            // BringIntoViewRequester; losing focus launches nothing.
            if (state.hasFocus) {
                (captured as CoroutineScope).launch(
                    block = DelayedActionBackup(extra as androidx.compose.foundation.relocation.BringIntoViewRequester, null),
                )
            }
            Unit
        }
        2 -> {
            val reset = p0 as ResetMode
            (extra!! as MutableState<Boolean>).value = false
            // The Boolean state in extra was already reset to false before this point.
            // pendingReset then acts as a guard: only while it reads false is it set to true and
            // ResetSettingsAction launched with the chosen mode. A second call while it is still
            // true launches nothing.
            val viewModel = captured as SettingsViewModel
            val flow = viewModel.pendingReset
            if (flow.value == false) {
                flow.value = true
                viewModel.viewModelScope.launch(
                    block = ResetSettingsAction(viewModel, reset, null),
                )
            }
            Unit
        }
        3 -> {
            // The Boolean argument is not used; every call forwards the option held in extra to
            // the captured callback.
            val review = p0 as Boolean
            (captured as (SettingsOption) -> Unit).invoke(extra!! as SettingsOption)
            Unit
        }
        4 -> {
            // The Boolean from the caller is passed through unchanged as the second argument,
            // together with the recording held in extra.
            val retry = p0 as Boolean
            (captured as (RecordingItem, Boolean) -> Unit)
                .invoke(extra!! as RecordingItem, retry)
            Unit
        }
        5 -> { // toggles the option in the selected set
            val value = p0 as SettingsOption
            val selected = extra!! as Set<Any?>
            // minus and plus on a read-only Set build a new set, so the original in extra is never
            // changed. For example, selected {A} with value A gives {}, and with value B gives {A,
            // B}.
            val updated = if (value in selected) selected - value else selected + value
            (captured as (Set<Any?>) -> Unit).invoke(updated)
            Unit
        }
        6 -> {
            val context = captured as Context
            val value = p0 as Uri?
            if (value != null) {
                // A failure to take the persistable read/write grant is swallowed by runCatching,
                // and the folder is still saved.
                runCatching {
                    context.contentResolver.takePersistableUriPermission(
                        value,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                    )
                }
                // The tree's display name can be null and is passed on as it is. The uri variable
                // is then shadowed by its string form, which is what gets stored.
                val name = androidx.documentfile.provider.DocumentFile.fromTreeUri(context, value)!!.name
                val value = value.toString()
                val viewModel = extra as SettingsViewModel
                // Saving runs in the view model's scope through its recordingManagement, so it is
                // tied to that view model's lifetime.
                viewModel.viewModelScope.launch(
                    block = SaveRecordingStorageJob(viewModel.recordingManagement, value, name, null),
                )
            }
            Unit
        }
        7 -> {
            val query = p0 as String
            val continuation = extra!! as State<SettingsUiState>
            // The flag is read from the latest SettingsUiState at the moment of the call. While it
            // is true the query is dropped; otherwise it is forwarded.
            if (!continuation.value.flag) {
                (captured as (String) -> Unit).invoke(query)
            }
            Unit
        }
        8 -> { // plays a finished recording from its output uri or file path
            val item = p0 as RecordingItem
            val context = captured as MainActivity?
            val continuation = extra as String?
            val preferred = item.outputUri
                ?.trim()
                ?.takeUnless { it.isBlank() }
                ?: item.outputPath
                    ?.trim()
                    ?.takeUnless { it.isBlank() }
                    ?.let { path ->
                        val parsed = runCatching { Uri.parse(path) }.getOrNull()
                        if (parsed?.scheme.isNullOrBlank()) {
                            Uri.fromFile(File(path)).toString()
                        } else {
                            path
                        }
                    }
                    ?.takeUnless { it.isBlank() }
            // Nothing happens if neither outputUri nor outputPath yields a usable value, or if no
            // activity was captured.
            if (preferred != null && context != null) {
                // itemKey masks the id's hash to 31 bits so it is never negative; a hashCode of -1
                // gives 2147483647. The title falls back to the channel name, and the mime type
                // comes from extra and may be null.
                val spec = WatchSpec.build(
                    url = preferred,
                    title = item.programTitle ?: item.channelName,
                    itemKey = item.id.hashCode().toLong() and 0x7fffffff,
                    type = "MOVIE",
                    providerId = item.providerId,
                    mimeType = continuation,
                )
                // Assigning a fresh PlaybackRequest to the activity's playbackFlow is what hands
                // the recording to the player.
                context.playbackFlow.value = PlaybackRequest(spec)
            }
            Unit
        }
        9 -> {
            // The login call receives the entered string before the Boolean state in extra is set
            // to false.
            val value = p0 as String
            (captured as VpnViewModel).login(value)
            (extra!! as MutableState<Boolean>).value = false
            Unit
        }
        10 -> {
            val host = p0 as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
            (captured as () -> Unit).invoke()
            // The captured action runs first. The session then closes unless the optional
            // predicate returns false; a null predicate also closes it.
            val continuation = extra as (() -> Boolean)?
            if (continuation?.invoke() != false) {
                host.close()
            }
            Unit
        }
        11 -> {
            val scope = p0 as androidx.compose.runtime.DisposableEffectScope
            val layout = captured as androidx.activity.compose.internal.BackHandlerDispatcherCompat
            val target = extra!! as androidx.activity.compose.ComposeBackHandler
            // Registers the back handler with the dispatcher. The returned DisposeHandle carries
            // the same dispatcher, kind and handler and becomes the effect's result.
            layout.addHandler(target)
            DisposeHandle(layout, 11, target)
        }
        12 -> {
            val scope = p0 as androidx.compose.runtime.DisposableEffectScope
            val layout = captured as androidx.activity.compose.internal.BackHandlerDispatcherCompat
            val target = extra!! as androidx.activity.compose.ComposePredictiveBackHandler
            // Same as kind 11, but for a predictive back handler; kind 12 is recorded in the
            // DisposeHandle.
            layout.addHandler(target)
            DisposeHandle(layout, 12, target)
        }
        13 -> {
            val scope = p0 as androidx.compose.runtime.DisposableEffectScope
            val content = extra!! as SportsViewModel
            // The observer is a LifecycleEventDispatch of kind 2 over the sports view model and is
            // attached to the owner's lifecycle. The returned PlaybackFlowDisposable keeps the
            // owner, observer and view model for disposal.
            val observer = LifecycleEventDispatch(2, content)
            val composable = captured as androidx.lifecycle.LifecycleOwner
            composable.lifecycle.addObserver(observer)
            PlaybackFlowDisposable(composable, observer, content, 1)
        }
        14 -> { // arms the watch-live candidates of the current game before opening a channel
            val viewModel = captured as SportsViewModel
            val onChannel = extra as (Channel) -> Unit
            val channel = p0 as Channel
            val details = viewModel.detailState.value as GameDetailState?
            var selectedChannel: Channel? = null
            if (details != null) {
                // Uses the game's watchCandidates when there are any. Otherwise watchChannel is
                // wrapped as a single non-generic candidate, and with neither the list is empty.
                val candidates = (details.watchCandidates as List<PreviewCandidate>)
                    .takeIf { it.isNotEmpty() }
                    ?: details.watchChannel
                        ?.let { listOf(PreviewCandidate(it, false)) }
                        .orEmpty()
                if (candidates.isNotEmpty()) {
                    // The armed list and the game's short name are stored on the view model's
                    // watch-live session, which outlives this call.
                    val watchSession = viewModel.watchLiveSession
                    watchSession.candidates = candidates
                    watchSession.gameLabel = details.game.shortName
                    // Logs, for example, "ARMED 2 candidate(s) for X: A > B[generic]", listing the
                    // candidates in order.
                    Log.i(
                        "WatchLive",
                        "ARMED ${candidates.size} candidate(s) for ${details.game.shortName}: " +
                            candidates.joinToString(" > ") { it.channel.name + (if (it.isGenericLeague) "[generic]" else "") },
                    )
                    // The first candidate replaces the tapped channel. With no game details or no
                    // candidates, the tapped channel is used instead.
                    selectedChannel = candidates.first().channel
                }
            }
            // Polling stops before the channel callback runs, whether or not anything was armed.
            viewModel.stopPolling()
            onChannel(selectedChannel ?: channel)
            Unit
        }
        15 -> {
            val progress = captured as androidx.compose.runtime.ControlledComposition
            val state = p0!!
            // The write is recorded on the composition and also added to the optional set from
            // extra when one is present.
            progress.recordWriteOf(state)
            val continuation = extra as androidx.collection.MutableScatterSet<Any?>?
            continuation?.add(state)
            Unit
        }
        16 -> {
            val lifecycle = captured as androidx.compose.runtime.Recomposer
            val throwable = extra as Throwable?
            val restart = p0 as Throwable?
            synchronized(lifecycle.stateLock) {
                // Runs under the recomposer's stateLock. With no throwable in extra, the close
                // cause is null even if p0 carries one. With both, p0 is attached to the extra
                // throwable as suppressed, unless p0 is a CancellationException.
                val failure = when {
                    throwable == null -> null
                    restart == null -> throwable
                    else -> {
                        throwable.apply {
                            if (restart !is CancellationException) addSuppressed(restart)
                        }
                    }
                }
                lifecycle.closeCause = failure
                // closeCause and the ShutDown state change under the same lock, so a reader
                // holding the lock never sees one without the other.
                lifecycle._state.value = androidx.compose.runtime.Recomposer.State.ShutDown
            }
            Unit
        }
        17 -> { // resolves a typeface: best matching font of a font list family, else the platform typeface
            val resolver = captured as androidx.compose.ui.text.font.FontFamilyResolverImpl
            val request = extra as androidx.compose.ui.text.font.TypefaceRequest
            val onAsyncCompletion = p0 as (androidx.compose.ui.text.font.TypefaceResult.Immutable) -> Unit
            val adapter = resolver.fontListFontFamilyTypefaceAdapter
            val fontLoader = resolver.platformFontLoader
            val createDefaultTypeface = resolver.createDefaultTypeface
            val family = request.fontFamily
            var result: Any? = null
            if (family is androidx.compose.ui.text.font.FontListFontFamily) {
                var fonts: List<*> = family.fonts
                val weight = request.fontWeight
                val style = request.fontStyle
                // First pass: keep only fonts whose weight and style both equal the request.
                var matched: List<*> = fonts.filter { (it as androidx.compose.ui.text.font.ResourceFont).let { font -> font.weight == weight && font.style == style } }
                // Fallback when nothing matches exactly. The list is narrowed to fonts of the
                // requested style if any exist; otherwise all fonts stay in play.
                if (matched.isEmpty()) {
                    val styleMatches = fonts.filter { (it as androidx.compose.ui.text.font.ResourceFont).style == style }
                    if (styleMatches.isNotEmpty()) {
                        fonts = styleMatches
                    }
                    // Every later comparison uses the numeric weight of the request, such as 400
                    // or 700.
                    val target = weight.weight
                    // Closest accepted weight below and above the target; an exact match fills both.
                    fun nearest(accept: (androidx.compose.ui.text.font.FontWeight) -> Boolean): Pair<androidx.compose.ui.text.font.FontWeight?, androidx.compose.ui.text.font.FontWeight?> {
                        // Lower is the heaviest accepted weight below the target, and upper the
                        // lightest at or above it.
                        var lower: androidx.compose.ui.text.font.FontWeight? = null
                        var upper: androidx.compose.ui.text.font.FontWeight? = null
                        for (candidate in fonts) {
                            val candidateWeight = (candidate as androidx.compose.ui.text.font.ResourceFont).weight
                            if (!accept(candidateWeight)) continue
                            if (candidateWeight.weight < target) {
                                if (lower == null || candidateWeight.weight > lower.weight) {
                                    lower = candidateWeight
                                }
                            } else {
                                // Reaching here means the weight is at least the target, so this
                                // test is true only for an exact match. Both bounds are then set
                                // to it and the loop stops; for example, target 500 over 300, 500
                                // and 700 yields (500, 500).
                                if (candidateWeight.weight <= target) {
                                    lower = candidateWeight
                                    upper = candidateWeight
                                    break
                                }
                                if (upper == null || candidateWeight.weight < upper.weight) {
                                    upper = candidateWeight
                                }
                            }
                        }
                        return Pair(lower, upper)
                    }
                    fun withWeight(selected: androidx.compose.ui.text.font.FontWeight?): List<*> =
                        fonts.filter { (it as androidx.compose.ui.text.font.ResourceFont).weight == selected }
                    // Requests lighter than 400 prefer the closest lighter weight and otherwise
                    // the closest heavier one; a request for 300 among 200 and 600 picks 200.
                    if (weight.compareTo(androidx.compose.ui.text.font.FontWeight.W400) < 0) {
                        val (lower, upper) = nearest { true }
                        matched = withWeight(lower ?: upper)
                    } else if (weight.compareTo(androidx.compose.ui.text.font.FontWeight.W500) > 0) {
                        // Requests heavier than 500 prefer the closest heavier weight and
                        // otherwise the closest lighter one; a request for 700 among 400 and 900
                        // picks 900.
                        val (lower, upper) = nearest { true }
                        matched = withWeight(upper ?: lower)
                    } else {
                        // Requests of 400 to 500 look first only at weights up to 500, preferring
                        // the closer heavier one. A request for 400 among 300, 500 and 700 picks
                        // 500.
                        val (lower, upper) = nearest { it.weight <= androidx.compose.ui.text.font.FontWeight.W500.weight }
                        matched = withWeight(upper ?: lower)
                        if (matched.isEmpty()) {
                            // Only when no font is 500 or lighter are the heavier ones searched. A
                            // request for 400 among 600 and 800 picks 600.
                            val (lowerHeavy, upperHeavy) = nearest { it.weight >= androidx.compose.ui.text.font.FontWeight.W500.weight }
                            matched = withWeight(upperHeavy ?: lowerHeavy)
                        }
                    }
                }
                // Only the first matched font is loaded; other fonts of the same weight and style
                // are ignored.
                val cache = adapter.asyncTypefaceCache
                val loaded: Pair<List<*>?, Any?> = if (matched.size > 0) {
                    val font = matched[0] as androidx.compose.ui.text.font.ResourceFont
                    var typeface: Any? = null
                    var cached = false
                    // The lookup holds cacheLock and checks the result cache before the permanent
                    // cache. The key combines the font with the loader's cacheKey.
                    synchronized(cache.cacheLock) {
                        val key = androidx.compose.ui.text.font.AsyncTypefaceCache.Key(font, fontLoader.cacheKey)
                        val entry = cache.resultCache.get(key) ?: cache.permanentCache.get(key)
                        if (entry != null) {
                            typeface = entry.result
                            cached = true
                        }
                    }
                    if (!cached) {
                        // On a cache miss the font loads synchronously. A load exception falls
                        // back to the default typeface, and that fallback is cached under the
                        // font's key too.
                        typeface = try {
                            fontLoader.loadBlocking(font)
                        } catch (error: Exception) {
                            createDefaultTypeface.invoke(request)
                        }
                        cache.put(font, fontLoader, typeface)
                    }
                    // fontSynthesis may adjust the loaded typeface toward the requested weight and
                    // style. A null typeface is replaced by the default first.
                    Pair(
                        null,
                        request.fontSynthesis.synthesizeTypeface(
                            typeface ?: createDefaultTypeface.invoke(request),
                            font,
                            request.fontWeight,
                            request.fontStyle,
                        ),
                    )
                } else {
                    Pair(null, createDefaultTypeface.invoke(request))
                }
                val asyncFonts = loaded.first as List<Font>?
                val loadedTypeface = loaded.second!!
                // A null async font list gives an immutable, cacheable result. Otherwise an
                // AsyncFontListLoader starts undispatched on the adapter's scope and reports
                // through onAsyncCompletion.
                result = if (asyncFonts == null) {
                    androidx.compose.ui.text.font.TypefaceResult.Immutable(loadedTypeface, true)
                } else {
                    val asyncResult = androidx.compose.ui.text.font.AsyncFontListLoader(
                        asyncFonts,
                        loadedTypeface,
                        request,
                        adapter.asyncTypefaceCache,
                        onAsyncCompletion,
                        fontLoader,
                    )
                    adapter.asyncLoadScope.launch(
                        start = CoroutineStart.UNDISPATCHED,
                        block = { asyncResult.load() },
                    )
                    androidx.compose.ui.text.font.TypefaceResult.Async(asyncResult)
                }
            }
            // Reached when the family is not a font list family.
            if (result == null) {
                val platformAdapter = resolver.platformFamilyTypefaceAdapter
                val platformFamily = request.fontFamily
                val typefaces = platformAdapter.platformTypefaceResolver as androidx.compose.ui.text.font.PlatformTypefaces
                val style = request.fontStyle
                val weight = request.fontWeight
                val platformResult = run {
                    // A null or default family uses the platform default for the weight and style,
                    // and a generic family is created by name. A loaded family unwraps its Android
                    // Typeface. Any other family type yields null, which becomes the
                    // IllegalStateException below.
                    val typeface: Typeface = if (platformFamily != null && platformFamily !is androidx.compose.ui.text.font.DefaultFontFamily) {
                        if (platformFamily is androidx.compose.ui.text.font.GenericFontFamily) {
                            typefaces.createNamed(platformFamily, weight, style)
                        } else {
                            if (platformFamily !is androidx.compose.ui.text.font.LoadedFontFamily) return@run null
                            (platformFamily.typeface as androidx.compose.ui.text.platform.AndroidTypefaceWrapper).typeface as Typeface
                        }
                    } else {
                        typefaces.createDefault(weight, style)
                    }
                    androidx.compose.ui.text.font.TypefaceResult.Immutable(typeface, true)
                }
                result = platformResult ?: throw IllegalStateException("Could not load font")
            }
            result
        }
        18 -> {
            val holder = captured as androidx.compose.ui.text.font.TypefaceRequestCache
            val request = extra as androidx.compose.ui.text.font.TypefaceRequest
            val entry = p0 as androidx.compose.ui.text.font.TypefaceResult
            synchronized(holder.lock) {
                // Under the cache lock, a cacheable result is stored for its request. A
                // non-cacheable one removes any earlier entry, so a stale typeface is not served
                // later.
                if (entry.cacheable) {
                    holder.resultCache.put(request, entry)
                } else {
                    holder.resultCache.remove(request)
                }
            }
            Unit
        }
        19 -> { // log line for an edit command, marking the failed one
            val command = p0 as androidx.compose.ui.text.input.EditCommand
            // The captured command is compared by reference, so only that exact instance gets the
            // " > " marker; every other line is indented with three spaces.
            val current = captured as androidx.compose.ui.text.input.EditCommand?
            val prefix = if (current === command) " > " else "   "
            // Text-carrying commands log only the text length, never the text itself; for example,
            // " > CommitTextCommand(text.length=3, newCursorPosition=1)".
            val description = when (command) {
                is androidx.compose.ui.text.input.CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, " +
                    "newCursorPosition=${command.newCursorPosition})"
                is androidx.compose.ui.text.input.SetComposingTextCommand -> {
                    "SetComposingTextCommand(text.length=${command.text.length}, " +
                        "newCursorPosition=${command.newCursorPosition})"
                }
                is androidx.compose.ui.text.input.SetComposingRegionCommand -> command.toString()
                is androidx.compose.ui.text.input.DeleteSurroundingTextCommand -> command.toString()
                is androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand -> command.toString()
                is androidx.compose.ui.text.input.SetSelectionCommand -> command.toString()
                is androidx.compose.ui.text.input.FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is androidx.compose.ui.text.input.DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: ${command::class.simpleName ?: "{anonymous " +
                    "EditCommand}"}"
            }
            prefix + description
        }
        20 -> {
            // The captured job is cancelled before the new constraints state is offered. trySend
            // does not suspend, so the value is not delivered if the channel cannot take it.
            val existing = p0 as androidx.work.impl.constraints.ConstraintsState
            (captured as kotlinx.coroutines.Job).cancel(null)
            (extra as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(existing)
            Unit
        }
        21 -> {
            // Inserts the captured list in extra through the helper, using the connection supplied
            // by the caller.
            val connection = p0 as SQLiteConnection
            val categories = extra as ArrayList<*>
            (captured as CategorySync).helper.insert(connection, categories)
            Unit
        }
        22 -> {
            val connection = p0 as SQLiteConnection
            (captured as ChannelEpgMappingQuery).store
                .insert(connection, extra!! as ChannelEpgMappingEntity)
            Unit
        }
        23 -> {
            val connection = p0 as SQLiteConnection
            (extra!! as ChannelEpgMappingQuery).store.insert(connection, captured as List<*>)
            Unit
        }
        24 -> {
            // The result of insertAndReturnId becomes the lambda's return value.
            val connection = p0 as SQLiteConnection
            (captured as ChannelRepository).store.insertAndReturnId(connection, extra!! as ChannelPreferenceEntity)
        }
        25 -> {
            val connection = p0 as SQLiteConnection
            val programmes = captured as String
            val epgChannelEntityList = extra as ArrayList<*>
            // Prepares the SQL text from captured and binds each id in extra to successive
            // parameters from index 1; ids [7, 9] bind to parameters 1 and 2. The placeholder
            // count must match the list size.
            connection.prepare(programmes).use { statement ->
                var index = 1
                epgChannelEntityList.forEach { value ->
                    val programId = value as Number
                    statement.bindLong(index++, programId.toLong())
                }
                // getColumnIndexOrThrow throws if a named column is absent from the result.
                val cursor = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                val epgSourceId = androidx.room.util.getColumnIndexOrThrow(statement, "epg_source_id")
                val xmltvId = androidx.room.util.getColumnIndexOrThrow(statement, "xmltv_channel_id")
                val title = androidx.room.util.getColumnIndexOrThrow(statement, "display_name")
                val normalizedTitle = androidx.room.util.getColumnIndexOrThrow(statement, "normalized_name")
                val description = androidx.room.util.getColumnIndexOrThrow(statement, "icon_url")
                val programEntities = ArrayList<EpgChannelEntity>()
                while (statement.step()) {
                    val id = statement.getLong(cursor)
                    val epgSourceIdValue = statement.getLong(epgSourceId)
                    val xmltvValue = statement.getText(xmltvId)
                    val displayName = statement.getText(title)
                    val normalizedValue = statement.getText(normalizedTitle)
                    // Only icon_url is read as nullable; the other text columns are read directly.
                    val iconUrl = if (statement.isNull(description)) {
                        null
                    } else {
                        statement.getText(description)
                    }
                    programEntities.add(
                        EpgChannelEntity(
                            id = id,
                            epgSourceId = epgSourceIdValue,
                            xmltvChannelId = xmltvValue,
                            displayName = displayName,
                            normalizedName = normalizedValue,
                            iconUrl = iconUrl,
                        ),
                    )
                }
                // Returns from invoke with the built list; use still closes the statement on this
                // path and on any exception.
                return programEntities
            }
        }
        26 -> {
            // Inserts the captured entity list through the store of the sync object held in extra.
            val connection = p0 as SQLiteConnection
            val entities = captured as List<*>
            (extra as MovieCategorySyncCore).store.insert(connection, entities)
            Unit
        }
        27 -> {
            // Inserts the captured list of episodes through the DAO's store held in extra.
            val connection = p0 as SQLiteConnection
            (extra as EpisodeDao2).store.insert(connection, captured as List<*>)
            Unit
        }
        28 -> {
            // Inserts the EPG source from extra and returns the result of insertAndReturnId.
            val connection = p0 as SQLiteConnection
            (captured as ExternalIdSync).store.insertAndReturnId(connection, extra!! as EpgSourceEntity)
        }
        else -> {
            // Runs for every kind above 28 or below 0, inserting the captured list through the
            // watch-history store held in extra.
            val connection = p0 as SQLiteConnection
            (extra as WatchHistorySync).store.insert(connection, captured as List<*>)
            Unit
        }
        }
    }
}
