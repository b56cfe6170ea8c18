/*
 * Answers trait-support and source-connectivity questions for one default-spaces object from
 * precomputed lists, and builds live trait flows. trait() collects this id's item flow from
 * homeManager.defaultSpaces() and hands each new value to a TraitCollector, which builds the trait
 * from the latest object data.
 */
package com.google.android.gms.internal.home

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.DefaultSpaces
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Trait
import com.google.home.TraitFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@ShowFirstParty
internal class DefaultSpacesImpl(
    override val id: Id,
    val homeManager: HomeManagerImpl,
    private val supportedTraits: List<Id>,
    val objectData: zzbpj,
    private val sourceConnectivityMap: Map<Id, SourceConnectivity>,
) : DefaultSpaces {

  override fun <T : Trait> has(trait: TraitFactory<T>): Boolean =
      supportedTraits.contains(Id(trait.factory.traitId))

  override fun <T : Trait> getSourceConnectivity(trait: TraitFactory<T>): SourceConnectivity? =
      sourceConnectivityMap[Id(trait.factory.traitId)]

  override fun <T : Trait> trait(trait: TraitFactory<T>): Flow<T> {
    if (!supportedTraits.contains(Id(trait.factory.traitId))) {
      // For an unsupported trait the flow completes at once without emitting anything.
      return emptyFlow()
    }

    val traitId = trait.factory.traitId
    val defaultSpacesFlow = homeManager.defaultSpaces().itemFlow(id)
    // distinctUntilChanged drops repeated equal traits. flowOn runs the upstream in
    // homeManager.zzg()'s context, or leaves the collector's context in place when that is null.
    return flow {
          // The TraitCollector emits straight into this flow's collector and skips updates whose
          // object data lacks the trait.
          defaultSpacesFlow.collect(TraitCollector(this, traitId, trait, this@DefaultSpacesImpl))
        }
        .distinctUntilChanged()
        .flowOn(homeManager.zzg().coroutineContext ?: EmptyCoroutineContext)
  }

  // Equality only considers the id and the object data.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DefaultSpacesImpl) return false
    return id == other.id && objectData == other.objectData
  }

  /**
   * Hashes the same two fields that equals compares, so equal instances get equal hashes.
   */
  override fun hashCode(): Int = id.hashCode() * 31 + objectData.hashCode()

  override fun toString(): String = "DefaultSpacesImpl(id=$id)"
}
