package com.google.android.gms.internal.home

import android.util.Log

internal class AndroidPlatformLogger(private val tag: String) : zzbnn {
    init {
        zzdo.zza("com/google/nest/platform/mesh/api/logger/AndroidPlatformLogger")
    }

    override fun zzb(logLevel: zzbnj, message: String, vararg items: Any?) {
        when (logLevel) {
            // VERBOSE and DEBUG messages are formatted only when the tag is loggable at that
            // level; INFO and above always format and log.
            zzbnj.VERBOSE -> if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, String.format(message, *items))
            }
            zzbnj.DEBUG -> if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(message, *items))
            }
            zzbnj.INFO -> Log.i(tag, String.format(message, *items))
            zzbnj.WARNING -> Log.w(tag, String.format(message, *items))
            zzbnj.SEVERE -> Log.e(tag, String.format(message, *items))
        }
    }

    /**
     * Maps each level to its android.util.Log priority so callers can check before building costly
     * messages.
     */
    override fun zza(logLevel: zzbnj): Boolean {
        return Log.isLoggable(
            tag,
            when (logLevel) {
                zzbnj.VERBOSE -> Log.VERBOSE
                zzbnj.DEBUG -> Log.DEBUG
                zzbnj.INFO -> Log.INFO
                zzbnj.WARNING -> Log.WARN
                zzbnj.SEVERE -> Log.ERROR
            },
        )
    }
}
