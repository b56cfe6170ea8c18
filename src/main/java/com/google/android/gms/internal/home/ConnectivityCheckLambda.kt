/*
 * Suspend lambda with two arguments that reads the structure through homeManager.structures().get
 * and turns the named source connectivity into a Boolean. invoke builds a fresh instance through
 * create and starts it at label 0. If the lookup suspends, resumption re-enters invokeSuspend at
 * label 1 with the structure in the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.Structure
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/**
 * Looks up the structure [structureId] and reports whether the source [connectivityName]
 * is reachable, recording a metric when it is not.
 */
internal class ConnectivityCheckLambda(
    internal val owner: HomeAutomationClient,
    internal val structureId: String,
    internal val connectivityName: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the structure lookup starts, 1 after.
     */
    internal var label: Int = 0

    /**
     * The first lambda argument is ignored; only the captured ids and the new completion are
     * copied.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ConnectivityCheckLambda(owner, structureId, connectivityName, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ConnectivityCheckLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // At label 1 this rethrows a failed lookup or yields the structure, which may be null.
        var r = result.getOrThrow()
        when (this.label) {
            0 -> {
                val flow: HomeObjectsFlow<Structure> = owner.homeManager.structures()
                this.label = 1
                // label becomes 1 first, so a resume lands past the lookup; a value returned
                // without suspending falls through to the same cast.
                r = (suspend { flow.get(Id(structureId)) }).startCoroutineUninterceptedOrReturn(this)
                if (r === suspended) return suspended
            }
            else -> {}
        }
        val structure = r as Structure?
        if (structure == null) {
            AutomationSdkHolder.LOGGER.errorSink
                .log("Failed to find structure with id: %s", Id(structureId))
            owner.homeManager.zzi()
                .zzb("AutomationSdk.ConnectivityCheckStructureNotFound")
            return false
        }
        val connectivityTrait = (structure as StructureImpl).sourceConnectivityForTrait(connectivityName)
        // A missing trait counts as ConnectivityState.UNKNOWN and takes whichever branch that
        // ordinal selects.
        val state = connectivityTrait?.connectivityState ?: ConnectivityState.UNKNOWN
        AutomationSdkHolder.LOGGER.debugSink
            .log("%s connectivity state: %s", connectivityName, state)
        // Branches follow the declaration order of ConnectivityState.
        return when (state.ordinal) {
            // Ordinals 0 and 3 both record the TraitUnknown metric and return false; only ordinal
            // 1 yields true.
            0 -> {
                owner.homeManager.zzi()
                    .zzb("AutomationSdk.ConnectivityCheckTraitUnknown")
                false
            }
            1 -> true
            // Ordinal 2 is the only case recorded as TraitOffline.
            2 -> {
                owner.homeManager.zzi()
                    .zzb("AutomationSdk.ConnectivityCheckTraitOffline")
                false
            }
            3 -> {
                owner.homeManager.zzi()
                    .zzb("AutomationSdk.ConnectivityCheckTraitUnknown")
                false
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
