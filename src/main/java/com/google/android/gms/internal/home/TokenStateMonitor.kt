/*
 * Tracks whether a token has loaded, exposing the flag both as a read-only StateFlow and as a
 * plain value, and recognizes the token-update command id.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val TAG = "TokenStateMonitor"

internal class TokenStateMonitor {
    private val _tokenLoaded = MutableStateFlow<Boolean>(false)
    val tokenLoaded: Flow<Boolean>
        get() = _tokenLoaded.asStateFlow()
    val isTokenLoaded: Boolean
        get() = _tokenLoaded.value
    private val updateTokenCommands =
        setOf("home.internal.traits.OAuthSessionTrait.UpdateToken")

    suspend fun awaitTokenLoad(deferredToken: Deferred<*>) = loadToken(deferredToken)

    /**
     * Sets the flag to true once deferredToken completes and to false on a HomeException; any
     * other exception propagates and leaves the flag as it was.
     */
    private suspend fun loadToken(deferredToken: Deferred<*>) {
        try {
            HomeSdkLoggerHolder.zza().zzc().zza("trackTokenLoaded started.", TAG)
            deferredToken.await()
            HomeSdkLoggerHolder.zza().zzc().zza("trackTokenLoaded finished.", TAG)
            _tokenLoaded.value = true
            HomeSdkLoggerHolder.zza().zzc().zza(
                "trackTokenLoaded updated the value.",
                TAG
            )
        } catch (e: HomeException) {
            HomeSdkLoggerHolder.zza().zze().zza(
                "Job to load the token has failed.",
                TAG
            )
            _tokenLoaded.value = false
        }
    }

    /**
     * Exact string match against the single id in updateTokenCommands.
     */
    fun isUpdateTokenCommand(commandId: String): Boolean {
        return updateTokenCommands.contains(commandId)
    }
}
