/*
 * Builds lookup tables once, during class initialization, that turn an enum constant's ordinal
 * into a small positive case number, so that switch statements elsewhere can branch on an int.
 * Every table is an int array sized to the enum's constant count at run time, and any slot the
 * block never assigns keeps 0, which matches no case. Each entry is written in its own try block
 * that catches NoSuchFieldError. A constant absent from the enum at run time therefore leaves its
 * slot at 0, while the other entries and the class itself still initialize.
 */
package app.ui.settings;

import app.modes.ItemDensity;
import app.modes.ItemDensityCompanion;
import app.modes.ListLayout;
import app.modes.ListLayoutCompanion;
import app.modes.Visibility;
import app.modes.VisibilityCompanion;
import app.status.RunStatus;

import com.bririro.domain.model.CategorySortMode;
import com.bririro.domain.model.ChannelNumberingMode;
import com.bririro.domain.model.ContentType;
import com.bririro.domain.model.DecoderMode;
import com.bririro.domain.model.GroupedChannelLabelMode;
import com.bririro.domain.model.LiveChannelGroupingMode;
import com.bririro.domain.model.LiveStreamFormatMode;
import com.bririro.domain.model.LiveVariantPreferenceMode;
import com.bririro.domain.model.PlayerSurfaceMode;
import com.bririro.domain.model.RecordingFailureCategory;
import com.bririro.domain.model.RecordingSourceType;

public abstract class SwitchMaps {
    /**
     * Each array is indexed by an enum constant's ordinal(); a slot that is not written below
     * holds 0. The fields are final and assigned only in the static block, so the first read of
     * any of them runs the whole block.
     */
    public static final int[] $SwitchMap$app$status$RunStatus;
    public static final int[] $SwitchMap$com$bririro$domain$model$RecordingFailureCategory;
    public static final int[] $SwitchMap$com$bririro$domain$model$DecoderMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$PlayerSurfaceMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$LiveStreamFormatMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$CategorySortMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$ContentType;
    public static final int[] $SwitchMap$app$modes$ListLayout;
    public static final int[] $SwitchMap$com$bririro$domain$model$LiveChannelGroupingMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$GroupedChannelLabelMode;
    public static final int[] $SwitchMap$com$bririro$domain$model$LiveVariantPreferenceMode;

