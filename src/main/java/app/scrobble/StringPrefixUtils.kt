package app.scrobble

/** Whether [text] starts with [prefix] (a null text does not), as ProviderSetupFlowCollector asks of a playlist URL. */
fun startsWith(text: String?, prefix: String, ignoreCase: Boolean): Boolean = text != null && text.startsWith(prefix, ignoreCase)
