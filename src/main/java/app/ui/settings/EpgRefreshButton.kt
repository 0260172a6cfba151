package app.ui.settings

import H.b_2
import H.x_2
import colors.AppColors
import com.bririro.domain.model.EpgSource
import dimens.Spacing
import app.ui.compose2.C0_2
import app.ui.compose2.I_2
import k0.n_2
import k0.s_2
import y0.o_2

/**
 * Composable label for one EPG source's refresh button, showing "..." while that source's id is in
 * refreshingSourceIds.
 */
class EpgSourceRefreshLabel(
    private val state: SettingsUiState,
    private val source: EpgSource
) : Function3<x_2, n_2, Int, Unit> {

    override fun invoke(p1: x_2, composer: n_2, i: Int) {
        val composerImpl = composer as s_2
        // Bit 0 and the 0x11 mask of the changed flags decide whether to compose; when skipped, b0
        // lets the previous output stand.
        if (composerImpl.Y(i and 1, (i and 0x11) != 16)) {
            val label = if (source.id in state.refreshingSourceIds) "..." else "Refresh"
            val modifier = b_2.q(o_2.n, Spacing.labelPadding, 6)
            val style = I_2.a.getTypography(composer, 0).o
            C0_2.Text(
                text = label,
                modifier = modifier,
                color = AppColors.buttonText,
                style = style
            )
            return
        }
        composerImpl.b0()
    }
}
