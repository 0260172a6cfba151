package app.ui.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// The guide settings' pieces under the names their compiled restart lambdas call (facade EpgSettingsKt:
// PlaybackDispatcher, ResultDispatcher, app/browse/filter/ActionLambda): the same interval chips and action button
// as a playlist's controls (ProviderControls).

/** The guide's refresh interval row: [label] and the interval chips, [currentHours] marked; a chip's hours go to [onSelect]. */
@Composable
fun recomposeEpgIntervalRow(label: String, currentHours: Int, onSelect: (Int) -> Unit) = ProviderControls.intervalRow(label, currentHours, onSelect)

/** An interval chip's label (ResultDispatcher, mode 0). */
@Composable
fun epgIntervalOptionContent(index: Int, selected: Boolean, scope: BoxScope): Any = ProviderControls.intervalOptionLabel(index, selected, scope)

/** A guide settings action button. */
@Composable
fun recomposeEpgActionButton(label: String, onClick: () -> Unit) = ProviderControls.actionButton(label, onClick)
