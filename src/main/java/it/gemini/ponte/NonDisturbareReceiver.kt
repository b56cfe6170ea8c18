package it.gemini.ponte

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// Fires when the "non disturbare" timer set by DndController runs out.
class NonDisturbareReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        DndController.expireTimer(context)
    }
}