    static {
        int[] runStatusMap = new int[RunStatus.values().length];
        try {
            runStatusMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RunStatus idle = RunStatus.Idle;
            runStatusMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        // Source types get 1 to 4 in the order TS, HLS, DASH, UNKNOWN. A switch looks up
        // type.ordinal() here, so HLS reads 2 wherever it sits in the enum.
        int[] recordingSourceTypeMap = new int[RecordingSourceType.values().length];
        // Naming a constant that the running enum lacks throws NoSuchFieldError at this reference.
        // Catching it per entry leaves just that slot at 0 and lets the remaining entries and the
        // class initialize.
        try {
            recordingSourceTypeMap[RecordingSourceType.TS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            recordingSourceTypeMap[RecordingSourceType.HLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            recordingSourceTypeMap[RecordingSourceType.DASH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            recordingSourceTypeMap[RecordingSourceType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // this field holds the RecordingSourceType mapping
        $SwitchMap$app$status$RunStatus = recordingSourceTypeMap;
        // Ten failure categories are numbered 1 to 10 from NONE to UNKNOWN, so TOKEN_EXPIRED looks
        // up to 5. A category added to the enum but not listed here reads 0 and so matches no
        // case.
        int[] failureCategoryMap = new int[RecordingFailureCategory.values().length];
        try {
            failureCategoryMap[RecordingFailureCategory.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.STORAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.AUTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.TOKEN_EXPIRED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.DRM_UNSUPPORTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.FORMAT_UNSUPPORTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.SCHEDULE_CONFLICT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.PROVIDER_LIMIT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            failureCategoryMap[RecordingFailureCategory.UNKNOWN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The table is stored only after all ten entries have been tried.
        $SwitchMap$com$bririro$domain$model$RecordingFailureCategory = failureCategoryMap;
        // Decoder modes AUTO, HARDWARE, SOFTWARE and COMPATIBILITY map to 1 to 4, so a switch on
        // SOFTWARE lands on case 3.
        int[] decoderModeMap = new int[DecoderMode.values().length];
        try {
            decoderModeMap[DecoderMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            decoderModeMap[DecoderMode.HARDWARE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            decoderModeMap[DecoderMode.SOFTWARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            decoderModeMap[DecoderMode.COMPATIBILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$DecoderMode = decoderModeMap;
        // Three surface modes map to 1 to 3 in the order written, with TEXTURE_VIEW at 3.
        int[] surfaceModeMap = new int[PlayerSurfaceMode.values().length];
        try {
            surfaceModeMap[PlayerSurfaceMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            surfaceModeMap[PlayerSurfaceMode.SURFACE_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            surfaceModeMap[PlayerSurfaceMode.TEXTURE_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$PlayerSurfaceMode = surfaceModeMap;
        // Stream formats map AUTO to 1, HLS to 2 and MPEG_TS to 3. These numbers are separate from
        // the HLS entry in the source-type table, because each table has its own numbering.
        int[] streamFormatMap = new int[LiveStreamFormatMode.values().length];
        try {
            streamFormatMap[LiveStreamFormatMode.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            streamFormatMap[LiveStreamFormatMode.HLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            streamFormatMap[LiveStreamFormatMode.MPEG_TS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LiveStreamFormatMode = streamFormatMap;
        // Sort modes are numbered 1 to 5 in the order written here, not by ordinal, so COUNT_DESC
        // gets 4 and COUNT_ASC gets 5.
        int[] categorySortMap = new int[CategorySortMode.values().length];
        try {
            categorySortMap[CategorySortMode.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categorySortMap[CategorySortMode.TITLE_ASC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categorySortMap[CategorySortMode.TITLE_DESC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categorySortMap[CategorySortMode.COUNT_DESC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            categorySortMap[CategorySortMode.COUNT_ASC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$CategorySortMode = categorySortMap;
        // Content types LIVE, MOVIE, SERIES and SERIES_EPISODE map to 1 to 4. The length comes
        // from values(), so any further constants get 0.
        int[] contentTypeMap = new int[ContentType.values().length];
        try {
            contentTypeMap[ContentType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[ContentType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[ContentType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            contentTypeMap[ContentType.SERIES_EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ContentType = contentTypeMap;
        int[] listLayoutMap = new int[ListLayout.values().length];
        try {
            listLayoutMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ListLayoutCompanion companion = ListLayout.Companion;
            listLayoutMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ListLayoutCompanion companion = ListLayout.Companion;
            listLayoutMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] itemDensityMap = new int[ItemDensity.values().length];
        try {
            itemDensityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemDensityCompanion companion = ItemDensity.Companion;
            itemDensityMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemDensityCompanion companion = ItemDensity.Companion;
            itemDensityMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] visibilityMap = new int[Visibility.values().length];
        try {
            visibilityMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VisibilityCompanion companion = Visibility.Companion;
            visibilityMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Channel numbering modes GROUP, PROVIDER and HIDDEN map to 1 to 3; for example, a switch
        // on HIDDEN reads 3.
        int[] channelNumberingMap = new int[ChannelNumberingMode.values().length];
        try {
            channelNumberingMap[ChannelNumberingMode.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            channelNumberingMap[ChannelNumberingMode.PROVIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            channelNumberingMap[ChannelNumberingMode.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // this field holds the ChannelNumberingMode mapping
        $SwitchMap$app$modes$ListLayout = channelNumberingMap;
        // There are two grouping modes: GROUPED is 1 and RAW_VARIANTS is 2.
        int[] groupingModeMap = new int[LiveChannelGroupingMode.values().length];
        try {
            groupingModeMap[LiveChannelGroupingMode.GROUPED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groupingModeMap[LiveChannelGroupingMode.RAW_VARIANTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LiveChannelGroupingMode = groupingModeMap;
        // Label modes CANONICAL, ORIGINAL_PROVIDER_LABEL and HYBRID map to 1 to 3 in that order.
        int[] labelModeMap = new int[GroupedChannelLabelMode.values().length];
        try {
            labelModeMap[GroupedChannelLabelMode.CANONICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labelModeMap[GroupedChannelLabelMode.ORIGINAL_PROVIDER_LABEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            labelModeMap[GroupedChannelLabelMode.HYBRID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$GroupedChannelLabelMode = labelModeMap;
        // Variant preferences are numbered in the order written, BEST_QUALITY 1 through
        // STABILITY_FIRST 4, so OBSERVED_ONLY is 2 and BALANCED is 3 whatever their ordinals are.
        int[] variantPreferenceMap = new int[LiveVariantPreferenceMode.values().length];
        try {
            variantPreferenceMap[LiveVariantPreferenceMode.BEST_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            variantPreferenceMap[LiveVariantPreferenceMode.OBSERVED_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            variantPreferenceMap[LiveVariantPreferenceMode.BALANCED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            variantPreferenceMap[LiveVariantPreferenceMode.STABILITY_FIRST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$LiveVariantPreferenceMode = variantPreferenceMap;
    }
}
