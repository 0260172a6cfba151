package app.data.query;

/**
 * Empty companion holder for SeriesCategorySync.
 */
public final class ActionWrapperA {
}
