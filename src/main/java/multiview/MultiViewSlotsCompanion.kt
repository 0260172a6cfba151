package multiview

/** The (empty) companion object of [MultiViewSlots], as its Java form names it. */
class Companion
