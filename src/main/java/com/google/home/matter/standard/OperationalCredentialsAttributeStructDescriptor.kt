package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class OperationalCredentialsAttributeStructDescriptor : StructDescriptor {
  private val fieldDescriptorMap: Map<UInt, Field> = OperationalCredentials.Attribute.entries.toDescriptorMap()

  /** A map of the struct’s field descriptors keyed by their respective field ID. */
  override val fields: Map<UInt, Field> = fieldDescriptorMap

  /**
   * Converts a map of field descriptors to an instance of this struct.
   *
   * @param fields A map of field descriptors to their corresponding values.
   * @return An instance of this struct representing the provided fields.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These six attributes use nullable casts, so a missing entry becomes null in the struct
    // rather than an exception.
    val nocs =
      fields[OperationalCredentials.Attribute.nocs]
        as List<OperationalCredentialsTrait.NocStruct>?
    val fabrics =
      fields[OperationalCredentials.Attribute.fabrics]
        as List<OperationalCredentialsTrait.FabricDescriptorStruct>?
    val supportedFabrics =
      fields[OperationalCredentials.Attribute.supportedFabrics] as UByte?
    val commissionedFabrics =
      fields[OperationalCredentials.Attribute.commissionedFabrics] as UByte?
    val trustedRootCertificates =
      fields[OperationalCredentials.Attribute.trustedRootCertificates] as List<ByteArray>?
    val currentFabricIndex =
      fields[OperationalCredentials.Attribute.currentFabricIndex] as UByte?
    val generatedCommandList =
      fields[OperationalCredentials.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, these global attributes use non-null casts, so conversion
    // throws if any is absent or has another type.
    val acceptedCommandList =
      fields[OperationalCredentials.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[OperationalCredentials.Attribute.attributeList] as List<UInt>
    val feature =
      fields[OperationalCredentials.Attribute.featureMap]
        as OperationalCredentialsTrait.Feature
    val clusterRevision = fields[OperationalCredentials.Attribute.clusterRevision] as UShort
    // Arguments are positional, so their order must follow the AttributesImpl constructor;
    // swapping two values of the same type, such as the UByte ones, would still compile.
    return OperationalCredentialsTrait.AttributesImpl(
      nocs,
      fabrics,
      supportedFabrics,
      commissionedFabrics,
      trustedRootCertificates,
      currentFabricIndex,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      feature,
      clusterRevision,
    )
  }
}
