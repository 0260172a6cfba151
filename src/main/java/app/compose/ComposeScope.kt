package app.compose

/** The composition scope ComputeSelectionMode keeps as its selector (no member of it is called). */
interface ComposeScope
