/*
 * Static helpers for a media player screen and its support code, plus five abstract write and
 * compare-and-set hooks on future waiters, listeners and values that subclasses implement. The
 * overlay functions flip the visibility flags on a PlayerViewModel and then restart or cancel two
 * timeout jobs: the player timeout (playerTimeoutJob) and the overlay timeout (overlayTimeoutJob).
 * Both jobs run only for LIVE content, and each restart cancels the job already stored in the
 * model before launching a new one in viewModelScope. The remaining helpers are independent and
 * take all of their state as arguments. They cover input-method text, network error
 * classification, cleanup of channels and seasons, Media3 item loading, content-type parsing,
 * curated catalog rows, Bundle and Parcel writes, packed float pairs, and a multi-value layer over
 * MutableScatterMap.
 */
package app.player.coroutines

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.SparseBooleanArray
import android.view.inputmethod.ExtractedText
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.lifecycle.viewModelScope
import app.callbacks.IndexedCallback
import app.catalog.CuratedMovieRow
import app.catalog.CuratedRows
import app.catalog.CuratedSeriesRow
import app.catalog.TitleUtils
import app.data.dao.CommandFlags
import app.data.dao.CommandSet
import app.data.dao.PlaybackController
import androidx.media3.datasource.DataSpec
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition
import app.futures.FutureListener
import app.futures.FutureWaiter
import app.futures.ResolvableFuture
import app.http.ContentTypeHeader
import app.scrobble.MathUtils
import app.state.SharedState
import app.tasks.TaskRunner
import app.text.cursor.TextLayout
import app.text.cursor.TextRanges
import app.util.PlayerHelpers
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.remote.mdblist.MdbCollection
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelQualityOption
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.LiveChannelVariant
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Season
import com.bririro.domain.model.Series
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Subclasses supply the five primitives declared below; the companion's functions do not call them
 * and can be reached from Java as static methods.
 */
abstract class PlayerUtils2 {

    abstract fun putNext(targetNode: FutureWaiter?, appendThread: FutureWaiter?)

    abstract fun putThread(future: FutureWaiter?, newWaiters: Thread?)

    abstract fun casListeners(future: ResolvableFuture?, ifSet: FutureListener?, newValue: FutureListener?): Boolean

    abstract fun casValue(future: ResolvableFuture?, ifIs: Any?, newValue: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture?, prev: FutureWaiter?, next: FutureWaiter?): Boolean

