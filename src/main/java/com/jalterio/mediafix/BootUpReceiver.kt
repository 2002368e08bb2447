/*
 * Starts the VolumeCheck service whenever this receiver gets a broadcast, whatever the intent's
 * action.
 */
package com.jalterio.mediafix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootUpReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        context.startService(Intent(context, VolumeCheck::class.java))
    }
}
