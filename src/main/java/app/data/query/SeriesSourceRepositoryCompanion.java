package app.data.query;

/**
 * Empty companion holder for SeriesSourceRepository.
 */
public final class SeriesSourceRepositoryCompanion {
}
