package app.fantasy.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bririro.app.fantasy.yahoo.AwaitingUser

/** Opens the pairing's sign-in page (the complete link with the code when there is one) in the browser. */
internal fun openPairing(context: Context, connect: AwaitingUser) {
    val url = connect.pairing.verificationUriComplete?.takeUnless { it.isBlank() }
        ?: connect.pairing.verificationUri?.takeUnless { it.isBlank() } ?: return
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
        // No browser: the code stays on screen for another device.
    }
}
