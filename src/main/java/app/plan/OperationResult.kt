package app.plan

/** What an import or export did: one line per section it handled ("3 providers", ...). */
data class OperationResult(val items: List<String>)
