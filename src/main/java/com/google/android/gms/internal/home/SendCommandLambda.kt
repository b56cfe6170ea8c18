/*
 * invoke copies the lambda through create and runs the copy from label 0. The copy reads the entry
 * from HomeAutomationClient.getCommandStateFlowForHome and returns the zzt from
 * sendObjectCommandForHome, either directly or after a resume at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.ObjectCommand
import com.google.nest.platform.mesh.interaction.zzt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

/**
 * Suspend lambda that sends an [ObjectCommand] built from [targetId] and [payload].
 *
 * Returns null when no command state is available.
 */
internal class SendCommandLambda(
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
        return SendCommandLambda(owner, targetId, payload, completion as Continuation<Any?>)
    }

    /**
     * Result.success(Unit) only starts the copy; its value is never used.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as SendCommandLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // After a resume, a failed send is rethrown here instead of reaching the cast.
        var r = result.getOrThrow()
        when (this.label) {
            0 -> {
                val entry = HomeAutomationClient.getCommandStateFlowForHome(owner).value ?: return null
                val cmd = ObjectCommand(targetId, payload, false)
                // This is set before the call, so a resume skips the flow read and goes straight
                // to the cast.
                this.label = 1
                r = HomeAutomationClient.sendObjectCommandForHome(owner, entry, cmd, this)
                if (r === suspended) return suspended
            }
            else -> {}
        }
        return r as zzt
    }
}
