package app.fantasy.ui

import app.theme.AppColors

// Surface content: a column with the title and, when present and not blank, the subtitle.
class TitleSurfaceContent(
    val spacing: Int,
    val content: ChipRowItem,
    val maxLines: Int,
    val subtitleStyle: j1.O_2
) : (H.x_2, k0.n_2, Int) -> Unit {
    override fun invoke(scope: H.x_2, composer: k0.n_2, changed: Int) {
        // The body is skipped only when the change bits allow it and the composer agrees.
        // Otherwise b0 skips.
        val shouldCompose = (changed and 0x11) != 16
        val impl = composer as k0.s_2
        if (impl.Y(changed and 1, shouldCompose)) {
            val modifier = H.b_2.q(y0.o_2.n, spacing, 10)
            val measurePolicy = H.D_2.columnMeasurePolicy(H.l.g(2), y0.c_2.z, impl, 6)
            val keyHash = k0.h_2.getCurrentCompositeKeyHashCode(impl, 0)
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = impl.n()
            val materialized = y0.a_2.c(impl, modifier)
            val factory = Y0.g_2.b
            impl.n0()
            // A new node is created on first insertion; on recomposition the existing one is
            // reused.
            if (impl.S) {
                impl.m(factory)
            } else {
                impl.x0()
            }
            k0.t_2.m(impl, measurePolicy, Y0.g_2.f)
            k0.t_2.m(impl, localMap, Y0.g_2.e)
            k0.t_2.h(impl, compositeKeyHash, Y0.g_2.g)
            k0.t_2.k(impl, Y0.g_2.h)
            k0.t_2.m(impl, materialized, Y0.g_2.d)
            val item = content
            val titleStyle = app.ui.compose2.I_2.a.getTypography(impl, 0).m
            app.ui.compose2.C0_2.Text__4IGK_g(
                item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, impl,
                0, 3120, 55294
            )
            // A blank subtitle is treated like a missing one.
            val subtitle = item.subtitle?.takeUnless { s8.j_2.O(it) }
            if (subtitle == null) {
                // The two branches use distinct group keys so their slots never mix.
                impl.j0(854983212)
            } else {
                impl.j0(854983213)
                app.ui.compose2.C0_2.Text__4IGK_g(
                    subtitle, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, maxLines,
                    0, null, subtitleStyle, impl, 384, 48, 55290
                )
            }
            // The branch group closes first, then the column node.
            impl.s(false)
            impl.s(true)
            return
        }
        impl.b0()
    }
}