    companion object {

        @JvmField
        var sharedState: SharedState? = null

        /**
         * Counts only the info, channel list and EPG overlays, so a visible category list, live
         * overlay or side panel alone makes this false.
         */
        @JvmStatic
        fun isAnyOverlayVisible(model: PlayerViewModel): Boolean =
            model.showInfoOverlay.value || model.showChannelList.value || model.showEpgOverlay.value

        /**
         * beforeOverlayChange runs while the old flags are still set. Every flag is then cleared
         * and both timeout jobs are cancelled, so no pending timer can act on overlays that are
         * already hidden.
         */
        @JvmStatic
        fun resetAllOverlayFlags(model: PlayerViewModel) {
            PlayerHelpers.beforeOverlayChange(model)
            model.showChannelList.value = false
            model.showCategoryList.value = false
            model.showEpgOverlay.value = false
            model.showInfoOverlay.value = false
            model.showLiveOverlay.value = false
            cancelSecondaryJob(model)
            cancelPrimaryJob(model)
        }

        @JvmStatic
        fun createEmptyScatterMap(): MutableScatterMap<Any?, Any?> =
            MutableScatterMap()

        /**
         * The port is inserted into the rtp URI without a range check; for example, 5004 yields a
         * DataSpec whose URI ends in ":5004".
         */
        @JvmStatic
        fun createRtpUri(port: Int): DataSpec {
            val uri = Uri.parse("rtp://0.0.0.0:$port")
            return DataSpec(uri)
        }

        /**
         * Shows the info overlay and hides the channel list, EPG and side panel, then restarts the
         * overlay timeout, which only runs for LIVE content. The category list and live overlay
         * are left as they are.
         */
        @JvmStatic
        fun closeAllOverlays(model: PlayerViewModel) {
            PlayerHelpers.beforeOverlayChange(model)
            model.showInfoOverlay.value = true
            model.showChannelList.value = false
            model.showEpgOverlay.value = false
            model.showSidePanel.value = false
            secondaryJob(model)
        }

        /**
         * Does nothing without a positive providerId or with an empty category list. Otherwise it
         * swaps the channel list for the category list and restarts the overlay timeout.
         */
        @JvmStatic
        fun closeChannelListOverlay(model: PlayerViewModel) {
            if (model.providerId <= 0L) return
            val channels = model.categories.value
            if (channels.isNotEmpty()) {
                model.showCategoryList.value = true
                model.showChannelList.value = false
                secondaryJob(model)
            }
        }

        /**
         * Only restarts timers and never cancels them. For example, with just the live overlay
         * visible, only the player timeout is relaunched.
         */
        @JvmStatic
        fun refreshOverlayState(model: PlayerViewModel) {
            if (isAnyOverlayVisible(model)) secondaryJob(model)
            if (model.showLiveOverlay.value) primaryJob(model)
        }

        /**
         * Opens the EPG on the playing channel. With preserveLoadedList false the loaded list is
         * left untouched. When it is true and the playing channel is missing from the list, one of
         * two things happens. If the channel has a known category that differs from the current
         * one and a provider exists, the model switches to that category and loads its channels.
         * Otherwise the playing channel is put in front of the list. Every path then shows only
         * the EPG, restarts the overlay timeout, logs the result and refreshes the programs.
         */
        @JvmStatic
        fun openEpgOverlay(model: PlayerViewModel, preserveLoadedList: Boolean) {
            PlayerHelpers.beforeOverlayChange(model)
            val channel = model.currentChannel.value
            // Without a current channel object the stored currentChannelId is used, and the
            // seeding branch below cannot run because it needs the channel itself.
            val targetId = channel?.id ?: model.currentChannelId
            val channels = model.epgChannels
            val loaded = channels.value
            var idx = loaded.indexOfFirst { it.id == targetId }
            val channelName = channel?.name

            // action is used only as a label in the log line below.
            var action = if (preserveLoadedList) "in-list" else "skip-keep-category"
            if (preserveLoadedList && idx < 0 && channel != null) {
                val playingCat = channel.categoryId
                if (playingCat != null && playingCat != model.currentCategoryId && model.providerId > 0) {
                    model.currentCategoryId = playingCat
                    model.selectedCategoryId.value = playingCat
                    // The completion flag is cleared before loadCategoryChannels starts, and
                    // targetId is passed so the load knows which channel to position on.
                    model.categoryLoadComplete = false
                    model.loadCategoryChannels(playingCat, model.providerId, false, targetId)
                    action = "reload-category:$playingCat"
                } else {
                    val combined = buildList {
                        add(channel)
                        addAll(loaded)
                    }
                    // distinctBy keeps the first entry for each id, so the playing channel stays
                    // at index 0 and any repeated ids from the loaded list collapse to their first
                    // copy.
                    model.epgChannelsState.value = combined.distinctBy { it.id }
                    action = "seed-playing-channel"
                }
            }
            model.showEpgOverlay.value = true
            model.showCategoryList.value = false
            model.showChannelList.value = false
            model.showInfoOverlay.value = false
            model.showSidePanel.value = false
            secondaryJob(model)

            // The list is read again after seeding so the logged index reflects the list as it now
            // stands. After seeding it is 0, and the index can stay -1 in the reload case.
            val current = channels.value
            idx = current.indexOfFirst { it.id == targetId }
            Log.i(
                "EpgOpen",
                "playingId=$targetId name=$channelName resolvedIndex=$idx category=${model.currentCategoryId} " +
                    "action=$action listSize=${current.size}"
            )
            Log.i(
                "EpgOverlayState",
                "openEpgOverlay channels=${model.epgChannels.value.size} programs=${model.epgPrograms.value.size}"
            )
            model.refreshEpgPrograms()
        }

        /**
         * Turning the overlay on starts the player timeout only for LIVE content, because
         * primaryJob cancels the job for anything else. Turning it off always cancels the job.
         */
        @JvmStatic
        fun toggleLiveOverlay(model: PlayerViewModel) {
            model.showLiveOverlay.value = !model.showLiveOverlay.value
            if (model.showLiveOverlay.value) primaryJob(model) else cancelPrimaryJob(model)
        }

        /**
         * Returns the bidi run direction when the offset shares a line with the offset before or
         * after it. It returns the paragraph direction when the offset sits alone on its line or
         * the text is empty. For example, offset 0 in non-empty text is only compared with offset
         * 1.
         */
        @JvmStatic
        fun getSelectionOrCursorAt(layout: TextLayout, offset: Int): ResolvedTextDirection {
            val canonical = layout.input
            val rawText = canonical.annotatedText.text
            if (rawText.length == 0) return layout.paragraphDirectionAt(offset)

            val paragraphs = layout.paragraphs
            val pos = paragraphs.lineForOffset(offset)
            return if (offset != 0 && pos == paragraphs.lineForOffset(offset - 1) ||
                offset != rawText.length && pos == paragraphs.lineForOffset(offset + 1)
            ) {
                layout.bidiDirectionAt(offset)
            } else {
                layout.paragraphDirectionAt(offset)
            }
        }

        /**
         * Reports the whole field each time: startOffset is 0 and the partial range covers the
         * full length with a start of -1, which ExtractedText treats as a full-text report rather
         * than a partial change. The selection bounds come from TextRanges.
         */
        @JvmStatic
        fun createExtractedText(value: TextFieldValue): ExtractedText {
            val text = ExtractedText()
            val content = value.annotatedString.text
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            val range = value.selection
            text.selectionStart = TextRanges.start(range)
            text.selectionEnd = TextRanges.end(range)
            // 1 marks the text as single-line
            text.flags = if (value.annotatedString.text.contains('\n')) 0 else 1
            return text
        }

        /**
         * Any socket, connect or unknown-host failure counts as transient. Another IOException
         * counts only if its lowercased message mentions timeout, reset or broken pipe, so
         * IOException("Connection RESET") is true. A non-IO Throwable is always false, even if its
         * message says "timeout".
         */
        @JvmStatic
        fun isTransientNetworkError(e: Throwable): Boolean {
            val msg = e.message.orEmpty().lowercase()
            return e is SocketTimeoutException
                || e is SocketException
                || e is ConnectException
                || e is UnknownHostException
                || e is IOException && (
                    msg.contains("timeout") ||
                    msg.contains("reset") ||
                    msg.contains("broken pipe")
                    )
        }

        /**
         * Blocks the calling thread until the block finishes and returns its result. A pending
         * interrupt is consumed before blocking and is not restored afterwards.
         */
        @JvmStatic
        fun runBlockingSafely(block: suspend CoroutineScope.() -> Any): Any {
            // clears the thread's interrupted flag before blocking
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) { block() }
        }

