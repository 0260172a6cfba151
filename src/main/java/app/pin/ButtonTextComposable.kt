/*
 * Renders one TV Material Text inside a row: the show-all string resource when showAll is true,
 * the close string otherwise. Each choice sits in its own replace group.
 */
package app.pin

class ButtonTextComposable(val showAll: Boolean) : Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        // The body is skipped only when the changed bits masked by 0x11 equal 16 and the composer
        // is skipping. For example, changed = 16 may skip, while changed = 17 or 0 always renders.
        if (((changed and 0x11) != 16 || !composerImpl.skipping)) {
            val str: String = if (showAll) {
                composerImpl.startReplaceGroup(997226856)
                val text = androidx.compose.ui.res.stringResource(com.bririro.app.R.string.action_show_all, composerImpl, 0)
                composerImpl.endReplaceGroup()
                text
            } else {
                composerImpl.startReplaceGroup(997229765)
                val text = androidx.compose.ui.res.stringResource(com.bririro.app.R.string.action_close, composerImpl, 0)
                composerImpl.endReplaceGroup()
                text
            }
            androidx.tv.material3.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    0, 0, 131070)
            return
        }
        composerImpl.skipToGroupEnd()
    }
}
