package app.m3u

import java.io.InputStream

/**
 * Streams an M3U / M3U8 playlist line by line. The #EXTM3U header's guide address (url-tvg or
 * x-tvg-url, possibly several separated by commas) goes to onHeader; every #EXTINF entry with
 * its URL goes to onEntry as it is read, so playlists of any size are never held whole.
 */
class M3uParser {
    suspend fun parse(
        input: InputStream,
        onHeader: (String?) -> Unit,
        onEntry: suspend (ParsedEntry) -> Unit,
    ): Int {
        var count = 0
        var pendingInfo: String? = null
        var pendingGroup: String? = null
        var headerSeen = false
        input.bufferedReader(Charsets.UTF_8).useLines { lines ->
            for (raw in lines) {
                val line = raw.trim().removePrefix("\uFEFF")
                when {
                    line.isEmpty() -> Unit
                    line.startsWith("#EXTM3U", ignoreCase = true) -> {
                        if (!headerSeen) {
                            headerSeen = true
                            val attrs = attributes(line)
                            onHeader(attrs["url-tvg"] ?: attrs["x-tvg-url"])
                        }
                    }
                    line.startsWith("#EXTINF", ignoreCase = true) -> {
                        pendingInfo = line
                        pendingGroup = null
                    }
                    line.startsWith("#EXTGRP:", ignoreCase = true) -> pendingGroup = line.substringAfter(':').trim()
                    line.startsWith("#") -> Unit
                    else -> {
                        val info = pendingInfo ?: continue
                        pendingInfo = null
                        onEntry(entry(info, line, pendingGroup))
                        count++
                    }
                }
            }
        }
        return count
    }

    private fun entry(info: String, url: String, extGroup: String?): ParsedEntry {
        val comma = nameComma(info)
        val attrs = attributes(if (comma >= 0) info.substring(0, comma) else info)
        val duration = info.substringAfter(':').trimStart().takeWhile { it == '-' || it.isDigit() || it == '.' }
        val name = (if (comma >= 0) info.substring(comma + 1).trim() else "").ifBlank { attrs["tvg-name"].orEmpty() }.ifBlank { url.substringAfterLast('/') }
        return ParsedEntry(
            name = name,
            url = url,
            groupTitle = attrs["group-title"]?.takeIf { it.isNotBlank() } ?: extGroup?.takeIf { it.isNotBlank() } ?: "Uncategorized",
            tvgId = attrs["tvg-id"]?.takeIf { it.isNotBlank() },
            tvgName = attrs["tvg-name"]?.takeIf { it.isNotBlank() },
            tvgLogo = attrs["tvg-logo"]?.takeIf { it.isNotBlank() },
            tvgChno = attrs["tvg-chno"]?.toIntOrNull(),
            catchUp = attrs["catchup"] ?: attrs["catchup-type"],
            catchUpSource = attrs["catchup-source"],
            catchUpDays = (attrs["catchup-days"] ?: attrs["tvg-rec"])?.toIntOrNull(),
            timeshift = attrs["timeshift"],
            duration = duration.takeIf { it.isNotEmpty() && !it.startsWith("-") && it != "0" },
            year = attrs["year"] ?: YEAR.find(name)?.groupValues?.get(1),
            rating = attrs["rating"],
        )
    }

    /** Index of the comma that ends the attribute list (commas inside quotes don't count), or -1. */
    private fun nameComma(info: String): Int {
        var quoted = false
        for (i in info.indices) {
            when (info[i]) {
                '"' -> quoted = !quoted
                ',' -> if (!quoted) return i
            }
        }
        return -1
    }

    private fun attributes(line: String): Map<String, String> =
        ATTRIBUTE.findAll(line).associate { it.groupValues[1].lowercase() to (it.groupValues[2].ifEmpty { it.groupValues[3] }) }

    private companion object {
        val ATTRIBUTE = Regex("([A-Za-z0-9_-]+)=(?:\"([^\"]*)\"|([^\\s,\"]+))")
        val YEAR = Regex("\\((19\\d{2}|20\\d{2})\\)\\s*$")
    }
}
