package app.ui.player;

import com.bririro.domain.model.Episode;

public final class EpisodeClickAction implements k8.a_2 {
    public final int classId;
    public final k8.c_2 $onClick;
    public final Episode $episode;

    /**
     * classId only distinguishes call sites. Both branches pass the episode to onClick
     * identically.
     */
    public EpisodeClickAction(k8.c_2 onClick, Episode episode, int classId) {
        this.classId = classId;
        this.$onClick = onClick;
        this.$episode = episode;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$onClick.invoke(this.$episode);
                return V7.F_2.a;
            default:
                this.$onClick.invoke(this.$episode);
                return V7.F_2.a;
        }
    }
}
