/*
 * Zero-argument click action that passes the stored profile's id to onSelected and returns Unit.
 */
package app.ui.settings;

import com.bririro.domain.model.CombinedM3uProfile;

public final class ProfileIdCallback implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1 onSelected;
    /**
     * Read on every call, so the id it holds when the action runs is the one sent.
     */
    public final CombinedM3uProfile profile;

    public ProfileIdCallback(kotlin.jvm.functions.Function1 function1, CombinedM3uProfile combinedM3uProfile, int n) {
        this.caseIndex = n;
        this.onSelected = function1;
        this.profile = combinedM3uProfile;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        kotlin.jvm.functions.Function1 function1 = this.onSelected;
        CombinedM3uProfile combinedM3uProfile = this.profile;
        // Both branches do the same work, so caseIndex does not change the outcome: any index,
        // such as 0 or 7, sends the profile's id to the callback.
        if (n != 0 && n != 1 && n != 2) {
            Long id = combinedM3uProfile.getId();
            function1.invoke(id);
            return kotlin.Unit.INSTANCE;
        }
        Long id = combinedM3uProfile.getId();
        function1.invoke(id);
        return kotlin.Unit.INSTANCE;
    }
}
