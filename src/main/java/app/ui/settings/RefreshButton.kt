package app.ui.settings

import H.b_2
import H.x_2
import colors.AppColors
import dimens.Spacing
import app.ui.compose2.C0_2
import app.ui.compose2.I_2
import k0.n_2
import k0.s_2
import y0.o_2

/**
 * Refresh button label that shows "..." while a refresh is running.
 */
class RefreshLabel(
    private val refreshing: Boolean
) : Function3<x_2, n_2, Int, Unit> {

    override fun invoke(p1: x_2, composer: n_2, i: Int) {
        val composerImpl = composer as s_2
        // Skips composition when the changed flags allow it; b0 keeps the earlier output.
        if (composerImpl.Y(i and 1, (i and 0x11) != 16)) {
            val text = if (refreshing) "..." else "Refresh"
            val modifier = b_2.q(o_2.n, Spacing.labelPadding, 6)
            val style = I_2.a.getTypography(composer, 0).o
            C0_2.Text(
                text = text,
                modifier = modifier,
                color = AppColors.buttonText,
                style = style
            )
            return
        }
        composerImpl.b0()
    }
}