        /**
         * Null lists become empty lists. Variants with a blank stream URL are dropped, and for a
         * repeated rawChannelId only the first variant is kept. If no non-blank alternative
         * streams remain, they are rebuilt from the variant URLs minus the main streamUrl. For
         * example, variants with URLs u1 and main give alternatives [u1]. Repeated URLs are not
         * merged.
         */
        @JvmStatic
        fun sanitizeStreamOptions(channel: Channel): Channel {
            val qualityOptions: List<ChannelQualityOption> = channel.qualityOptions ?: emptyList()
            val variants: List<LiveChannelVariant> = (channel.variants ?: emptyList())
                .filterNot { it.streamUrl.isBlank() }
                .distinctBy { it.rawChannelId }
            var alternativeStreams: List<String> = (channel.alternativeStreams ?: emptyList())
                .filterNot { it.isBlank() }
            if (alternativeStreams.isEmpty()) {
                alternativeStreams = variants
                    .map { it.streamUrl }
                    .filter { it != channel.streamUrl }
            }
            return channel.copy(
                qualityOptions = qualityOptions,
                alternativeStreams = alternativeStreams,
                variants = variants
            )
        }

        /**
         * A null list gives an empty list, and null episodes become an empty list. A positive
         * episodeCount is kept; otherwise the episode list size is used. For example, a count of 0
         * with 8 episodes becomes 8, while a count of 10 with 3 episodes stays 10.
         */
        @JvmStatic
        fun normalizeSeasons(seasons: List<Season>?): ArrayList<Season> {
            val list = seasons ?: emptyList()
            return list.mapTo(ArrayList(list.size)) { season ->
                val episodes = season.episodes ?: emptyList()
                season.copy(
                    episodes = episodes,
                    episodeCount = season.episodeCount.takeIf { it > 0 } ?: episodes.size
                )
            }
        }

