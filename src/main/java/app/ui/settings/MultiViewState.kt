package app.ui.settings

/**
 * The outcome of a settings operation, as the given Success.kt's class (now OperationSuccess: the renamer gave it the
 * name of Success.2.kt's speed-test result, a different class) implements it. No file holds another kind or a
 * member, so the type is only the marker its one implementation names.
 */
interface MultiViewState
