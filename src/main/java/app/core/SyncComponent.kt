package app.core

/** A part of the sync that the app's graph hands on (SyncManagerRef holds the sync manager as one). */
interface SyncComponent
