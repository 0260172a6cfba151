/*
 * Wraps a completed OperationResult as the success case of PlaybackCollector.
 */
package app.command

import app.plan.OperationResult

data class SuccessResult(val result: OperationResult) : PlaybackCollector() {
    override fun toString(): String = "Success(result=$result)"
}
