/*
 * Contract for a tab that has an id and a label; all exposes the ordered list built by SportsTabs.
 */
package app.sports.ui;

public interface SportsTab {
    SportsTabs Companion = SportsTabs.instance;
    java.util.List<SportsTab> all = SportsTabs.sportTabs;

    String getId();

    String getLabel();
}
