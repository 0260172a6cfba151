package app.pin

import androidx.compose.runtime.Composable
import app.ui.theme.AppColors
import e1.f_2
import F0.C_2
import F0.t_2
import app.ui.compose2.C0_2
import app.ui.compose2.H_2
import app.ui.compose2.I_2
import H.Box
import H.K0_2
import H.N0_2
import H.P0_2
import H.b_2
import H.x_2
import m8.a_2
import p2.g_2
import y0.o_2
import app.navigation.y_2

/**
 * Each property is a composable slot lambda; receiver types must match the scope the caller's
 * button supplies.
 */
object ActionButtonContents
{
    //Must be composable
    val iconButtonContent: @Composable x_2.() -> Unit =
    {
        H_2.Icon(g_2.B(), f_2.stringResource(id = 2131755055))
    }
    
    // The box and the text are emitted in this order, so the box draws first; both use the same 8f
    // value, once as padding on the box and once as one edge of the text padding.
    val itemContent: @Composable J.f_2.() -> Unit =
    {
        val modifierLevel1 = N0_2.f(o_2.n, 1.0F)
        val foregroundColor = 8f
        Box(
            modifier = y_2.d(
                N0_2.h(
                    b_2.r(modifierLevel1, 0.0F, foregroundColor, 1),
                    1
                ),
                t_2.b(0.7F, AppColors.Cobalt),
                C_2.b
            )
        )
        
        C0_2.Text(
            text = f_2.stringResource(id = 2131755058),
            modifier = b_2.t(
                o_2.n,
                0.0F,
                0.0F,
                0.0F,
                foregroundColor,
                7
            ),
            color = AppColors.Amber,
            style = I_2.a.typography.h
        )
    }
    
    //Must be composable
    val outlinedButtonContent: @Composable K0_2.() -> Unit =
    {
        H_2.Icon(a_2.t(), f_2.stringResource(id = 2131755057))

        P0_2.Spacer(N0_2.q(o_2.n, 8))

        C0_2.Text(
            text = f_2.stringResource(
                id = 2131755057
            )
        )
    }
}