        /**
         * A startIndex of -1 means no start item was chosen, so startPositionMs is ignored in that
         * branch. With command 20 the whole list is set; without it only the first item is loaded,
         * and an empty list changes nothing.
         */
        @JvmStatic
        fun applyMediaItems(player: PlaybackController, selection: MediaItemsWithStartPosition) {
            val items = selection.mediaItems
            // command 20 gates replacing the whole item list; otherwise only the first item is set
            if (selection.startIndex == -1) {
                if (player.isCommandAvailable(20)) {
                    player.setMediaItems(items)
                    return
                }
                if (items.isNotEmpty()) {
                    player.setMediaItem(items[0])
                    return
                }
            } else {
                val canReplaceList = player.isCommandAvailable(20)
                val position = selection.startPositionMs
                if (canReplaceList) {
                    player.setMediaItems(items, selection.startIndex, position)
                    return
                }
                if (items.isNotEmpty()) {
                    player.setMediaItem(items[0], position)
                }
            }
        }

        /**
         * Each call passes the name together with a freshly created IndexedCallback and suspends
         * until runner.execute returns.
         */
        @JvmStatic
        suspend fun runNamedTask(runner: TaskRunner, name: String) {
            runner.execute(name, IndexedCallback(16))
        }

        /**
         * Throws IllegalArgumentException if the value does not begin with a type/subtype or any
         * later parameter fails to match at the current position. The type is lowercased with
         * Locale.US so the result does not depend on the device locale. Parameter names keep their
         * case.
         */
        @JvmStatic
        fun parseContentType(value: String): ContentTypeHeader {
            val typeSubtype = ContentTypeHeader.TYPE_SUBTYPE.matcher(value)
            require(typeSubtype.lookingAt()) { "No subtype found for: \"$value\"" }
            val type = typeSubtype.group(1).lowercase(Locale.US)
            typeSubtype.group(2).lowercase(Locale.US)

            val namesAndValues = ArrayList<String?>()
            val parameter = ContentTypeHeader.PARAMETER.matcher(value)
            // Parameters are consumed left to right, starting right after the type/subtype. Each
            // match moves position to the end of that match until the string is used up.
            var position = typeSubtype.end()
            while (position < value.length) {
                parameter.region(position, value.length)
                require(parameter.lookingAt()) {
                    "Parameter is not formatted correctly: \"${value.substring(position)}\" for: \"$value\""
                }
                val name = parameter.group(1)
                // A match without a name group consumes its text and adds nothing to the parameter
                // array.
                if (name == null) {
                    position = parameter.end()
                    continue
                }
                var parameterValue = parameter.group(2)
                // Group 3 is used when group 2 is absent. A group 2 value wrapped in single quotes
                // loses them only if something lies between, so "'utf-8'" becomes utf-8 and "''"
                // stays as it is.
                if (parameterValue == null) {
                    parameterValue = parameter.group(3)
                } else if (parameterValue.startsWith("'") && parameterValue.endsWith("'") &&
                    parameterValue.length > 2
                ) {
                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                }
                // Names and values alternate in one flat array, as in [charset, utf-8, boundary,
                // x]. The value slot can hold null.
                namesAndValues.add(name)
                namesAndValues.add(parameterValue)
                position = parameter.end()
            }
            return ContentTypeHeader(value, type, namesAndValues.toTypedArray())
        }

        @JvmStatic
        fun javaClassOf(type: KClass<*>): Class<*> =
            type.java

