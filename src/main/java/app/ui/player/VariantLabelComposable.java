/*
 * Renders one row of a channel-variant list from a lazy item scope and an index. It builds a text
 * label from that variant's attributes, marks the row selected when the variant matches the
 * channel's selected variant, and passes the label, the selection and a click callback to
 * PlayerDialogs.trackSelectionItemWithDefaults. The click callback is remembered in the
 * composition and rebuilt only when its inputs change. The row whose id equals focusedVariantId
 * also gets the shared focus requester. The generic four-argument invoke unboxes its arguments and
 * forwards to the typed one.
 */
package app.ui.player;

import kotlin.collections.CollectionsKt;

import app.pin.ChannelActionCallback;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.LiveChannelVariant;

import java.util.Collection;
import java.util.List;

public final class VariantLabelComposable implements kotlin.jvm.functions.Function4 {
    public final List variants;
    public final Channel channel;
    public final kotlin.jvm.functions.Function1 onVariantSelected;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Long focusedVariantId;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public VariantLabelComposable(List variants, Channel channel, kotlin.jvm.functions.Function1 onVariantSelected, kotlin.jvm.functions.Function0 onDismiss, Long focusedVariantId, androidx.compose.ui.focus.FocusRequester focusRequester) {
        this.variants = variants;
        this.channel = channel;
        this.onVariantSelected = onVariantSelected;
        this.onDismiss = onDismiss;
        this.focusedVariantId = focusedVariantId;
        this.focusRequester = focusRequester;
    }

    /**
     * Fills in the change state of the scope and the index when the caller left it undetermined,
     * so the skip test can decide from flags alone.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope scope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int flags;
        // Bits 6 cover the scope. If the caller set neither bit, composer.changed(scope) chooses 4
        // for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            flags = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(scope) ? 4 : 2);
        } else {
            flags = changed;
        }
        // Bits 48 play the same role for the index, giving 32 for changed or 16 for unchanged.
        if ((changed & 48) == 0) {
            flags |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
        }
        // Recomposition may be skipped when neither the scope nor the index changed.
        boolean mustCompose = (flags & 147) != 146;
        int forceFlag = flags & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if ((mustCompose || !composerImpl.getSkipping())) {
            // A stale index past the end of variants throws IndexOutOfBoundsException here.
            LiveChannelVariant liveChannelVariant = (LiveChannelVariant) this.variants.get(index);
            // This group must be closed by endReplaceGroup before the method returns, and the
            // early return below comes right after that call.
            composerImpl.startReplaceGroup(1046549365);
            // Labels are collected in a fixed order: resolution, codec, frame rate, HDR,
            // transport, source, region, language, then raw tags. Null entries are left out.
            kotlin.collections.builders.ListBuilder labels = (kotlin.collections.builders.ListBuilder) kotlin.collections.CollectionsKt.createListBuilder();
            String resolutionLabel = liveChannelVariant.getAttributes().getResolutionLabel();
            if (resolutionLabel != null) {
                labels.add(resolutionLabel);
            }
            String codecLabel = liveChannelVariant.getAttributes().getCodecLabel();
            if (codecLabel != null) {
                labels.add(codecLabel);
            }
            Number frameRate = liveChannelVariant.getAttributes().getFrameRate();
            // The frame rate is truncated, so 29.97 shows as 29fps, and any rate below 1, such as
            // 0.5, is dropped.
            if (frameRate != null && frameRate.intValue() > 0) {
                labels.add(frameRate.intValue() + "fps");
            }
            if (liveChannelVariant.getAttributes().isHdr()) {
                labels.add("HDR");
            }
            String transportLabel = liveChannelVariant.getAttributes().getTransportLabel();
            if (transportLabel != null) {
                labels.add(transportLabel);
            }
            String sourceHint = liveChannelVariant.getAttributes().getSourceHint();
            if (sourceHint != null) {
                labels.add(sourceHint);
            }
            String regionHint = liveChannelVariant.getAttributes().getRegionHint();
            if (regionHint != null) {
                labels.add(regionHint);
            }
            String languageHint = liveChannelVariant.getAttributes().getLanguageHint();
            if (languageHint != null) {
                labels.add(languageHint);
            }
            // Adds at most the first two raw tags, or fewer if the list is shorter.
            labels.addAll(kotlin.collections.CollectionsKt.take(liveChannelVariant.getAttributes().getRawTags(), 2));
            // distinct keeps the first occurrence, so a raw tag equal to the codec label appears
            // once, in the codec position.
            Collection distinctLabels = kotlin.collections.CollectionsKt.distinct(kotlin.collections.CollectionsKt.build(labels));
            StringBuilder sb = new StringBuilder();
            sb.append(liveChannelVariant.getOriginalName());
            // With the name News and the labels 1080p and HDR, the text is News • 1080p • HDR.
            // With no labels it is just the name, with no trailing separator.
            if (!distinctLabels.isEmpty()) {
                sb.append(" • ");
                sb.append(CollectionsKt.joinToString(distinctLabels, " • ", "", "", -1, "...", null));
            }
            String label = sb.toString();
            // A single comparison decides selection, so if the channel's selected id matches no
            // variant, every row is unselected.
            boolean selected = liveChannelVariant.getRawChannelId() == this.channel.getSelectedVariantId();
            kotlin.jvm.functions.Function1 onVariantSelected = this.onVariantSelected;
            // The changed calls are joined with | rather than || so that every one runs. Each call
            // reads a slot in the composition, and skipping one would shift the slots read after
            // it.
            boolean variantChanged = composerImpl.changed(onVariantSelected) | composerImpl.changed(liveChannelVariant);
            kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
            boolean anyChanged = variantChanged | composerImpl.changed(onDismiss);
            Object remembered = composerImpl.rememberedValue();
            // The callback is created on first composition, or when the selection callback, the
            // variant or the dismiss callback differs. Otherwise the stored instance is reused.
            if (anyChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ChannelActionCallback(onVariantSelected, liveChannelVariant, onDismiss, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            long rawChannelId = liveChannelVariant.getRawChannelId();
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            Long focusedId = this.focusedVariantId;
            // When focusedVariantId is null or does not match, the row gets the plain modifier;
            // only rows whose raw id equals it get the focus requester.
            PlayerDialogs.trackSelectionItemWithDefaults(label, selected, onClick, (focusedId == null || rawChannelId != focusedId.longValue()) ? modifier : androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, this.focusRequester), composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        // Nothing changed and the composer is skipping, so the output from the previous
        // composition is kept.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // index and changed accept any Number, and the result is always Unit.
        invoke((androidx.compose.foundation.lazy.LazyItemScope) scope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
