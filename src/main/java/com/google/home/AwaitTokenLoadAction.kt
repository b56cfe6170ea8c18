/*
 * Wraps a pending token fetch in a suspend block, run with a CoroutineScope receiver, that passes
 * it to zzc.
 */
package com.google.home

import com.google.android.gms.internal.home.zzaem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal fun zzaem.awaitTokenLoadAction(fetchTokenJob: Deferred<String>): suspend (CoroutineScope.() -> Unit) = {
    zzc(fetchTokenJob)
}
