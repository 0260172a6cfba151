package app.sports.ui;

public interface SportsTab {
    SportsTabs Companion = SportsTabs.instance;

    String getId();

    String getLabel();
}