        /**
         * Maps a primitive Java class to its wrapper and returns any other class unchanged. For
         * example, Int::class.java is the primitive int, so the result is java.lang.Integer.
         */
        @JvmStatic
        fun javaObjectTypeOf(type: KClass<*>): Class<*> {
            val jClass = type.java
            if (jClass.isPrimitive) {
                when (jClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                }
            }
            return jClass
        }

        @JvmStatic
        fun kotlinClassOf(jClass: Class<*>): KClass<*> =
            jClass.kotlin

        /**
         * Builds three lookup tables from the catalog. The tmdbId and exact-title tables keep the
         * first movie per key, while the title|year table keeps the last. The year comes from the
         * year field, or from releaseDate when that parse is 0 or less. A movie with an empty
         * normalized title is still indexed by tmdbId.
         */
        @JvmStatic
        fun buildMdbListMovieCollections(
            collections: List<MdbCollection>,
            catalog: List<Movie>
        ): ArrayList<CuratedMovieRow> {
            val rows = ArrayList<CuratedMovieRow>()
            val byTmdbId = HashMap<Long, Movie>()
            val byTitleExact = HashMap<String, Movie>()
            val byTitleYear = HashMap<String, Movie>()

            catalog.forEach { movie ->
                movie.tmdbId?.toLong()?.let { tmdbId ->
                    byTmdbId.putIfAbsent(tmdbId, movie)
                }
                val normalized = TitleUtils.normalizeTitle(movie.name)
                if (normalized.isEmpty()) return@forEach
                byTitleExact.putIfAbsent(normalized, movie)
                val year = TitleUtils.parseYear(movie.year)
                    .takeIf { it > 0 }
                    ?: TitleUtils.parseYear(movie.releaseDate)
                        .takeIf { it > 0 }
                if (year != null) {
                    byTitleYear["$normalized|$year"] = movie
                }
            }

            // Rows follow the order of movieRowSlugs, and only the first collection with each slug
            // is used. Collections whose slug is not in that list never produce a row.
            CuratedRows.movieRowSlugs.forEach { slug ->
                val collection = collections.firstOrNull { it.slug == slug } ?: return@forEach
                val resolved = ArrayList<Movie>()
                val seen = HashSet<Long>()

                collection.items.forEach { item ->
                    val matched = item.tmdbId
                        ?.let(byTmdbId::get)
                        ?: run {
                            val normalized = TitleUtils.normalizeTitle(item.title)
                            if (normalized.isEmpty()) {
                                null
                            } else {
                                val year = item.year
                                if (year != null) {
                                    listOf(year.toInt(), year.toInt() - 1, year.toInt() + 1)
                                        .mapNotNull { byTitleYear["$normalized|$it"] }
                                        .firstOrNull()
                                        ?: byTitleExact[normalized]
                                } else {
                                    byTitleExact[normalized]
                                }
                            }
                        }

                    // seen.add returns false for a movie id already placed, so each movie appears
                    // at most once per row. This holds even when several items resolve to it.
                    if (matched != null && seen.add(matched.id)) {
                        resolved += matched
                    }
                }

                // Rows are capped at 40 movies in item order, and a slug whose items all fail to
                // match adds no row.
                val limited = resolved.take(40)
                if (limited.isNotEmpty()) {
                    rows += CuratedMovieRow(slug, CuratedRows.slugToLabel(slug), limited)
                }
            }

            return rows
        }

