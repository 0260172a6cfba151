/*
 * Builds int tables once, at class load, that map enum ordinals to 1-based case numbers for switch
 * statements. Two tables are published: one indexed by ProviderStatus ordinals, stored in the
 * field named for Status2, and one indexed by ProviderType ordinals. Every assignment sits in its
 * own try, so a NoSuchFieldError for one constant leaves that slot 0 and the rest still fill.
 */
package app.browse.filter;

import com.bririro.domain.model.ProviderStatus;
import com.bririro.domain.model.ProviderType;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$browse$filter$Status2;
    public static final int[] $SwitchMap$com$bririro$domain$model$ProviderType;

    static {
        // Sized by the enum's constant count; slots 0 to 5 get 1 to 6 in order.
        int[] iArr = new int[Status2.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Status2 section = Status2.LIVE_SHORTCUTS;
            iArr[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            Status2 section = Status2.LIVE_SHORTCUTS;
            iArr[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            Status2 section = Status2.LIVE_SHORTCUTS;
            iArr[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            Status2 section = Status2.LIVE_SHORTCUTS;
            iArr[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            Status2 section = Status2.LIVE_SHORTCUTS;
            iArr[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        // Same pattern for GroupOption, with slots 0 to 3 getting 1 to 4.
        int[] iArr2 = new int[GroupOption.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            GroupOption option = GroupOption.LAST_GROUP;
            iArr2[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            GroupOption option = GroupOption.LAST_GROUP;
            iArr2[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            GroupOption option = GroupOption.LAST_GROUP;
            iArr2[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        int[] iArr3 = new int[ProviderStatus.values().length];
        try {
            // Each listed ProviderStatus constant's ordinal maps to its case number, ACTIVE 1
            // through UNKNOWN 6; any constant not listed stays 0.
            iArr3[ProviderStatus.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr3[ProviderStatus.PARTIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr3[ProviderStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr3[ProviderStatus.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr3[ProviderStatus.DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr3[ProviderStatus.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$browse$filter$Status2 = iArr3;
        int[] iArr4 = new int[ProviderType.values().length];
        // XTREAM_CODES, M3U and STALKER_PORTAL map to 1, 2 and 3; any other ProviderType constant
        // stays 0.
        try {
            iArr4[ProviderType.XTREAM_CODES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr4[ProviderType.M3U.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr4[ProviderType.STALKER_PORTAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$bririro$domain$model$ProviderType = iArr4;
    }
}
