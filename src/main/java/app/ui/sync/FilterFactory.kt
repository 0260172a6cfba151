package app.ui.sync

import com.bririro.app.ui.screens.settings.SettingsViewModel
import app.ui.settings.isRemoteVersionNewer
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A view-model function reference as SettingsActionLauncher builds it (arity, receiver, owner, name, signature,
 * flags, kind): kind 15 is SettingsViewModel::isRemoteVersionNewer, the release check's "is this release newer".
 */
class FilterFactory(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(versionCode: Any?, versionName: Any?): Any? = (receiver as SettingsViewModel).isRemoteVersionNewer(versionCode as Int?, versionName as String)
}
