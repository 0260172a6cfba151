/*
 * Binds one CombinedM3uProfile and one CombinedM3uProfileMember to a three-argument callback, so a
 * UI element can trigger it with no arguments.
 */
package app.ui.settings;

import com.bririro.domain.model.CombinedM3uProfile;
import com.bririro.domain.model.CombinedM3uProfileMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Passes the profile id, the member's provider id and a flag (false for kind 0, true otherwise).
public final class ProfileMemberToggle implements Function0 {

    /**
     * Only 0 sends FALSE; every other value, such as 1 or -1, takes the default branch and sends
     * TRUE.
     */
    public final int kind;
    public final Function3 onToggle;
    public final CombinedM3uProfile profile;
    public final CombinedM3uProfileMember member;

    public ProfileMemberToggle(Function3 function3, CombinedM3uProfile combinedM3uProfile, CombinedM3uProfileMember combinedM3uProfileMember, int kind) {
        this.kind = kind;
        this.onToggle = function3;
        this.profile = combinedM3uProfile;
        this.member = combinedM3uProfileMember;
    }
    @Override public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Both ids are read when the callback fires, not at construction, and go to
                // onToggle as Long objects with no null check here.
                Long id = this.profile.getId();
                Long providerId = this.member.getProviderId();
                this.onToggle.invoke(id, providerId, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                Long id = this.profile.getId();
                Long providerId = this.member.getProviderId();
                this.onToggle.invoke(id, providerId, Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
