package app.modes;

/** [ListLayout]'s companion, as SwitchMaps reads it (it holds nothing). */
public final class ListLayoutCompanion {
}
