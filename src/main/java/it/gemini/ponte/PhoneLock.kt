package it.gemini.ponte

import android.app.KeyguardManager
import android.content.Context

object PhoneLock {
    /** true se la schermata di blocco è mostrata; se la lettura fallisce il telefono conta come sbloccato. */
    fun isLocked(ctx: Context): Boolean =
        runCatching { (ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked }.getOrDefault(false)
}
