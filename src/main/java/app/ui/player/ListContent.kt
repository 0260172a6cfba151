/*
 * Packs two unrelated callbacks into one class whose private discriminator is fixed by the
 * constructor used. The list constructor fills the first group of fields, and invoke then treats
 * its argument as a LazyListScope and adds one item per element of track1. The animation
 * constructor fills the second group, and invoke treats its argument as a Long frame time and
 * forwards it to doAnimationFrameWithScale. Fields that the chosen constructor skips keep their
 * empty defaults.
 */
package app.ui.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.focus.FocusRequester
import app.ui.lists.GapSizeExtractor
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so the discriminator can only be one of the two companion
 * constants.
 */
internal class ListContent private constructor(
    private val discriminator: Int
) : (Any?) -> Any? {

    private var track1: List<Any?> = emptyList()
    /**
     * Set by both constructors: from retrievalCost in list mode and from f in animation mode.
     */
    private var track2: Float = 0f
    private var record0: (Any?) -> Any? = {}
    private var list0: () -> Unit = {}
    private var videoId: FocusRequester? = null

    /**
     * The element is read on each frame, not at construction, so by then it must hold an
     * AnimationScope or the !! throws.
     */
    private var isCloning: Ref.ObjectRef<*>? = null
    private var rule1: androidx.compose.animation.core.Animation<Any?, *>? = null
    private var rule2: androidx.compose.animation.core.AnimationState<Any?, *>? = null
    private var rule3: (Any?) -> Any? = {}

    constructor(
        retrievalCost: Float,
        videoId: FocusRequester?,
        track1: List<Any?>,
        action: () -> Unit,
        content: (Any?) -> Any?
    ) : this(DISC_VALUES) {
        this.track1 = track1
        this.track2 = retrievalCost
        this.record0 = content
        this.list0 = action
        this.videoId = videoId
    }

    constructor(
        obj: Ref.ObjectRef<*>,
        f: Float,
        rule1: androidx.compose.animation.core.Animation<Any?, *>,
        rule2: androidx.compose.animation.core.AnimationState<Any?, *>,
        content: (Any?) -> Any?
    ) : this(DISC_FROM_STATE) {
        this.isCloning = obj
        this.track2 = f
        this.rule1 = rule1
        this.rule2 = rule2
        this.rule3 = content
    }

    override fun invoke(arg: Any?): Any? {
        when (discriminator) {
            DISC_VALUES -> {
                // Any other argument type throws ClassCastException.
                val obsoleteIds = arg as LazyListScope
                val gapScale = GapSizeExtractor(27)
                // An empty track1 adds zero items.
                val count = track1.size

                // key and content-type lookups by item index into track1
                val key1 = IndexedListAccessor(5, track1, gapScale)
                val item1 = IndexedListAccessor(6, track1)
                // track1 is passed twice, once in each of two positions.
                val content1 = SpeedOptionList(track1, track2, record0, list0, track1, videoId)

                obsoleteIds.items(count, key1, item1, content1)
                return Unit
            }
            DISC_FROM_STATE -> {
                // In this mode the argument must be a Long frame time.
                val ms = arg as Long
                val obj = isCloning!!.element
                androidx.compose.animation.core.doAnimationFrameWithScale(
                    obj!! as androidx.compose.animation.core.AnimationScope<Any?, *>,
                    ms,
                    track2,
                    rule1,
                    rule2,
                    rule3
                )
                return Unit
            }
            else -> return Unit
        }
    }

    companion object {
        private const val DISC_VALUES = 0
        private const val DISC_FROM_STATE = 1
    }
}
