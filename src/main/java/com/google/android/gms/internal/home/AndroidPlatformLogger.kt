/*
 * Writes formatted messages to Android's Log under one fixed tag. VERBOSE and DEBUG messages are
 * written only when Log.isLoggable allows them for the tag, while INFO, WARNING and SEVERE are
 * always written.
 */
package com.google.android.gms.internal.home

import android.util.Log

internal class AndroidPlatformLogger(private val tag: String) : PlatformLogger {
    init {
        PlatformLoggingRegistry.zza("com/google/nest/platform/mesh/api/logger/AndroidPlatformLogger")
    }

    override fun zzb(logLevel: LogLevel, message: String, vararg items: Any?) {
        when (logLevel) {
            // String.format runs only after the check passes, so filtered verbose and debug calls
            // skip the formatting work.
            LogLevel.VERBOSE -> if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, String.format(message, *items))
            }
            LogLevel.DEBUG -> if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(message, *items))
            }
            // INFO and higher skip the isLoggable check here, even though zza still reports them
            // by the tag's level.
            LogLevel.INFO -> Log.i(tag, String.format(message, *items))
            LogLevel.WARNING -> Log.w(tag, String.format(message, *items))
            LogLevel.SEVERE -> Log.e(tag, String.format(message, *items))
        }
    }

    override fun zza(logLevel: LogLevel): Boolean {
        return Log.isLoggable(
            tag,
            when (logLevel) {
                LogLevel.VERBOSE -> Log.VERBOSE
                LogLevel.DEBUG -> Log.DEBUG
                LogLevel.INFO -> Log.INFO
                LogLevel.WARNING -> Log.WARN
                LogLevel.SEVERE -> Log.ERROR
            },
        )
    }
}
