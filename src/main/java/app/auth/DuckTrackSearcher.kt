/*
 * Turns a free-form title into a positive TMDB id by calling a search API with the bearer header
 * from the Api provider's NATIVE target. findTmdbId cleans the title, checks a per-instance cache,
 * and only on a miss runs a blocking HTTP GET whose JSON result list pickTmdbId scores by title
 * and year. normalizeTitle cleans both the query and the returned titles, so both sides are
 * compared after the same stripping.
 */
package app.auth

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class DuckTrackSearcher(
    private val httpClient: OkHttpClient,
    private val authProvider: Api,
) : TmdbResolver {

    // A stored 0 marks a lookup that found nothing
    private val cache: ConcurrentHashMap<String, Int> = ConcurrentHashMap()

    override suspend fun findTmdbId(
        title: String,
        year: Int?,
        type: String,
        strict: Boolean,
    ): Int? {
        val normalizedTitle = normalizeTitle(title)
        if (normalizedTitle.isBlank()) return null
        val mediaType = if (type == "movie") "movie" else "tv"
        // Strict and loose lookups get separate entries: strict "Lost" as tv in 2010 gives
        // "x:tv|2010|lost", and a loose movie with no year gives "movie||the matrix".
        val cacheKey = "${if (strict) "x:" else ""}$mediaType|${year ?: ""}|${normalizedTitle.lowercase(Locale.ROOT)}"
        // Because ids are always positive (see toInt), 0 cannot collide with a real id.
        cache[cacheKey]?.let { cached -> return if (cached == 0) null else cached }
        // A missing target or token returns null without caching, so a later call can still try
        // the request.
        val target = authProvider.resolveRequest()?.takeIf { it.format == ClientType.NATIVE } ?: return null
        val bearer = target.headers?.get("Authorization")?.takeIf { it.isNotBlank() } ?: return null
        val url = SEARCH_API.newBuilder()
            .addQueryParameter("q", normalizedTitle)
            .addQueryParameter("media_type", mediaType)
            .addQueryParameter("page", "1")
            .apply { year?.let { addQueryParameter("year", it.toString()) } }
            .build()
        val request = Request.Builder()
            .url(url)
            .header("Authorization", bearer)
            .get()
            .build()
        // Network or parse exceptions become null here and are then cached as a miss, like an
        // empty or unsuccessful response.
        val resolved = runCatching {
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use null
                val body = response.body?.string().orEmpty()
                if (body.isBlank()) return@use null
                pickTmdbId(body, normalizedTitle, year, strict)
            }
        }.getOrNull()
        cache[cacheKey] = resolved ?: 0
        return resolved
    }

    companion object {
        private val SEARCH_API get() = "${MediaSyncConfig.baseUrl()}/api/v1/search".toHttpUrl()
        /**
         * Removes one trailing year in parentheses or brackets, e.g. "Dune (2021)" becomes "Dune".
         */
        private val yearSuffixPattern = Regex("\\s*[(\\[]\\s*(19|20)\\d{2}\\s*[)\\]]\\s*$")
        private val bracketPattern = Regex("[(\\[][^)\\]]*[)\\]]")
        /**
         * Needs whitespace before the tag and drops everything after it, e.g. "Dune 1080p WEB-DL"
         * becomes "Dune".
         */
        private val qualityPattern = Regex(
            "\\s+(?:4k|uhd|hdr|hd|sd|fhd|1080p|720p|480p|2160p|x264|x265|hevc|web[\\-\\s]?dl|webrip|bluray|dvdrip)\\b.*$",
            RegexOption.IGNORE_CASE,
        )
        private val whitespacePattern = Regex("\\s+")

        /**
         * If stripping leaves nothing, the trimmed input is kept: "(2021)" loses its whole text to
         * the year pattern and is returned as "(2021)".
         */
        private fun normalizeTitle(value: String): String {
            return value.trim()
                .replace(yearSuffixPattern, "")
                .replace(bracketPattern, " ")
                .replace(qualityPattern, " ")
                .replace(whitespacePattern, " ")
                .trim()
                .trim(' ', '-', ':', '|', '.')
                .takeIf { it.isNotBlank() }
                ?: value.trim()
        }

        /**
         * Returns at once on the first item matching both title and year; otherwise prefers the
         * first title match, then (unless strict) the first year-only match, then the first item
         * with any id. Strict mode returns null when no title matches.
         */
        private fun pickTmdbId(body: String, title: String, year: Int?, strict: Boolean): Int? {
            val data = runCatching { JSONObject(body).optJSONArray("data") }.getOrNull() ?: return null
            if (data.length() == 0) return null
            val normalizedTitle = title.lowercase(Locale.ROOT)
            var fallback: Int? = null
            var anyTmdb: Int? = null
            var yearOnly: Int? = null
            for (index in 0 until data.length()) {
                val item = data.optJSONObject(index) ?: continue
                // The id comes from tmdb_id, then ids.tmdb, then media_id only when source is
                // tmdb; items with none are skipped.
                val tmdbId = item.opt("tmdb_id").toInt()
                    ?: item.optJSONObject("ids")?.opt("tmdb").toInt()
                    ?: if (item.optString("source").equals("tmdb", ignoreCase = true)) {
                        item.opt("media_id").toInt()
                    } else {
                        null
                    }
                    ?: continue
                anyTmdb = anyTmdb ?: tmdbId
                val itemTitle = item.optString("title").trim()
                val titleMatches = itemTitle.equals(normalizedTitle, ignoreCase = true) ||
                    normalizeTitle(itemTitle).equals(title, ignoreCase = true)
                // Date strings count by their first four characters within 1870..2100, e.g.
                // "1999-03-31" gives 1999.
                val itemYear = item.opt("year").toInt()
                    ?: item.opt("release_year").toInt()
                    ?: listOf("release_date", "first_air_date", "date").firstNotNullOfOrNull { key ->
                        item.optString(key).trim().let { raw ->
                            if (raw.length >= 4) raw.take(4).toIntOrNull()?.takeIf { it in 1870..2100 } else null
                        }
                    }
                // With no requested year nothing year-matches, so only title matches or the any-id
                // fallback can win.
                val yearMatches = year != null && itemYear == year
                if (titleMatches && yearMatches) return tmdbId
                if (titleMatches) fallback = fallback ?: tmdbId
                if (yearMatches) yearOnly = yearOnly ?: tmdbId
            }
            return when {
                strict -> fallback
                fallback != null -> fallback
                yearOnly != null -> yearOnly
                else -> anyTmdb
            }
        }

        /**
         * Zero, negative and non-numeric values become null, e.g. " 603 " gives 603 and "0" gives
         * null.
         */
        private fun Any?.toInt(): Int? = when (this) {
            is Int -> takeIf { it > 0 }
            is Number -> toInt().takeIf { it > 0 }
            is String -> trim().toIntOrNull()?.takeIf { it > 0 }
            else -> null
        }
    }
}
