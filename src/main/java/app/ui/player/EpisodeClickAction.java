/*
 * Zero-argument click handler that passes its stored Episode to the stored one-argument onClick
 * and returns Unit. Both classId branches make the same call, so classId does not change what
 * happens.
 */
package app.ui.player;

import com.bririro.domain.model.Episode;

public final class EpisodeClickAction implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final kotlin.jvm.functions.Function1 $onClick;
    public final Episode $episode;

    public EpisodeClickAction(kotlin.jvm.functions.Function1 onClick, Episode episode, int classId) {
        this.classId = classId;
        this.$onClick = onClick;
        this.$episode = episode;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$onClick.invoke(this.$episode);
                return kotlin.Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$episode);
                return kotlin.Unit.INSTANCE;
        }
    }
}
