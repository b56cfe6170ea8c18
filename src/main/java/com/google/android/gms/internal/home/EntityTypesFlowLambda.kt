/*
 * Runs as a three-argument suspend lambda: invoke makes a new instance that holds the collector
 * and the mesh client value, then starts it. invokeSuspend builds the flow on its first step,
 * stores label 1 and hands the flow to emitAll. If emitAll suspends, the lambda returns
 * COROUTINE_SUSPENDED, and it finishes with Unit when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.home.InternalEntityTypeFactory
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.objectsMatching
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

// Emits the entity types for a factory from the latest mesh interaction client. A null client
// gives an empty flow. Factories with parts combine the matched objects with the home objects
// flow; other factories map each matched object directly.
internal class EntityTypesFlowLambda(
  completion: Continuation<Any?>?,
  private val factory: InternalEntityTypeFactory<*>,
  private val owner: HomeManagerImpl,
  private val typeNames: Set<TraitFactory<*>>,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // A fresh instance per call keeps each collection's collector and value apart, since both live
    // in mutable fields.
    val lambda = EntityTypesFlowLambda(p3 as Continuation<Any?>?, factory, owner, typeNames)
    lambda.collector = p1
    lambda.value = p2
    return lambda.invokeSuspend(Result.success(Unit))
  }

  @JvmField var collector: Any? = null

  @JvmField var value: Any? = null

  @JvmField var label: Int = 0

  override fun invokeSuspend(p1: Result<Any?>): Any? {
    // Rethrows any failure passed into a resumption before doing anything else.
    p1.getOrThrow()
    if (label == 0) {
      val collector = collector as FlowCollector<Any?>
      val meshClient = value as MeshInteractionClient?
      val flow =
        if (meshClient == null) {
          emptyFlow()
        } else {
          if (factory.supportsParts) {
            val homeObjectsFlow = owner.objects
            // Any new emission from either the matched objects or the home objects recomputes the
            // combined set.
            combine(
              meshClient.objectsMatching(factory.filterMatcher, IdentityFunction),
              homeObjectsFlow,
              GroupedTypesCombiner(homeObjectsFlow, typeNames, owner, factory, null)
                as suspend (List<zzbpj>, Set<ComponentImpl>) -> Set<Any?>,
            )
          } else {
            meshClient.objectsMatching(factory.filterMatcher, PartsFreeTypeMapper(typeNames, owner, factory))
          }
        }
      // label is set before emitAll starts, so a later resumption skips the flow setup and returns
      // Unit.
      label = 1
      if ((suspend { collector.emitAll(flow as Flow<Any?>) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
      }
    }
    return Unit
  }
}
