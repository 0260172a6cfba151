package app.data.query;

/**
 * Empty companion holder for ProviderCacheRepository.
 */
public final class ProviderCacheRepositoryCompanion {
}
