package com.google.android.gms.internal.home

/** How one supported trait is reached: its connection state, its locality and the device that owns it. */
data class SupportedType(
  val connectionState: ConnectionState,
  val locality: LocalityProto,
  val owningDeviceId: String,
)

/** An object's SupportedTypesTrait: its type ids, its trait ids and, by trait id, how each is reached. */
data class SupportedTypesAttributes(
  val supportedObjectTypes: List<String>,
  val supportedTraits: List<String>,
  val supportedTraitInfos: Map<String, SupportedType>,
) : TraitAttributes
