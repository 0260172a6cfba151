package app.session

/** The session store of the singleton graph. */
class SessionStore
