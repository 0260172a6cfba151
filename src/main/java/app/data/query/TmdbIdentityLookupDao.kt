package app.data.query

/** The DAO type of the given `EpgSourceRepository` shell (no member of it is called). */
interface TmdbIdentityLookupDao
