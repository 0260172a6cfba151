/*
 * Draws one row of a lazy category list for the item at index: a full-width Row with the
 * category's name on the left and a TV Material Button on the right. The button's onClick is a
 * remembered ChoiceCallbackAction, built from whether the category's id is in selectedIds together
 * with onSelect and onDetail. A remembered boolean state is handed to a focus-change handler and
 * switches the border, the outline width and the button colours.
 */
package app.pin;

import androidx.compose.ui.focus.FocusRequesterModifierKt;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import com.bririro.domain.model.Category;

import java.util.List;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

public final class CategoryRowItem implements kotlin.jvm.functions.Function4 {
    public final List categories;
    /**
     * selectedIds is searched with contains against the boxed Long from Category.getId, so it must
     * hold Long values; equal numbers of another boxed type never match.
     */
    public final List selectedIds;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onDetail;

    public CategoryRowItem(List categories, List selectedIds, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onDetail) {
        this.categories = categories;
        this.selectedIds = selectedIds;
        this.onSelect = onSelect;
        this.onDetail = onDetail;
    }

    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope item, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        // Bits 1-2 of changed describe item and bits 4-5 describe index. When the caller left a
        // pair at zero, the composer is asked and records 4 or 2, then 32 or 16. Example: changed
        // 0, with item changed and index unchanged, gives dirty 4|16 = 20.
        if ((changed & 6) == 0) {
            dirty = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(item) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // 0x93 keeps bits 1, 2, 16 and 128. The body is skipped only when these equal 146 (bits 2,
        // 16 and 128 set, bit 1 clear) and the composer is skipping. Example: dirty 20 masks to
        // 16, which is not 146, so the row is drawn.
        boolean enabled = (dirty & 0x93) != 146;
        int skipFlag = dirty & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if ((enabled || !composerImpl.getSkipping())) {
            // get throws IndexOutOfBoundsException when index is past the end of categories.
            Category category = (Category) this.categories.get(index);
            // This replace group is closed by endReplaceGroup just before the return.
            composerImpl.startReplaceGroup(878771820);
            Long categoryId = category.getId();
            boolean contains = selectedIds.contains(categoryId);
            // Three remembered slots are read in a fixed order: the highlight state, the click
            // action, then the focus handler. Reordering or skipping one makes later reads get
            // another slot's value.
            Object checked = composerImpl.rememberedValue();
            java.lang.Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (checked == empty) {
                // The highlight starts false and uses structural equality, so writing the same
                // Boolean again is not a change.
                checked = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(checked);
            }
            androidx.compose.runtime.MutableState highlighted = (androidx.compose.runtime.MutableState) checked;
            boolean containsChanged = composerImpl.changed(contains);
            kotlin.jvm.functions.Function1 onSelect = this.onSelect;
            // The non-short-circuit | makes every changed call run. Each call compares against its
            // own slot and stores into it, so skipping one would misalign the rest.
            // changedInstance compares category by reference.
            boolean changedAny = containsChanged | composerImpl.changed(onSelect) | composerImpl.changedInstance(category);
            kotlin.jvm.functions.Function1 onDetail = this.onDetail;
            boolean changedAll = changedAny | composerImpl.changed(onDetail);
            Object rememberedAction = composerImpl.rememberedValue();
            if (changedAll || rememberedAction == empty) {
                rememberedAction = new app.ui.movies.ChoiceCallbackAction(contains, onSelect, category, onDetail, 2);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) rememberedAction;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifier = app.ui.theme.packed.ComposeForms.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 4);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composerImpl, 54);
            long currentCompositeKeyHashCode = androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
            // Folds the 64-bit key hash into an int by XORing its halves: 0x0000000100000002 gives
            // 1 ^ 2 = 3.
            int hash = (int) (currentCompositeKeyHashCode ^ currentCompositeKeyHashCode >>> 32);
            androidx.compose.runtime.CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composerImpl, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Opens the layout node, which endNode closes below. A new node is created while
            // inserting; otherwise the existing one is reused. Measure policy, composition locals,
            // key hash and modifier are then written to it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            app.guide.LayoutNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.guide.LayoutNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            app.guide.LayoutNodeUpdater.set(composerImpl, hash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
            app.guide.LayoutNodeUpdater.reconcile(composerImpl, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            app.guide.LayoutNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            String name = category.getName();
            androidx.compose.ui.text.TextStyle style = androidx.tv.material3.MaterialTheme.INSTANCE.getTypography(composerImpl, 0).getBodyMedium();
            long textColor = app.ui.theme.packed.AppColors.Amber;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true lets the name take all the width the button leaves.
            androidx.tv.material3.TextKt.Text__4IGK_g(name, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 384, 0, 65528);
            // A highlighted row gets a Lilac border and a thicker 3 dp outline; otherwise the
            // colour is androidx.compose.ui.graphics.Color.Transparent and the width is 0.
            long borderColor = ((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.packed.AppColors.Lilac : app.ui.theme.packed.ComposeForms.Transparent;
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            androidx.compose.ui.Modifier border = app.ui.settings.ComposeCalls.background(companion, borderColor, shape);
            Object clickAction = composerImpl.rememberedValue();
            if (clickAction == empty) {
                // Created once with no keys, so the handler stays bound to this row's highlight
                // state.
                clickAction = new StateUpdateHandler(highlighted, 0);
                composerImpl.updateRememberedValue(clickAction);
            }
            // Focus changes feed the handler, then the outline is applied, then mouseClickable
            // receives the same action. Container colour: Lilac when highlighted, else Rose at 0.2
            // alpha when selected, else Shadow at 0.4 alpha. Content colour is Black when
            // highlighted, else Amber.
            androidx.tv.material3.ButtonKt.Button_TCVpFMg(action, app.compose.focus.MouseClickableKt.mouseClickable(app.ui.theme.packed.ComposeForms.border(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(border, (kotlin.jvm.functions.Function1) clickAction), ((Boolean) highlighted.getValue()).booleanValue() ? (float) 3 : 0, ((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.packed.AppColors.Lilac : app.ui.theme.packed.ComposeForms.Transparent, shape), false, null, null, action, 7), null, false, null, null, null, androidx.tv.material3.ButtonDefaults.INSTANCE.colors_oq7We08(((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.packed.AppColors.Lilac : contains ? app.ui.theme.packed.SettingsColors.withAlpha(0.2F, app.ui.theme.packed.AppColors.Rose) : app.ui.theme.packed.SettingsColors.withAlpha(0.4F, app.ui.theme.packed.AppColors.Shadow), ((Boolean) highlighted.getValue()).booleanValue() ? app.ui.theme.packed.ComposeForms.Black : textColor, 0L, 0L, 0L, 0L, 0L, 0L, composerImpl, 0, 252), 0.0F, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1225617339, true, new ButtonTextComposable(contains), composerImpl, 54), composerImpl, 0, 384, 3964);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            return;
        }
        composerImpl.skipToGroupEnd();
    }

    // Unboxes the generic arguments and forwards them to invoke.
    @Override
    public final Object invoke(Object value1, Object value2, Object value3, Object value4) {
        invoke((androidx.compose.foundation.lazy.LazyItemScope) value1, ((Number) value2).intValue(), (androidx.compose.runtime.Composer) value3, ((Number) value4).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
