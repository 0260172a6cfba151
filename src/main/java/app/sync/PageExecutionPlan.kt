/*
 * Collects page fetch outcomes, warnings, and whether the run stopped early.
 */
package app.sync

data class PageExecutionPlan(
    val outcomes: List<FetchResult>,
    val warnings: List<String>,
    val stoppedEarly: Boolean
)
