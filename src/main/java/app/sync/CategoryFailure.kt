/*
 * Result for a category whose work threw; toString shows both.
 */
package app.sync

data class CategoryFailure(val categoryName: String, val error: Throwable) : CategoryResult {
    override fun toString(): String = "Failure(categoryName=$categoryName, error=$error)"
}
