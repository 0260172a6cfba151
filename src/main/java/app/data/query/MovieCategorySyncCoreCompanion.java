package app.data.query;

/**
 * Empty companion holder for MovieCategorySyncCore.
 */
public final class MovieCategorySyncCoreCompanion {
}
