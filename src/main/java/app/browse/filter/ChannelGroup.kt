package app.browse.filter

/**
 * One channel group of the dashboard (CategoryGroupBuilder builds them, ProviderSectionContent draws them):
 * its [title], [subtitle], the category [id] it opens and its [kind].
 */
data class ChannelGroup(val title: String, val subtitle: String, val id: Long, val kind: GroupOption) {
    /** The three parts of the group's list key (MatchLambda, kind 22): kind, id and title. */
    val keyPrefix: String get() = kind.name
    val keyMiddle: Long get() = id
    val keySuffix: String get() = title
}
