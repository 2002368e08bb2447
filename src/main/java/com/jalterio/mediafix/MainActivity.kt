/*
 * Caps the music stream at half its maximum when the activity opens, then starts the VolumeCheck
 * service and finishes at once without setting any layout.
 */
package com.jalterio.mediafix

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val audio = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolumeLevel = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolumeLevel    = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Music volume is capped at half of its maximum
        val defaultMaxVolumeThresholdLevel = maxVolumeLevel/2
        // Integer division: a maximum of 15 gives a cap of 7, so a volume of 10 drops to 7; flag 0
        // shows no volume UI.
        if (currentVolumeLevel > defaultMaxVolumeThresholdLevel) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC,defaultMaxVolumeThresholdLevel,0)
        }


        val intent = Intent(this, VolumeCheck::class.java)
        startService(intent)
        finish()
    }

}
