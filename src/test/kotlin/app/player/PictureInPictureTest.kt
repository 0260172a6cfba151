package app.player

import android.content.pm.PackageManager
import android.util.Rational
import androidx.compose.runtime.mutableStateOf
import app.player.coroutines.PictureInPictureUpdateJob
import com.bririro.app.MainActivity
import com.bririro.domain.model.ContentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player's picture-in-picture parameters take the aspect ratio of the video playing. */
@RunWith(RobolectricTestRunner::class)
class PictureInPictureTest {
    private val t = PlayerTestSupport()

    @After
    fun tearDown() = t.close()

    @Test
    fun pictureInPictureFollowsTheVideosAspectRatio() {
        shadowOf(t.context.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val news = t.channel("Demo News")
        t.viewModel.openContent(ContentType.LIVE, news.id, news.providerId, news.streamUrl, news.name)
        assertTrue(t.runUntil { t.engine.isPlaying.value && !t.engine.videoFormat.value.isEmpty() })

        // The player screen's effect, with the engine's state as its screen reads it.
        PictureInPictureUpdateJob(
            activity, news.name, mutableStateOf(t.engine.playbackState.value), mutableStateOf(false),
            mutableStateOf(t.engine.videoFormat.value), null,
        ).invokeSuspend(Unit)

        assertEquals(Rational(17777, 10000), activity.pictureInPictureState.aspectRatio)
        assertTrue(activity.pictureInPictureState.enabled)
        assertEquals(Rational(17777, 10000), MainActivity.buildPictureInPictureParams(activity.pictureInPictureState).aspectRatio)
    }
}
