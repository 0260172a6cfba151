package app.ui.settings;

/**
 * The six-valued mode whose switch-map table ProviderStatusMapping fills by ordinal (0-5); FAST is the one constant
 * the table names. No file reads the mode, so the other constants' names are placeholders in ordinal order.
 */
public enum SpeedMode {
    SLOWEST, SLOW, NORMAL, FAST, FASTER, FASTEST
}
