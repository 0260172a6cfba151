// Stand-in for the unserved androidx.tv:tv-material library (see Button.kt): the type of a button's colours, as the
// compiled guide overlay (app/guide/ProgramOverlayLambda) holds it. No member of it is called.
package androidx.tv.material3

/** A button's colours (held, not read, by the compiled guide overlay). */
class ButtonColors
