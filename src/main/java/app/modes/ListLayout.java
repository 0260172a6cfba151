package app.modes;

/** The mode SwitchMaps fills a switch-map table for by ordinal (its only reader); the constants' names are placeholders in ordinal order. */
public enum ListLayout {
    LIST, GRID, COMPACT;

    public static final ListLayoutCompanion Companion = new ListLayoutCompanion();
}
