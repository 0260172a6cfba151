package app.modes;

/** [Visibility]'s companion, as SwitchMaps reads it (it holds nothing). */
public final class VisibilityCompanion {
}
