package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.LocalityType
import com.google.home.SourceConnectivity

/**
 * What an object supports as its SupportedTypesTrait says: its type ids, its trait ids, and the
 * connectivity of its source.
 */
internal class SupportedTypesTrait(
  val types: List<String>?,
  val traits: List<String>?,
  val sourceConnectivity: SourceConnectivity,
) {
  companion object {
    const val ID = "home.internal.traits.SupportedTypesTrait"

    /** The object's SupportedTypesTrait; null when it carries none. */
    fun from(objectData: zzbpj): SupportedTypesTrait? {
      val value = objectData.zzb()[ID] ?: return null
      val message = SupportedTypesTraitMessage.parseFrom(Base64Codec.decode(value.value()))
      return SupportedTypesTrait(
        message.supportedTypesList,
        message.supportedTraitsList,
        SourceConnectivity(
          ConnectivityState.entries.getOrElse(message.connectivityState) { ConnectivityState.UNKNOWN },
          LocalityType.entries.getOrElse(message.locality) { LocalityType.UNSPECIFIED },
        ),
      )
    }
  }
}
