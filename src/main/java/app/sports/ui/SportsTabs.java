package app.sports.ui;

import com.bririro.domain.model.sports.LeagueRef;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionsKt;
import collections.CollectionsKt2;
import lists.CategoryListFactory;

public final class SportsTabs {
    public static final SportsTabs instance = new SportsTabs();
    public static final ArrayList sportTabs;

    static {
        LeagueRef.Companion companion;
        List results = CategoryListFactory.listOf(new SportsTab[]{
                new LeagueTab((LeagueRef) CollectionsKt.first((companion = LeagueRef.Companion).getDEFAULT_ORDER())),
                FantasyTab.instance});
        Iterable rest = CollectionsKt.drop(1, companion.getDEFAULT_ORDER());
        ArrayList source = new ArrayList<>(CollectionsKt2.sizeOrDefault(rest, 10));
        for (LeagueRef e : (Iterable<LeagueRef>) rest) {
            source.add(new LeagueTab(e));
        }
        ArrayList combined = CollectionsKt.plusAll(results, source);
        ArrayList extra = CollectionsKt.plusElement(combined, F1Tab.instance);
        ArrayList extra2 = CollectionsKt.plusElement(extra, RankingsTab.instance);
        Iterable soccerOrder = LeagueRef.Companion.getSOCCER_ORDER();
        ArrayList extraList = new ArrayList<>(CollectionsKt2.sizeOrDefault(soccerOrder, 10));
        for (LeagueRef e : (Iterable<LeagueRef>) soccerOrder) {
            extraList.add(new LeagueTab(e));
        }
        sportTabs = CollectionsKt.plusAll(extra2, extraList);
    }
}
