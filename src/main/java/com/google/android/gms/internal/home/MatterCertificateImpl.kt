/*
 * Wraps one Matter certificate and exposes its traits as flows. trait() first checks the
 * supported-trait list, then follows this id through homeManager.matterCertificates().itemFlow. On
 * each update it rebuilds the trait from that update's objectData, tagged with connectivity
 * metadata looked up from sourceConnectivityMap. Repeated equal values are dropped, and the work
 * runs on the context of homeManager.zzg(). has and getSourceConnectivity read the constructor's
 * list and map directly.
 */
package com.google.android.gms.internal.home

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.Id
import com.google.home.MatterCertificates
import com.google.home.SourceConnectivity
import com.google.home.Trait
import com.google.home.TraitFactory
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn

@ShowFirstParty
internal class MatterCertificateImpl(
  override val id: Id,
  internal val homeManager: zzabl,
  private val supportedTraits: List<Id>,
  internal val objectData: zzbpj,
  private val sourceConnectivityMap: Map<Id, SourceConnectivity?>,
) : MatterCertificates {

  /**
   * A trait that is not in supportedTraits gets an empty flow and never subscribes to certificate
   * updates.
   */
  override fun <T : Trait> trait(trait: TraitFactory<T>): Flow<T> =
    if (supportedTraits.contains(Id(trait.factory.traitId))) {
      val traitId = trait.factory.traitId
      val certificates = homeManager.matterCertificates().itemFlow(id)
      // The flow is cold, so the certificate item flow is only collected once a caller collects
      // the returned flow.
      flow {
        // Rebuilds the trait from every update of this certificate.
        certificates.collect { certificate ->
          val certificateData = (certificate as? MatterCertificateImpl)?.objectData ?: return@collect
          // Updates that are not MatterCertificateImpl are skipped, and a null build result emits
          // nothing for that update.
          TraitBuilder.build(trait.factory, certificateData, Trait.TraitMetadata(getSourceConnectivity(trait)), homeManager.zzf() as StateFlow<InteractionClient?>)?.let { emit(it) }
        }
      }
        .distinctUntilChanged()
        .flowOn(homeManager.zzg().coroutineContext ?: EmptyCoroutineContext)
    } else {
      emptyFlow()
    }

  override fun <T : Trait> has(trait: TraitFactory<T>): Boolean =
    supportedTraits.contains(Id(trait.factory.traitId))

  /**
   * Returns null both when the trait id is missing from the map and when it maps to null.
   */
  override fun <T : Trait> getSourceConnectivity(trait: TraitFactory<T>): SourceConnectivity? =
    sourceConnectivityMap[Id(trait.factory.traitId)]

  override fun toString(): String {
    return "MatterCertificateImpl(id=${id})"
  }

  /**
   * Uses only id and objectData, matching equals, so instances that differ only in traits or
   * connectivity compare equal.
   */
  override fun hashCode() = 31 * id.hashCode() + objectData.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return when (other) {
      is MatterCertificateImpl -> {
        if (id != other.id) return false
        else if (objectData != other.objectData) return false
        return true
      }
      else -> false
    }
  }
}
