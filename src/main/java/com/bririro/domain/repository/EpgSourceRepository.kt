package com.bririro.domain.repository

/**
 * The repository of the user's external XMLTV guide sources (EpgSourceRepositoryImpl builds it); the
 * sync and the settings hold it under this type (the given callers import it from the one-word packages
 * domain., epg. and data., as the graph's other repositories of this package).
 */
interface EpgSourceRepository
