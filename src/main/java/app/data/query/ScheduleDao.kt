package app.data.query

/** The recording schedule DAO under the name browse-home's given HomeQueryFunction casts to (its schedule read). */
typealias ScheduleDao = RecordingScheduleDaoImpl

/** The provider DAO under the name browse-home's given HomeQueryFunction casts to (its provider read, `converters`). */
typealias ProviderRepository = ProviderDatabase
