/*
 * Renders one row of a lazy list of combined M3U profiles. Given a row index, it looks up the
 * profile and builds a summary of enabled and total member playlists. It also marks whether the
 * profile is the live source now in use and whether it is the selected one, then hands all of
 * this, with a remembered click action, to GuideFlowComposables.ProfileRow. The four constructor
 * values are shared by every row the lambda draws, and the generic invoke unboxes the index and
 * flag ints before forwarding to the typed overload.
 */
package app.ui.settings;

import com.bririro.domain.model.ActiveLiveSource;
import com.bririro.domain.model.CombinedM3uProfile;
import com.bririro.domain.model.CombinedM3uProfileMember;

import app.actions.ProfileSelectCallback;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;

public final class CombinedM3uProfileItem implements kotlin.jvm.functions.Function4 {
    public final ActiveLiveSource activeSource;
    /**
     * Compared with each profile's id to set isSelected, so null means no row is shown as
     * selected.
     */
    public final Long activeProfileId;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final List profiles;

    public CombinedM3uProfileItem(List list, ActiveLiveSource activeLiveSource, Long l, kotlin.jvm.functions.Function1 function1) {
        this.profiles = list;
        this.activeSource = activeLiveSource;
        this.activeProfileId = l;
        this.onSelect = function1;
    }

    /**
     * n is the row index into profiles and must lie within its bounds, and n2 carries Compose's
     * changed flags for the scope and the index.
     */
    public final void invoke(androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, int n, androidx.compose.runtime.Composer composer, int n2) {
        int n4;
        // When the caller left the scope's flag bits unset, the composer is asked directly: 4
        // means changed and 2 means unchanged. The index uses 32 and 16 the same way.
        if ((n2 & 6) == 0) {
            n4 = (((androidx.compose.runtime.ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | n2;
        } else {
            n4 = n2;
        }
        if ((n2 & 0x30) == 0) {
            n4 |= ((androidx.compose.runtime.ComposerImpl) composer).changed(n) ? 32 : 16;
        }
        // Example: an unchanged scope (2), an unchanged index (16) and bit 128 sum to 146, the
        // only masked value that allows skipping, and even then only while the composer is in
        // skipping mode.
        boolean shouldCompose = (n4 & 0x93) != 146;
        int skipFlag = n4 & 1;
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        if ((shouldCompose || !composerImpl.getSkipping())) {
            CombinedM3uProfile profile = (CombinedM3uProfile) this.profiles.get(n);
            composerImpl.startReplaceGroup(1275779256);
            ActiveLiveSource activeSource = this.activeSource;
            ActiveLiveSource.CombinedM3uSource combinedSource;
            if (activeSource instanceof ActiveLiveSource.CombinedM3uSource) {
                combinedSource = (ActiveLiveSource.CombinedM3uSource) activeSource;
            } else {
                combinedSource = null;
            }
            // Active means the current live source is a combined M3U source whose profile id
            // equals this profile's id, and any other kind of source gives false.
            boolean isActive = combinedSource != null && combinedSource.getProfileId() == profile.getId();
            String name = profile.getName();
            StringBuilder stringBuilder = new StringBuilder();
            List<CombinedM3uProfileMember> members = profile.getMembers();
            int enabledCount;
            // Counts enabled members, and a counter that wraps below zero raises a count overflow
            // rather than showing a negative number.
            if (members != null && members.isEmpty()) {
                enabledCount = 0;
            } else {
                Iterator<CombinedM3uProfileMember> iterator = members.iterator();
                enabledCount = 0;
                while (iterator.hasNext()) {
                    if (iterator.next().getEnabled() && ++enabledCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Example: three members, two of them enabled, on the active profile give "2/3
            // playlist(s) • Active".
            stringBuilder.append(enabledCount + "/" + profile.getMembers().size() + " playlist(s)");
            if (isActive) {
                stringBuilder.append(" \u2022 Active");
            }
            List<CombinedM3uProfileMember> memberList = profile.getMembers();
            boolean hasEnabled = false;
            // Stops at the first enabled member. An empty list leaves hasEnabled false, so a
            // profile with no members reads "0/0 playlist(s) • Empty".
            if (memberList == null || !memberList.isEmpty()) {
                Iterator<CombinedM3uProfileMember> iterator = memberList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getEnabled()) {
                        hasEnabled = true;
                        break;
                    }
                }
            }
            if (!hasEnabled) {
                stringBuilder.append(" \u2022 Empty");
            }
            String summary = stringBuilder.toString();
            long id = profile.getId();
            Long activeProfileId = this.activeProfileId;
            boolean isSelected = activeProfileId != null && activeProfileId.longValue() == id;
            kotlin.jvm.functions.Function1 onSelect = this.onSelect;
            // The click action is rebuilt only when onSelect or the profile instance has changed,
            // or when nothing is stored yet. Otherwise the remembered action is reused across
            // recompositions.
            boolean changed = composerImpl.changed(onSelect) | composerImpl.changedInstance(profile);
            Object callback = composerImpl.rememberedValue();
            if (changed || callback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                callback = new ProfileSelectCallback(onSelect, 11, profile);
                composerImpl.updateRememberedValue(callback);
            }
            GuideFlowComposables.ProfileRow(name, summary, isSelected, isActive, (kotlin.jvm.functions.Function0) callback, composerImpl);
            composerImpl.endReplaceGroup();
            return;
        }
        // A skipped row keeps its earlier output by jumping past the group.
        composerImpl.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        this.invoke((androidx.compose.foundation.lazy.LazyItemScope) p0, ((Number) p1).intValue(), (androidx.compose.runtime.Composer) p2, ((Number) p3).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
