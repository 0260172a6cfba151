/*
 * Marks a category whose sync produced nothing; toString shows its name.
 */
package app.sync

data class CategoryEmpty(val categoryName: String) : CategoryResult {
    override fun toString(): String = "Empty(categoryName=$categoryName)"
}
