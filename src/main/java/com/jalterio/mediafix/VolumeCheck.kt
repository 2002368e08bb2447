/*
 * Runs a sticky service that watches the system settings URI and its descendants through a
 * VolumeObserver built in onCreate, whose Handler uses the main thread. Each start re-registers
 * that observer, and onDestroy unregisters it and sends a broadcast.
 */
package com.jalterio.mediafix

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.widget.Toast

class VolumeCheck : Service(){

    private lateinit var context: Context
    private lateinit var myObserver: VolumeObserver

    override fun onCreate() {
       super.onCreate();
        context = this

        val volumeHandler = Handler()
        myObserver = VolumeObserver(context, volumeHandler)
        Toast.makeText(context, "service created", Toast.LENGTH_SHORT).show()
    }

    override fun onStartCommand(intent: Intent?,flags: Int,startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        Toast.makeText(this, "service starting", Toast.LENGTH_SHORT).show()
        // Unregistering first keeps repeated start commands from registering the same observer
        // twice.
        contentResolver.unregisterContentObserver(myObserver)
        contentResolver.registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                myObserver)
        // Sticky lets the system recreate the service after killing it.
        return Service.START_STICKY;
    }

     override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(myObserver)
        sendBroadcast(Intent("com.jalterio.mediafix.BootUpReceiver"))
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
