package app.data.query;

/**
 * Empty companion holder for MovieCategorySync.
 */
public final class MovieCategorySyncCompanion {
}
