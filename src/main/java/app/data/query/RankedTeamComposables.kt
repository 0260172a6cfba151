package app.data.query

/** The combined M3U profiles' member DAO under the name its given implementation, ProviderSync, gives it. */
interface RankedTeamComposables : CombinedM3uProfileMemberDao
