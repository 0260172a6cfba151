@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.settings

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer

/**
 * The theme as the compiled media-sync card (DuckTrackSettingsKt) reads it with its composer: the typography that
 * TV Material's MaterialTheme.typography gives a composable, read from the composition's locals.
 */
class CompiledTheme(private val composer: Composer) {
    val typography: Typography get() = composer.consume(LocalTypography)
}

/** [PremiumSelectionDialog] in the compiled form the media-sync card calls: its content as a composable lambda. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun PremiumSelectionDialog(title: String, onDismiss: () -> Unit, content: Any, composer: Composer, changed: Int) {
    (compiledSelectionDialog as (String, () -> Unit, Any, Composer, Int) -> Any?)(title, onDismiss, content, composer, 0)
}

@Suppress("UNCHECKED_CAST")
private val compiledSelectionDialog: @androidx.compose.runtime.Composable (String, () -> Unit, Any) -> Any? = { title, onDismiss, content ->
    PremiumSelectionDialog(title, onDismiss, uncheckedContent<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content))
    null
}

/**
 * The card's content lambda (a ComposableLambda) as the dialog's content type: Kotlin's own cast to a function type
 * checks the arity, which a ComposableLambda reports as 2 (its first function interface), so it would throw.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedContent(lambda: Any): T = lambda as T

/** The pairing steps as the media-sync card tells them apart (IdleState, AwaitingApprovalState, ErrorResult ...). */
typealias CastActionFactoryState = CastActionFactory

/** The pairing step that shows the code to enter and where (PairDevice's AwaitingApprovalState). */
typealias ProviderSetupState = AwaitingApprovalState

val AwaitingApprovalState.code: String get() = userCode
val AwaitingApprovalState.url: String get() = verificationUrl

/** The pairing step while the code is being requested (PairDevice sets it first). */
object ActivityAction : CastActionFactory

/** The connection test's states (SettingsViewModel.duckTrackTestState): idle, running, or its outcome. */
interface DuckTrackTestState

/** The connection test while its request runs. */
object Testing : DuckTrackTestState

/** A connection test that reached the server, with the line the card shows. */
class SuccessResult(val message: String) : DuckTrackTestState
