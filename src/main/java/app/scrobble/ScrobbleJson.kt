/*
 * Turns a movie or episode into JSON bodies that report playback, in two shapes: a nested object
 * with capitalized keys from buildStopPayload, and a flat snake_case object for the native format
 * and for progress reports. buildSyncBody picks the shape from the target's format and, for the
 * Emby format, reuses buildStopPayload as a string. The object keeps no state, so calls may come
 * in any order. toRawLongBits and appendValue are standalone helpers that the payload builders do
 * not call.
 */
package app.scrobble

import app.auth.ClientType
import app.auth.DuckTrackTarget
import app.auth.Episode2
import app.auth.MediaItem
import app.auth.Movie2
import org.json.JSONObject

object ScrobbleJson {

    /**
     * The result always marks the item as played to completion, whatever its real position.
     */
    fun buildStopPayload(item: MediaItem, isTest: Boolean): JSONObject {
        val ids = item.ids
        // Blank ids are left out
        val providerIds = JSONObject().apply {
            ids.tmdb?.takeUnless(String::isBlank)?.let    { put("Tmdb", it) }
            ids.imdb?.takeUnless(String::isBlank)?.let    { put("Imdb", it) }
            ids.tvdb?.takeUnless(String::isBlank)?.let    { put("Tvdb", it) }
        }
        val mediaInfo = JSONObject().apply {
            // An item that is neither Movie2 nor Episode2 gets only ProviderIds.
            when (item) {
                is Movie2 -> {
                    put("Type", "Movie")
                    put("Name", item.name)
                    item.year?.let { put("ProductionYear", it) }
                }
                is Episode2 -> {
                    put("Type", "Episode")
                    put("Name", item.name)
                    put("SeriesName", item.seriesName)
                    item.season?.let  { put("ParentIndexNumber", it) }
                    item.episode?.let { put("IndexNumber", it) }
                }
            }
            put("ProviderIds", providerIds)
        }

        val playbackInfo = JSONObject().apply {
            put("PlayedToCompletion", true)
            // IsTest is left out entirely rather than written as false.
            if (isTest) put("IsTest", true)
        }

        return JSONObject().apply {
            put("Event", "playback.stop")
            put("Item", mediaInfo)
            put("PlaybackInfo", playbackInfo)
        }
    }

    fun buildSyncBody(
        target: DuckTrackTarget,
        item: MediaItem
    ): String {
        return when (target.format) {
            ClientType.NATIVE -> {
                // The id must parse as a positive integer after trimming: " 603 " gives 603, while
                // "abc", "0" or "-5" leave tmdb_id out.
                val tmdb = item.ids.tmdb
                    ?.let { it.trim() }
                    ?.toIntOrNull()
                    ?.takeIf { it > 0 }
                JSONObject().apply {
                    put("played", true)
                    // Put before the item branch so that the episode branch can remove it again.
                    tmdb?.let { put("tmdb_id", it) }
                    when (item) {
                        is Movie2 -> {
                            put("media_type", "movie")
                            put("title", item.name)
                            item.year?.let { put("year", it) }
                        }
                        is Episode2 -> {
                            put("media_type", "episode")
                            put("title", item.seriesName)
                            when {
                                item.season != null && item.episode != null -> {
                                    put("season_number", item.season)
                                    put("episode_number", item.episode)
                                }
                                else -> {
                                    // Drop the id when season or episode is missing
                                    remove("tmdb_id")
                                }
                            }
                        }
                    }
                }.toString()
            }

            ClientType.EMBY -> {
                // isTest is fixed to false, so sync bodies never carry IsTest.
                buildStopPayload(item, false).toString()
            }
        }
    }

    /**
     * Position and duration are written as given, with no unit conversion.
     */
    fun buildProgressBody(
        item: MediaItem,
        position: Long,
        duration: Long,
        deviceName: String,
    ): String {
        return JSONObject().apply {
            put("position_seconds", position)
            put("duration_seconds", duration)
            put("device_name", deviceName)
            val tmdb = item.ids.tmdb
                ?.let { it.trim() }
                ?.toIntOrNull()
                ?.takeIf { it > 0 }
            tmdb?.let { put("tmdb_id", it) }
            when (item) {
                is Movie2 -> {
                    put("media_type", "movie")
                    put("title", item.name)
                    item.year?.let { put("year", it) }
                }
                is Episode2 -> {
                    put("media_type", "episode")
                    put("title", item.seriesName)
                    when {
                        item.season != null && item.episode != null -> {
                            put("season_number", item.season)
                            put("episode_number", item.episode)
                        }
                        else -> {
                            // Drop the id when season or episode is missing
                            remove("tmdb_id")
                        }
                    }
                }
            }
        }.toString()
    }

    // Converts each 32-bit half from int to float and packs the float bits back into a long
    fun toRawLongBits(p: Long): Long {
        // Shifting left by 32 below drops the sign extension from toLong, so the high half needs
        // no mask. For p = 0x0000000100000002, the halves become 1.0f (0x3F800000) and 2.0f
        // (0x40000000), giving 0x3F80000040000000.
        val sign = java.lang.Float.floatToRawIntBits((p shr 32).toInt().toFloat()).toLong()
        val mantissa = java.lang.Float.floatToRawIntBits((p and 0xFFFFFFFFL).toInt().toFloat()).toLong()

        // The mask matters for negative low halves: -1 becomes -1.0f with bits 0xBF800000, and
        // toLong sign-extends that to all ones in the top 32 bits, which would overwrite the high
        // half.
        val result = (sign shl 32) or (mantissa and 0xFFFFFFFFL)
        return result
    }


    /**
     * A given transform takes priority over the value's own type.
     */
    fun appendValue(buffer: StringBuilder, value: Any?, transform: ((Any?) -> Any?)?) {
        if (transform != null) {
            // The transform's result is cast to CharSequence?, so it must return text or null.
            buffer.append(transform(value) as CharSequence?)
        } else if (value == null || value is CharSequence) {
            // A null value goes through StringBuilder.append(CharSequence), which appends the text
            // "null".
            buffer.append(value as? CharSequence)
        } else if (value is Char) {
            buffer.append(value)
        } else {
            buffer.append(value.toString())
        }
    }

}
