package app.ui.series

import com.bririro.domain.model.Series

/**
 * A series card's click: [series] goes to [onSelected] when the card is the selected one ([isSelected]), else to
 * [onOther]. [kind] is the card form that built it (each acts alike).
 */
class SeriesCardClickAction(
    private val isSelected: Boolean,
    private val onSelected: (Series) -> Unit,
    private val series: Series,
    private val onOther: (Series) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (isSelected) onSelected(series) else onOther(series)
    }
}
