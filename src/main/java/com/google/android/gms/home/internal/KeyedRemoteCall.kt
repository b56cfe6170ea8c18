/*
 * Turns a three-argument call into a RemoteCall for the task API. Accept casts its untyped
 * arguments, then passes the client, the stored service and a status callback to the call.
 */
package com.google.android.gms.home.internal

import android.os.IInterface
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function3

/**
 * Dispatches the call with a callback that drops the pending request when the status is not a
 * success.
 */
internal class KeyedRemoteCall(
    private val call: Function3<InteractionClientImpl?, IInterface?, ((Status) -> Unit)?, Unit>,
    private val service: IInterface?,
    private val pendingRequests: ConcurrentHashMap<String, in Any>,
    private val requestKey: String
) : RemoteCall<Any?, Any> {
    /**
     * StatusRemovalCallback completes the task from the status and removes requestKey from
     * pendingRequests only when the status is not success. Successful requests stay in the map.
     */
    override fun accept(clientImpl: Any?, completionSource: Any?) {
        call.invoke(
            clientImpl as InteractionClientImpl,
            service,
            StatusRemovalCallback(
                pendingRequests,
                requestKey,
                completionSource as TaskCompletionSource<Any?>))
    }
}
