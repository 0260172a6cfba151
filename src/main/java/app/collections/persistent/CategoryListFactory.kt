package app.collections.persistent

/** Fixed lists of the catalogue (the curated rows' slugs). */
object CategoryListFactory {
    fun of(vararg items: String): List<String> = listOf(*items)
}
