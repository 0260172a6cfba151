/*
 * Emits a padded column whose children are a one-line title and, when the item's subtitle is
 * neither null nor blank, a secondary-coloured subtitle limited to `maxLines`. `invoke` either
 * composes the body or skips the group, based on the change bits and the composer's skipping flag.
 * When composing, it creates or reuses a layout node, sets its measure policy, locals, key hash
 * and modifier, and emits the children inside one replace group. Two group keys keep the
 * with-subtitle and without-subtitle branches apart. `endReplaceGroup` and `endNode` must pair
 * with the earlier start calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.fantasy.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import androidx.compose.ui.materialize

// Surface content: a column with the title and, when present and not blank, the subtitle.
class TitleSurfaceContent(
    val spacing: Int,
    val content: ChipRowItem,
    val maxLines: Int,
    val subtitleStyle: androidx.compose.ui.text.TextStyle
) : (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Called as a BoxScope slot, with `changed` carrying the caller's change bits.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the change bits allow it and the composer agrees.
        // Otherwise skipToGroupEnd skips.
        val shouldCompose = (changed and 0x11) != 16
        val impl = composer as androidx.compose.runtime.ComposerImpl
        // Worked values: `changed` 16 gives 16 & 0x11 = 16, so the body is skipped only if the
        // composer is skipping. A `changed` of 17 has bit 1 set and always composes.
        if ((shouldCompose || (changed and 1) != 0 || !impl.skipping)) {
            val modifier = androidx.compose.ui.Modifier.padding(horizontal = spacing.dp)
            // Children are stacked start-aligned with 2 dp between them, inside horizontal padding
            // of `spacing` dp.
            val measurePolicy = androidx.compose.foundation.layout.ColumnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(2.dp), androidx.compose.ui.Alignment.Start)
            val keyHash = impl.compositeKeyHashCode
            // Folds the 64-bit key hash into an Int by xoring its high half into its low half.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = impl.currentCompositionLocalMap
            val materialized = impl.materialize(modifier)
            val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
            impl.startReusableNode()
            // A new node is created while inserting; otherwise the existing node at this slot is
            // reused.
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).reconcile(androidx.compose.ui.node.ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(impl).set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val item = content
            // The title uses the theme's labelLarge style read from the composition local.
            val titleStyle = impl.consume(androidx.compose.material3.LocalTypography).labelLarge
            val title: @androidx.compose.runtime.Composable () -> Unit = {
                androidx.tv.material3.Text(item.title, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = titleStyle)
            }
            (title as (androidx.compose.runtime.Composer, Int) -> Unit)(impl, 0)
            // A blank subtitle is treated like a missing one, so no empty line is emitted.
            val subtitle = item.subtitle?.takeUnless { it.isBlank() }
            if (subtitle == null) {
                impl.startReplaceGroup(854983212)
            } else {
                impl.startReplaceGroup(854983213)
                val subtitleText: @androidx.compose.runtime.Composable () -> Unit = {
                    androidx.tv.material3.Text(subtitle, color = AppColors.textSecondary, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = maxLines, style = subtitleStyle)
                }
                (subtitleText as (androidx.compose.runtime.Composer, Int) -> Unit)(impl, 0)
            }
            // Closes whichever branch group was opened, then the layout node; this order mirrors
            // the starts.
            impl.endReplaceGroup()
            impl.endNode()
            return
        }
        // Skipping leaves the previously emitted column untouched.
        impl.skipToGroupEnd()
    }
}
