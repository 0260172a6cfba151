package app.data.query

/** The episodes DAO under the name its given implementation (WatchHistorySync) and DispatchLambda give it. */
interface EpisodeDao2 : EpisodeDao
