package app.settings

/*
 * The live-variant selections and observations are each one string preference: one entry per
 * line, "key=value". A selection's value is one positive id; an observation's value is a
 * comma-separated id set. Malformed lines and ids are skipped.
 */

internal fun String.parsePositiveLongMap(): Map<String, Long> {
    val result = LinkedHashMap<String, Long>()
    for (line in split('\n')) {
        val sep = line.indexOf('=')
        if (sep <= 0) continue
        val id = line.substring(sep + 1).trim().toLongOrNull() ?: continue
        if (id > 0L) result[line.substring(0, sep).trim()] = id
    }
    return result
}

internal fun String.parseLongSetMap(): Map<String, Set<Long>> {
    val result = LinkedHashMap<String, Set<Long>>()
    for (line in split('\n')) {
        val sep = line.indexOf('=')
        if (sep <= 0) continue
        val ids = line.substring(sep + 1).split(',').mapNotNull { it.trim().toLongOrNull() }.toSet()
        if (ids.isNotEmpty()) result[line.substring(0, sep).trim()] = ids
    }
    return result
}