        /**
         * Works the same way as the movie builder, with two differences: the rows come from
         * seriesRowSlugs, and a series year is taken from releaseDate or else parsed from its
         * name.
         */
        @JvmStatic
        fun buildMdbListSeriesCollections(
            collections: List<MdbCollection>,
            catalog: List<Series>
        ): ArrayList<CuratedSeriesRow> {
            val rows = ArrayList<CuratedSeriesRow>()
            val byTmdbId = HashMap<Long, Series>()
            val byTitleExact = HashMap<String, Series>()
            val byTitleYear = HashMap<String, Series>()

            catalog.forEach { series ->
                series.tmdbId?.toLong()?.let { tmdbId ->
                    byTmdbId.putIfAbsent(tmdbId, series)
                }
                val normalized = TitleUtils.normalizeTitle(series.name)
                if (normalized.isEmpty()) return@forEach
                byTitleExact.putIfAbsent(normalized, series)
                val year = TitleUtils.parseYear(series.releaseDate)
                    .takeIf { it > 0 }
                    ?: TitleUtils.parseYear(series.name)
                        .takeIf { it > 0 }
                if (year != null) {
                    byTitleYear["$normalized|$year"] = series
                }
            }

            CuratedRows.seriesRowSlugs.forEach { slug ->
                val collection = collections.firstOrNull { it.slug == slug } ?: return@forEach
                val resolved = ArrayList<Series>()
                val seen = HashSet<Long>()

                collection.items.forEach { item ->
                    val matched = item.tmdbId
                        ?.let(byTmdbId::get)
                        ?: run {
                            val normalized = TitleUtils.normalizeTitle(item.title)
                            if (normalized.isEmpty()) {
                                null
                            } else {
                                val year = item.year
                                if (year != null) {
                                    listOf(year.toInt(), year.toInt() - 1, year.toInt() + 1)
                                        .mapNotNull { byTitleYear["$normalized|$it"] }
                                        .firstOrNull()
                                        ?: byTitleExact[normalized]
                                } else {
                                    byTitleExact[normalized]
                                }
                            }
                        }

                    if (matched != null && seen.add(matched.id)) {
                        resolved += matched
                    }
                }

                val limited = resolved.take(40)
                if (limited.isNotEmpty()) {
                    rows += CuratedSeriesRow(slug, CuratedRows.slugToLabel(slug), limited)
                }
            }

            return rows
        }

        /**
         * Returns the flags of first that second also contains, in the order they appear in first.
         * For example, {1,3,5} and {3,5,7} give {3,5}. If either argument is null, the result is
         * CommandSet.EMPTY.
         */
        @JvmStatic
        fun filterTracksBy(first: CommandSet?, second: CommandSet?): CommandSet {
            if (first == null || second == null) return CommandSet.EMPTY
            val array = SparseBooleanArray()
            val flags = first.flags
            for (i in 0 until flags.flags.size()) {
                if (second.contains(flags.get(i))) {
                    val definition = flags.get(i)
                    PlayerHelpers.checkState(true)
                    array.append(definition, true)
                }
            }
            PlayerHelpers.checkState(true)
            return CommandSet(CommandFlags(array))
        }

        /**
         * Leaves the key present with a null value rather than removing it.
         */
        @JvmStatic
        fun clearBundleString(key: String, bundle: Bundle) {
            bundle.putString(key, null)
        }

        @JvmStatic
        fun putBundleValue(bundle: Bundle, key: String, value: Bundle) {
            bundle.putBundle(key, value)
        }

        @JvmStatic
        fun putStringValue(bundle: Bundle, key: String, value: String) {
            bundle.putString(key, value)
        }

        @JvmStatic
        fun putStringArrayValue(bundle: Bundle, key: String, values: Array<String>) {
            bundle.putStringArray(key, values)
        }

        /**
         * An ArrayList argument is handed to the Bundle as the same instance. Any other List is
         * copied, because putStringArrayList accepts only an ArrayList.
         */
        @JvmStatic
        fun putStringListValue(bundle: Bundle, key: String, values: List<String>) {
            val list = values as? ArrayList<String> ?: ArrayList(values)
            bundle.putStringArrayList(key, list)
        }

        /**
         * f fills the high 32 bits and g the low 32 bits. The mask is needed because toLong
         * sign-extends, so a g with its sign bit set would otherwise overwrite f's half.
         */
        @JvmStatic
        fun packFloatPair(f: Float, g: Float): Long {
            val uf = f.toRawBits().toLong()
            val ug = g.toRawBits().toLong()
            return ug and 0xFFFFFFFFL or (uf shl 32)
        }

