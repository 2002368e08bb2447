/*
 * On every change notification, caps the music stream at half its maximum, with delivery on the
 * handler given to the constructor.
 */
package com.jalterio.mediafix

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeObserver(private val context: Context, handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Integer division: a maximum of 15 gives a cap of 7.
        val defaultMaxVolumeThresholdLevel = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) > defaultMaxVolumeThresholdLevel) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC,defaultMaxVolumeThresholdLevel,0)
        }
    }
}
