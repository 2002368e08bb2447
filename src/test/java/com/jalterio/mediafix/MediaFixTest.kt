/*
 * Robolectric tests confirm that creating MainActivity caps loud music and starts VolumeCheck, and
 * that VolumeCheck, started twice, keeps one settings observer that lowers only loud levels, with
 * a VolumeCheck start recorded after destroy.
 */
package com.jalterio.mediafix

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.provider.Settings.System.CONTENT_URI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MediaFixTest {
    private val app = RuntimeEnvironment.getApplication()
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private fun music() = audio.getStreamVolume(STREAM_MUSIC)
    /**
     * Takes the next recorded service start from the shadow application, or null if none remains.
     */
    private fun startedService() = shadowOf(app).nextStartedService?.component?.className

    private fun changeMusic(level: Int) {
        audio.setStreamVolume(STREAM_MUSIC, level, 0)
        // Notifying the settings URI queues the observer's onChange on the main looper, and idling
        // runs it before the caller asserts.
        app.contentResolver.notifyChange(CONTENT_URI, null)
        ShadowLooper.idleMainLooper()
    }

    @Test fun openingLowersMusicAndStartsWatcher() {
        audio.setStreamVolume(STREAM_MUSIC, 15, 0)
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertEquals(7, music())
        assertEquals(VolumeCheck::class.java.name, startedService())
    }

    @Test fun stickyWatcherLowersMusicOnlyAndComesBack() {
        val service = Robolectric.buildService(VolumeCheck::class.java).create()
        // A null-intent call followed by a normal start must still leave exactly one observer
        // registered.
        service.get().onStartCommand(null, 0, 1)
        service.startCommand(0, 2)
        assertEquals(1, shadowOf(app.contentResolver).getContentObservers(CONTENT_URI).size)
        changeMusic(12)
        assertEquals(7, music())
        // 3 is below the cap of 7, so it stays.
        changeMusic(3)
        assertEquals(3, music())
        service.destroy()
        assertEquals(VolumeCheck::class.java.name, startedService())
    }
}
