package app.modes;

/** [ItemDensity]'s companion, as SwitchMaps reads it (it holds nothing). */
public final class ItemDensityCompanion {
}
