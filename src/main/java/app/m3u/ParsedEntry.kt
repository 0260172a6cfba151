package app.m3u

/**
 * One #EXTINF entry of an M3U playlist: the display name after the comma, the stream URL on the
 * following line and the attributes of the #EXTINF line. groupTitle falls back to #EXTGRP, then
 * to "Uncategorized".
 */
data class ParsedEntry(
    val name: String,
    val url: String,
    val groupTitle: String,
    val tvgId: String? = null,
    val tvgName: String? = null,
    val tvgLogo: String? = null,
    val tvgChno: Int? = null,
    val catchUp: String? = null,
    val catchUpSource: String? = null,
    val catchUpDays: Int? = null,
    val timeshift: String? = null,
    val duration: String? = null,
    val year: String? = null,
    val rating: String? = null,
)
