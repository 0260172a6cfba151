/*
 * Pairs per-category results with the warning messages gathered alongside them.
 */
package app.sync

data class CategoryExecutionPlan(
    val outcomes: List<CategoryResult>,
    val warnings: List<String>,
)
