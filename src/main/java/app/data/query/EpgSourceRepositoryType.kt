package app.data.query

/**
 * The repository of the user's external XMLTV guide sources (EpgSourceRepositoryImpl builds it); the
 * sync and the settings hold it under this type. The given EpgSourceRepository.java is a garbled copy
 * of a DAO implementation and stays out of the build.
 */
interface EpgSourceRepository
