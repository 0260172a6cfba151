package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** [columnMeasurePolicy] as a compiled caller's lambda hands it on. */
private val compiledColumnPolicy: @Composable (Arrangement.Vertical, Alignment.Horizontal) -> MeasurePolicy =
    { arrangement, alignment -> columnMeasurePolicy(arrangement, alignment) }

/** [rowMeasurePolicy] as a compiled caller's lambda hands it on. */
private val compiledRowPolicy: @Composable (Arrangement.Horizontal, Alignment.Vertical) -> MeasurePolicy =
    { arrangement, alignment -> rowMeasurePolicy(arrangement, alignment) }

/**
 * [columnMeasurePolicy] in the compiled form that compiled Kotlin callers write out (app/ui/settings'
 * DuckTrackSettingsKt): the column's policy, remembered with the caller's [composer].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    (compiledColumnPolicy as (Arrangement.Vertical, Alignment.Horizontal, Composer, Int) -> MeasurePolicy)(verticalArrangement, horizontalAlignment, composer, 0)

/** [rowMeasurePolicy] in the compiled form (see [columnMeasurePolicy]). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    (compiledRowPolicy as (Arrangement.Horizontal, Alignment.Vertical, Composer, Int) -> MeasurePolicy)(horizontalArrangement, verticalAlignment, composer, 0)

/** [Arrangement.spacedBy] with the gap as the compiled form passes it, the Dp's float value. */
fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = spacedBy(space.dp)
