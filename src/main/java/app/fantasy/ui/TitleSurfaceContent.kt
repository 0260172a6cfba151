package app.fantasy.ui

import app.theme.AppColors

// Surface content: a column with the title and, when present and not blank, the subtitle.
class TitleSurfaceContent(
    val spacing: Int,
    val content: ChipRowItem,
    val maxLines: Int,
    val subtitleStyle: androidx.compose.ui.text.TextStyle
) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the change bits allow it and the composer agrees.
        // Otherwise b0 skips.
        val shouldCompose = (changed and 0x11) != 16
        val impl = composer as androidx.compose.runtime.ComposerImpl
        if (impl.Y(changed and 1, shouldCompose)) {
            val modifier = androidx.compose.foundation.layout.q(androidx.compose.ui.Modifier.Companion.n, spacing, 10)
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(H.l.g(2), androidx.compose.ui.Alignment.Companion.z, impl, 6)
            val keyHash = androidx.compose.runtime.getCurrentCompositeKeyHash(impl, 0)
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = impl.n()
            val materialized = androidx.compose.ui.materializeModifier(impl, modifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.Companion.b
            impl.n0()
            // A new node is created on first insertion; on recomposition the existing one is
            // reused.
            if (impl.S) {
                impl.m(factory)
            } else {
                impl.x0()
            }
            k0.t_2.m(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.f)
            k0.t_2.m(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.e)
            k0.t_2.h(impl, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.g)
            k0.t_2.k(impl, androidx.compose.ui.node.ComposeUiNode.Companion.h)
            k0.t_2.m(impl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.d)
            val item = content
            val titleStyle = app.ui.compose2.I_2.a.getTypography(impl, 0).m
            app.ui.compose2.C0_2.Text__4IGK_g(
                item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, impl,
                0, 3120, 55294
            )
            // A blank subtitle is treated like a missing one.
            val subtitle = item.subtitle?.takeUnless { kotlin.text.isBlank(it) }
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
