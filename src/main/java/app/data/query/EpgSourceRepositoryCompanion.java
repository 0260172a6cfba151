package app.data.query;

/**
 * Empty companion holder for EpgSourceRepository.
 */
public final class EpgSourceRepositoryCompanion {
}
