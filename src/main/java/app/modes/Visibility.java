package app.modes;

/** The mode SwitchMaps fills a switch-map table for by ordinal (its only reader); the constants' names are placeholders in ordinal order. */
public enum Visibility {
    VISIBLE, HIDDEN;

    public static final VisibilityCompanion Companion = new VisibilityCompanion();
}
