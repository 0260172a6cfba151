package app.savedstate

/** The saved state an owner's SavedStateController keeps (written from SavedStateController, which only creates it). */
class SavedStateRegistry
