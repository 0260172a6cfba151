package app.filter.ranking

/**
 * NameKeyComparator's ranks of a trimmed, lower-cased key (lower sorts first).
 * [naturalKey]: how the key matches [name] (the same, starting with it, holding it, neither), then how early a region
 * of [regionOrder] shows in it.
 */
fun String.naturalKey(name: String, regionOrder: List<String>): Int {
    val target = name.trim().lowercase()
    val match = when {
        target.isEmpty() -> 0
        this == target -> 0
        startsWith(target) -> 1
        contains(target) -> 2
        else -> 3
    }
    return match * (regionOrder.size + 1) + regionRank(this, regionOrder)
}

/** The key as a file slug (letters and digits, words joined by '-'), ranked by the first region of [regionOrder] it names. */
fun String.fileSlugKey(regionOrder: List<String>): Int =
    regionRank(split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }.joinToString("-"), regionOrder)

private fun regionRank(key: String, regionOrder: List<String>): Int {
    val words = key.split(Regex("[^\\p{L}\\p{N}]+")).toSet()
    val index = regionOrder.indexOfFirst { it.trim().lowercase() in words }
    return if (index < 0) regionOrder.size else index
}
