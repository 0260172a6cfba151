/*
 * Comparator whose mode, fixed at construction, picks what is compared: Program start time, Season
 * number, Episode number, Favorite position or PlaybackHistory last-watched time, some ascending
 * and some descending. Elements are cast to the type the mode expects, so a list of any other type
 * throws ClassCastException on the first comparison.
 */
package app.player.coroutines;

import kotlin.comparisons.ComparisonsKt;

import com.bririro.domain.model.Episode;
import com.bririro.domain.model.Favorite;
import com.bririro.domain.model.PlaybackHistory;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.Season;
import app.futures.DrawingHelpersKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Modes 0, 1, 3, 6, 7 and 8 sort Program ascending and 2 sorts it descending. Modes 4 and
        // 17 sort Season, 5 and the default sort Episode, 9 and 11 to 13 sort Favorite, and 10 and
        // 14 to 16 sort PlaybackHistory newest first.
        switch (this.mode) {
            case 0:
                // compareValues ranks null below any value, so a Program without a start time
                // sorts first. Start times 100 and 200 give a negative result, which keeps 100
                // ahead.
                return ComparisonsKt.compareValues(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 1:
                return ComparisonsKt.compareValues(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 2:
                // The arguments are swapped, so 100 and 200 give a positive result and the later
                // program comes first.
                return ComparisonsKt.compareValues(((Program) obj2).getStartTime(), ((Program) obj).getStartTime());
            case 3:
                return ComparisonsKt.compareValues(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 4:
                // Season numbers are compared ascending, so season 1 precedes season 2.
                return ComparisonsKt.compareValues(((Season) obj).getSeasonNumber(), ((Season) obj2).getSeasonNumber());
            case 5:
                return ComparisonsKt.compareValues(((Episode) obj).getEpisodeNumber(), ((Episode) obj2).getEpisodeNumber());
            case 6:
                return ComparisonsKt.compareValues(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 7:
                return ComparisonsKt.compareValues(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 8:
                return ComparisonsKt.compareValues(((Program) obj).getStartTime(), ((Program) obj2).getStartTime());
            case 9:
                // comparePosition receives the second Favorite whole and only the first one's
                // position, in that order; the ordering itself comes from that helper.
                return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            case 10:
                // The second argument is compared first, so the most recently watched entry sorts
                // ahead, while a null time ranks lowest and ends up last.
                return ComparisonsKt.compareValues(((PlaybackHistory) obj2).getLastWatchedAt(), ((PlaybackHistory) obj).getLastWatchedAt());
            case 11:
                return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            case 12:
                return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            case 13:
                return DrawingHelpersKt.comparePosition((Favorite) obj2, ((Favorite) obj).getPosition());
            case 14:
                return ComparisonsKt.compareValues(((PlaybackHistory) obj2).getLastWatchedAt(), ((PlaybackHistory) obj).getLastWatchedAt());
            case 15:
                return ComparisonsKt.compareValues(((PlaybackHistory) obj2).getLastWatchedAt(), ((PlaybackHistory) obj).getLastWatchedAt());
            case 16:
                return ComparisonsKt.compareValues(((PlaybackHistory) obj2).getLastWatchedAt(), ((PlaybackHistory) obj).getLastWatchedAt());
            case 17:
                return ComparisonsKt.compareValues(((Season) obj).getSeasonNumber(), ((Season) obj2).getSeasonNumber());
            // The default branch covers mode 18 and any other value, negative ones too, and
            // compares Episode numbers ascending.
            default:
                return ComparisonsKt.compareValues(((Episode) obj).getEpisodeNumber(), ((Episode) obj2).getEpisodeNumber());
        }
    }
}
