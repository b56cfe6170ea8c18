/*
 * Turns a three-argument call into a RemoteCall. Accept passes the client, the stored service and
 * a SessionStatusCallback wrapping the task source, then removes the request key from the shared
 * map.
 */
package com.google.android.gms.home.internal

import android.os.IInterface
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function3

internal class KeyedRemoteCallAndRemove(
    private val call: Function3<InteractionClientImpl?, IInterface?, IStatusCallback?, Unit>,
    private val service: IInterface?,
    private val pendingRequests: ConcurrentHashMap<String, in Any>,
    private val requestKey: String
) : RemoteCall<Any?, Any> {
    /**
     * Unlike KeyedRemoteCall, removal here does not depend on the status. It is skipped only if a
     * cast or the call throws.
     */
    override fun accept(clientImpl: Any?, completionSource: Any?) {
        call.invoke(
            clientImpl as InteractionClientImpl,
            service,
            SessionStatusCallback(completionSource as TaskCompletionSource<Any?>)
        )
        // The pending request is dropped once the call has been dispatched.
        pendingRequests.remove(requestKey)
    }

}
