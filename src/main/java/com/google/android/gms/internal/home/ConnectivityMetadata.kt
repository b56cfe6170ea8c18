package com.google.android.gms.internal.home

/**
 * The connectivity of an object's traits. An object's SupportedTypesTrait gives one connectivity
 * for its source, which is that of every trait the object supports.
 */
internal class ConnectivityMetadata(private val traitStatuses: Map<String, TraitStatus>) {
  fun getTraitStatuses(): Map<String, TraitStatus> = traitStatuses

  class TraitStatus(private val status: TraitConnectivityStatus) {
    fun getStatus(): TraitConnectivityStatus = status
  }

  object KEY {
    /** The metadata of [objectData]; null when it carries no SupportedTypesTrait. */
    fun read(objectData: zzbpj): ConnectivityMetadata? {
      val supported = SupportedTypesTrait.from(objectData) ?: return null
      val status = TraitStatus(TraitConnectivityStatus.entries[supported.sourceConnectivity.connectivityState.ordinal])
      return ConnectivityMetadata(supported.traits.orEmpty().associateWith { status })
    }
  }
}
