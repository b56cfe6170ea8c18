/*
 * Decodes a base64-encoded SupportedTypesTrait proto into SupportedTypesAttributes, passing its
 * object-type and trait lists through as they are and turning each supported-trait-info map entry
 * into a SupportedType under the same key. parse only delegates to decodeSupportedTypes, which
 * returns the narrower type.
 */
package com.google.android.gms.internal.home

/** Converts SupportedTypesTrait encoded protos into [SupportedTypesAttributes]. */
internal class SupportedTypesTraitFactory private constructor() : TraitFactory {
  override val traitName: String = "home.internal.traits.SupportedTypesTrait"

  override fun parse(proto: String): TraitAttributes = decodeSupportedTypes(proto)

  /** Parses an encoded SupportedTypesTrait proto string into [SupportedTypesAttributes]. */
  fun decodeSupportedTypes(proto: String): SupportedTypesAttributes {
    val traitProto: Spark.SupportedTypesTrait =
      Spark.SupportedTypesTrait.parseFrom(proto.decodeBase64Proto())
    return SupportedTypesAttributes(
      traitProto.supportedObjectTypesList,
      traitProto.supportedTraitsList,
      traitProto.supportedTraitInfosMap.mapValues { (_, supportedTraitInfo) ->
        // Unknown codes fall back to the default enum values.
        val connectionState: ConnectionState =
          ConnectionState.byCode()[supportedTraitInfo.pageNumber] ?: ConnectionState.UNKNOWN
        // Locality is found by scanning every LocalityProto value for one whose number equals
        // pageCount; no match gives UNSPECIFIED.
        val locality: LocalityProto =
          LocalityProto.values().find { it.number == supportedTraitInfo.pageCount }
            ?: LocalityProto.UNSPECIFIED
        SupportedType(connectionState, locality, supportedTraitInfo.owningDeviceId)
      }
    )
  }
}
