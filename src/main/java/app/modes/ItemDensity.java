package app.modes;

/** The mode SwitchMaps fills a switch-map table for by ordinal (its only reader); the constants' names are placeholders in ordinal order. */
public enum ItemDensity {
    COMPACT, NORMAL, SPACIOUS;

    public static final ItemDensityCompanion Companion = new ItemDensityCompanion();
}
