/*
 * Builds the ordered tab list once, during class initialization, from the league orders in
 * LeagueRef.Companion.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.LeagueRef;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class SportsTabs {
    public static final SportsTabs instance = new SportsTabs();
    public static final List sportTabs;

    static {
        LeagueRef.Companion companion;
        // The first DEFAULT_ORDER league comes before the Fantasy tab. first throws
        // NoSuchElementException if DEFAULT_ORDER is empty.
        List results = CollectionsKt.listOf(new SportsTab[]{
                new LeagueTab((LeagueRef) CollectionsKt.first((companion = LeagueRef.Companion).getDEFAULT_ORDER())),
                FantasyTab.instance});
        Iterable rest = CollectionsKt.drop(companion.getDEFAULT_ORDER(), 1);
        // collectionSizeOrDefault presizes to the collection's size, or to 10 if the iterable is
        // not a Collection.
        ArrayList source = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rest, 10));
        for (LeagueRef e : (Iterable<LeagueRef>) rest) {
            source.add(new LeagueTab(e));
        }
        List combined = CollectionsKt.plus(results, source);
        List extra = CollectionsKt.plus(combined, F1Tab.instance);
        List extra2 = CollectionsKt.plus(extra, RankingsTab.instance);
        Iterable soccerOrder = LeagueRef.Companion.getSOCCER_ORDER();
        ArrayList extraList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(soccerOrder, 10));
        for (LeagueRef e : (Iterable<LeagueRef>) soccerOrder) {
            extraList.add(new LeagueTab(e));
        }
        // For DEFAULT_ORDER [A, B, C] and SOCCER_ORDER [S], the result is League A, Fantasy,
        // League B, League C, F1, Rankings, League S.
        sportTabs = CollectionsKt.plus(extra2, extraList);
    }
}
