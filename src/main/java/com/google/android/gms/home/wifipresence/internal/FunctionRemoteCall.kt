/*
 * Adapts a function that takes the connected client and a status callback into a RemoteCall, so
 * that the task API can run write operations and complete the supplied task source.
 */
package com.google.android.gms.home.wifipresence.internal

import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.TaskCompletionSource

internal class FunctionRemoteCall<O>(private val function: (
  client: WifiPresenceClientImpl,
  statusCallback: IStatusCallback.Stub
) -> Unit) : RemoteCall<WifiPresenceClientImpl, TaskCompletionSource<O>> {
  override fun accept(clientImpl: WifiPresenceClientImpl, completionSource: TaskCompletionSource<O>) {
    // The source is viewed as Unit-typed whatever O is, so it can be wrapped in the
    // StatusTaskCallback that is handed to the function.
    @Suppress("UNCHECKED_CAST")
    function(clientImpl, StatusTaskCallback(completionSource as TaskCompletionSource<Unit?>))
  }
}
