/*
 * Carries an error message as both a UI effect and a test state.
 */
package app.ui.settings

data class Failure(val message: String) : UiEffect, DuckTrackTestState
