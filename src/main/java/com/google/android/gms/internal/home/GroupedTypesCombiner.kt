/*
 * Acts as the combine transform: invoke copies the latest matched objects and component set into a
 * new instance and runs it at once, without suspending. Each matched object becomes an Id, looks
 * up its components and goes through HomeManagerImpl.zzB, and null results are dropped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.InternalEntityTypeFactory
import com.google.home.TraitFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Combines the objects matched for a factory with the current components, grouping the
// components by their parent id so that each entity gets a parts provider over its own
// components.
internal class GroupedTypesCombiner(
  private val objectsFlow: HomeObjectsFlow<ComponentImpl>,
  private val typeNames: Set<TraitFactory<*>>,
  private val owner: HomeManagerImpl,
  private val factory: InternalEntityTypeFactory<*>,
  completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val lambda = GroupedTypesCombiner(objectsFlow, typeNames, owner, factory, p3 as Continuation<Any?>?)
    lambda.types = p1 as List<zzbpj>
    lambda.otherTypes = p2 as Set<ComponentImpl>
    return lambda.invokeSuspend(Result.success(Unit))
  }

  @JvmField var types: List<zzbpj>? = null

  @JvmField var otherTypes: Set<ComponentImpl>? = null

  override fun invokeSuspend(p1: Result<Any?>): Any? {
    p1.getOrThrow()
    // Components with the same parentEntityId share one list; for example, parents X, X and Y give
    // X two parts and Y one.
    val otherTypesByParent =
      otherTypes
        ?.groupBy { other -> other.schema.parentEntityId }
        .orEmpty()

    // A null objects list yields an empty set.
    return types
      ?.map { data ->
        val id = Id(data.zza())
        // An object with no child components still gets a provider, over an empty list.
        val associatedTypes = otherTypesByParent[id].orEmpty()
        HomeManagerImpl.zzB(typeNames, owner, factory, data, EntityPartsProvider(id, associatedTypes, EmptyDeviceResolver, objectsFlow))
      }
      ?.filterNotNull()
      ?.toSet()
      .orEmpty()
  }
}
