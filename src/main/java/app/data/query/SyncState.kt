package app.data.query

/**
 * A given DAO shell's second converter instance (`new SyncState(n)`): as with their ContentTypeConverter(11), Room's
 * generated DAOs keep one instance each, made with its converter set id [converterSetId]. No column of the DAOs that
 * hold one converts through it.
 */
class SyncState(val converterSetId: Int)
