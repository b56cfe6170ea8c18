/*
 * Reads the owner's command state flow and, if it holds an entry, sends an ObjectCommand for
 * targetId and payload via HomeAutomationClient.sendObjectCommandForHome, returning the zzt it
 * produces. invoke copies the lambda through create and runs the copy from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.ObjectCommand
import com.google.nest.platform.mesh.interaction.zzt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

internal class SendCommandBatchLambda(
    internal val owner: HomeAutomationClient,
    internal val targetId: String,
    internal val payload: TraitValue,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * 0 until the send starts, then 1.
     */
    internal var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return SendCommandBatchLambda(owner, targetId, payload, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as SendCommandBatchLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // On resume at label 1, a failed send is rethrown here.
        var r = result.getOrThrow()
        when (this.label) {
            0 -> {
                // Without an entry the lambda returns null and sends nothing.
                val entry = HomeAutomationClient.getCommandStateFlowForHome(owner).value ?: return null
                val cmd = ObjectCommand(targetId, payload, false)
                // This is set before the call, so a resume skips to the cast below.
                this.label = 1
                r = HomeAutomationClient.sendObjectCommandForHome(owner, entry, cmd, this)
                if (r === suspended) return suspended
            }
            else -> {}
        }
        return r as zzt
    }
}