        /**
         * Writes an int marker before the object: 1 when present, 0 for null.
         * readNullableParcelable must read it back at the same point in the parcel.
         */
        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 1)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Any non-zero marker reads an object through the given creator, which must match the type
         * that was written.
         */
        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        /**
         * Uses the layout from packFloatPair. The high half is unpacked with ushr 32, the low half
         * by truncating toInt, each half goes through MathUtils.lerp with the same fraction, and
         * the results are packed back with the low half masked.
         */
        @JvmStatic
        fun lerpPackedFloats(l: Long, l2: Long, f: Float): Long {
            val uli = (l ushr 32).toInt()
            val uli2 = (l2 ushr 32).toInt()
            val high = MathUtils.lerp(java.lang.Float.intBitsToFloat(uli), java.lang.Float.intBitsToFloat(uli2), f)
            val low = MathUtils.lerp(
                java.lang.Float.intBitsToFloat(l.toInt()),
                java.lang.Float.intBitsToFloat(l2.toInt()),
                f
            )
            return high.toRawBits().toLong() shl 32 or (low.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /**
         * Null passes through. Otherwise the result is a new array, so later writes to either
         * array do not affect the other.
         */
        @JvmStatic
        fun copyBytes(original: ByteArray?): ByteArray? =
            if (original != null) original.clone() else null

        /**
         * The message carries the name and the value, for example "count (-1) must be >= 0". Zero
         * passes.
         */
        @JvmStatic
        fun requireNonNegative(
            paramName: String,
            value: Long
        ) {
            require(value >= 0) { "$paramName ($value) must be >= 0" }
        }

        /**
         * Throws only when the flag is false.
         */
        @JvmStatic
        fun checkRoundingNecessary(reachingSum: Boolean) {
            if (!reachingSum) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }

        /**
         * For content other than LIVE the player timeout is only cancelled. Otherwise the stored
         * job is cancelled before a new one is launched, so repeated calls restart the countdown
         * instead of running two jobs.
         */
        @JvmStatic
        fun primaryJob(model: PlayerViewModel) {
            if (model.contentType != ContentType.LIVE) {
                cancelPrimaryJob(model)
                return
            }
            model.playerTimeoutJob?.cancel(null)
            model.playerTimeoutJob = model.viewModelScope.launch(block = PlayerTimeoutJob(model, null))
        }

        /**
         * Applies the same rule to overlayTimeoutJob: there is at most one overlay timer at a
         * time, and only for LIVE content.
         */
        @JvmStatic
        fun secondaryJob(model: PlayerViewModel) {
            if (model.contentType != ContentType.LIVE) {
                cancelSecondaryJob(model)
                return
            }
            model.overlayTimeoutJob?.cancel(null)
            model.overlayTimeoutJob = model.viewModelScope.launch(block = OverlayTimeoutJob(model, null))
        }

        /**
         * Clearing the field after cancelling lets later calls see that no job exists; calling
         * this with no job is harmless.
         */
        @JvmStatic
        fun cancelPrimaryJob(model: PlayerViewModel) {
            model.playerTimeoutJob?.cancel(null)
            model.playerTimeoutJob = null
        }

        @JvmStatic
        fun cancelSecondaryJob(model: PlayerViewModel) {
            model.overlayTimeoutJob?.cancel(null)
            model.overlayTimeoutJob = null
        }

        /**
         * Hides the info overlay. The overlay timeout is cancelled only if neither the channel
         * list nor the EPG is still visible, and the player timeout is not touched.
         */
        @JvmStatic
        fun resetAfterPlayback(model: PlayerViewModel) {
            model.showInfoOverlay.value = false
            if (!isAnyOverlayVisible(model)) {
                cancelSecondaryJob(model)
            }
        }

        /**
         * Cancels the previous collector before launching a new one, so only one
         * PlayerFlowCollectJob is stored on the model.
         */
        @JvmStatic
        fun restartPlaybackJob(model: PlayerViewModel) {
            model.flowCollectJob?.cancel(null)
            model.flowCollectJob = model.viewModelScope.launch(block = PlayerFlowCollectJob(model, null))
        }

        @JvmStatic
        fun cancelPlaybackJob(model: PlayerViewModel) {
            model.flowCollectJob?.cancel(null)
            model.flowCollectJob = null
        }

        /** [channel] with its selected variant's id (0 when none is chosen), as VariantSyncJob records it. */
        @JvmStatic
        fun resolveChannel(channel: Channel): ResolvedChannel? =
            if (channel.id <= 0L) null
            else ResolvedChannel(channel.id, channel.selectedVariantId ?: 0L)

        /**
         * Adds value under key as a multi-map. A new key stores the value directly. A stored value
         * becomes a MutableScatterSet once a different instance arrives. Because the set compares
         * by equals, an equal but non-identical second instance leaves a one-element set. An
         * absent key or a stored null takes the new value as is.
         */
        @JvmStatic
        fun putInScatterMap(map: MutableScatterMap<Any?, Any?>, key: Any?, value: Any?) {
            // A non-negative result is the slot of the existing key. A negative result is the
            // bitwise inverse of the free slot to fill, so -6 means slot 5.
            val insertIndex = map.findInsertIndex(key)
            val put = insertIndex < 0
            val found = if (put) null else map.values[insertIndex]
            var mapped = value

            // A key maps to one value until a second distinct instance arrives, then both move
            // into a MutableScatterSet; adding the same instance again leaves the single value
            // unchanged.
            if (found != null) {
                if (found is MutableScatterSet<*>) {
                    (found as MutableScatterSet<Any?>).add(value)
                    mapped = found
                } else if (found !== value) {
                    val set = MutableScatterSet<Any?>()
                    set.add(found)
                    set.add(value)
                    mapped = set
                } else {
                    mapped = found
                }
            }

            if (put) {
                val index = insertIndex.inv()
                map.keys[index] = key
                map.values[index] = mapped
            } else {
                map.values[insertIndex] = mapped
            }
        }

        /**
         * Returns true only when something was removed. A set loses value and the key is dropped
         * once the set empties; a single value is compared with equals. This differs from
         * removeValueEverywhere, which checks a single value by identity. A key holding null, or
         * no key at all, returns false.
         */
        @JvmStatic
        fun removeMappingIfEqual(map: MutableScatterMap<Any?, Any?>, key: Any?, value: Any?): Boolean {
            val index = map.get(key)
            if (index == null) return false

            if (index is MutableScatterSet<*>) {
                val removed = (index as MutableScatterSet<Any?>).remove(value)
                if (removed && index.isEmpty()) map.remove(key)
                return removed
            }

            if (index == value) {
                map.remove(key)
                return true
            }

            return false
        }

        /**
         * Walks the map's metadata one word at a time, where each word covers eight slots, and
         * visits only slots whose byte is below 128. In each visited slot it removes value from a
         * MutableScatterSet or clears a single identical value.
         */
        @JvmStatic
        fun removeValueEverywhere(map: MutableScatterMap<Any?, Any?>, value: Any?) {
            val metadata = map.metadata
            // Metadata with fewer than two words gives a negative limit, and nothing is scanned.
            val loopLimit = metadata.size - 2
            var base = 0

            if (loopLimit >= 0) {
                while (true) {
                    var letter = metadata[base]
                    // skip metadata words whose eight slots are all empty or deleted
                    if ((letter.inv() shl 7 and letter and -9187201950435737472L) != -9187201950435737472L) {
                        // Evaluates to 8 for every word before loopLimit and to 7 for the word at
                        // loopLimit. With three metadata words, word 0 scans 8 slots, word 1 scans
                        // 7 and the function then returns.
                        val slotShift = 8 - ((base - loopLimit).inv() ushr 31)

                        for (n in 0 until slotShift) {
                            if ((letter and 255L) < 128L) {
                                val slotIndex = (base shl 3) + n
                                val existing = map.values[slotIndex]
                                // A key holding several values keeps them in a MutableScatterSet; the
                                // slot is removed only once that set becomes empty, while a single
                                // value is removed when it is the same instance.
                                val emptied = if (existing is MutableScatterSet<*>) {
                                    (existing as MutableScatterSet<Any?>).remove(value)
                                    existing.isEmpty()
                                } else {
                                    existing === value
                                }
                                if (emptied) map.removeValueAt(slotIndex)
                            }
                            // The arithmetic shift moves the next slot's byte into the low eight
                            // bits for the check above.
                            letter = letter shr 8
                        }

                        if (slotShift != 8) return
                    }
                    if (base == loopLimit) return
                    base++
                }
            }
        }
    }
}
