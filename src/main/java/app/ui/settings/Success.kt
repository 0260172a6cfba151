/*
 * Holds the message of a completed operation as a MultiViewState.
 */
package app.ui.settings

data class OperationSuccess(val message: String) : MultiViewState
