package com.jalterio.mediafix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// Starts VolumeCheck again when it is destroyed.
class BootUpReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.startService(Intent(context, VolumeCheck::class.java))
    }
}
