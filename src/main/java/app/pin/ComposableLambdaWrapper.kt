/*
 * Packs three unrelated callbacks into one Function2 object. Each secondary constructor fixes a
 * kind number and stores its arguments in six generic fields, and invoke casts those fields back
 * according to that kind. Kinds 0 and 2 pass the stored values, plus the Composer and Int that
 * arrive as p1 and p2, on to LoginContent and GameStatsSheetUi.sheetBody. Kind 1 reads p1 and p2
 * as a pointer change and a drag offset, and moves a text-selection handle. The fields are
 * read-only, but kind 1 keeps a running drag total in the mutable Ref.LongRef objects between
 * calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.pin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.sports.redzone.GameStatsSheetBody as GameStatsSheetUi
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.SportsGame
import kotlin.jvm.internal.Ref

/** Shared two-argument callback; [kind] selects which body runs. */
class ComposableLambdaWrapper private constructor(
    val kind: Int,
    val flag: Boolean,
    val subject: Any?,
    val primary: Any?,
    val secondary: Any?,
    val state: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 stores the text in subject and the MutableState in state; invoke hands them back in
     * constructor order.
     */
    constructor(
        flag: Boolean,
        text: String,
        primary: () -> Unit,
        secondary: () -> Unit,
        state: MutableState<Boolean>,
    ) : this(
        kind = 0,
        flag = flag,
        subject = text,
        primary = primary,
        secondary = secondary,
        state = state,
    )

    /**
     * Kind 1 stores isStartHandle in flag. It keeps dragTotal and dragStart as packed Offset longs
     * in subject and state, so the caller must pass the same Ref objects for the total to build up
     * across drag events.
     */
    constructor(
        handle: androidx.compose.foundation.text.Handle,
        manager: androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState,
        dragTotal: Ref.LongRef,
        dragStart: Ref.LongRef,
        isStartHandle: Boolean,
    ) : this(
        kind = 1,
        flag = isStartHandle,
        subject = dragTotal,
        primary = manager,
        secondary = handle,
        state = dragStart,
    )

    /**
     * Kind 2 keeps game in subject and summary in state. Invoke restores the constructor order
     * when it calls sheetBody.
     */
    constructor(
        game: SportsGame,
        summary: GameSummary,
        onDismiss: () -> Unit,
        loading: Boolean,
        onRefresh: () -> Unit,
    ) : this(
        kind = 2,
        flag = loading,
        subject = game,
        primary = onDismiss,
        secondary = onRefresh,
        state = summary,
    )

    /**
     * Each cast checks only the raw type. A mismatched p1 or p2 throws ClassCastException, but the
     * Boolean element type of MutableState is never checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                LoginContent(
                    flag,
                    subject as String,
                    primary as () -> Unit,
                    secondary as () -> Unit,
                    state as MutableState<Boolean>,
                    p1 as Composer,
                    p2 as Int,
                )
            }

            1 -> {
                // This cast only asserts the type; the pointer change itself is not used.
                p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val dragAmount = p2 as androidx.compose.ui.geometry.Offset
                val dragTotal = subject as Ref.LongRef
                // Adds this event's drag to the packed running total and stores it back. For
                // example, a total of (0,0) plus a drag of (3,-2) gives (3,-2), and a next drag of
                // (1,1) gives (4,-1).
                dragTotal.element = (androidx.compose.ui.geometry.Offset(dragTotal.element) + dragAmount).packedValue
                val manager = primary as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
                val layoutResult = manager.textLayoutState.layoutResult
                // With no layout yet, the total still grows but the handle and selection are left
                // alone.
                if (layoutResult != null) {
                    // The absolute handle position is the drag start plus the total. For example,
                    // a start of (100,40) plus (4,-1) gives (104,39).
                    val position = androidx.compose.ui.geometry.Offset((state as Ref.LongRef).element) + androidx.compose.ui.geometry.Offset(dragTotal.element)
                    manager.updateHandleDragging(secondary as androidx.compose.foundation.text.Handle, position)
                    val paragraph = layoutResult.multiParagraph
                    val isStartHandle = flag
                    val fieldState = manager.textFieldState
                    // Only the end being dragged is remapped from handleDragPosition, which
                    // updateHandleDragging has just set; the other end keeps its current selection
                    // offset.
                    val start =
                        if (isStartHandle) {
                            paragraph.getOffsetForPosition(manager.handleDragPosition)
                        } else {
                            fieldState.visualText.selection.start
                        }
                    val end =
                        if (isStartHandle) {
                            fieldState.visualText.selection.end
                        } else {
                            paragraph.getOffsetForPosition(manager.handleDragPosition)
                        }
                    val previousSelection = fieldState.visualText.selection
                    val newSelection = manager.updateSelection(fieldState.visualText, start, end, isStartHandle, androidx.compose.foundation.text.selection.SelectionAdjustment.CharacterWithWordAccelerate, false, false)
                    // The new selection is applied unless it is collapsed while the previous one
                    // was not. So dragging can't shrink a non-empty range to a caret, but a caret
                    // may stay a caret.
                    if (previousSelection.collapsed || !newSelection.collapsed) {
                        fieldState.selectCharsIn(newSelection)
                    }
                }
                // Returns Unit so this branch of invoke yields Unit like the others.
                Unit
            }

            else -> {
                // Kind 2 and any other kind value land here.
                GameStatsSheetUi.sheetBody(
                    subject as SportsGame,
                    state as GameSummary,
                    primary as () -> Unit,
                    flag,
                    secondary as () -> Unit,
                    p1 as Composer,
                    p2 as Int,
                )
            }
        }
}
