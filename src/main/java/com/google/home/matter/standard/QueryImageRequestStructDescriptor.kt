/*
 * Rebuilds a QueryImage command request from a generic field map keyed by the request's
 * CommandFields entries. The descriptor map is built once from those entries and served by fields.
 * toStruct reads four required values and four optional ones, then passes them to Request by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the request message of the QueryImage Command.
 */
public object QueryImageRequestStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = 
  OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Required fields use non-null casts; a missing vendorId, productId, softwareVersion or
    // protocolsSupported throws.
    val vendorId: UShort = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.vendorId] as UShort
    val productId: UShort = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.productId] as UShort
    val softwareVersion: UInt = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.softwareVersion] as
            UInt
    // Only the List type is checked at runtime; a list holding something other than
    // DownloadProtocolEnum passes here and fails later when an element is used.
    val protocolsSupported: List<
        OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum> = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.protocolsSupported] as
            List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>
    // Optional fields are expected as OptionalValue wrappers, not nulls: the map must carry an
    // OptionalValue, absent or present, under each of these keys, since a missing key casts null
    // to a non-null type and throws.
    val hardwareVersion: OptionalValue<UShort> = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.hardwareVersion] as
            OptionalValue<UShort>
    val location: OptionalValue<String> = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.location] as
            OptionalValue<String>
    val requestorCanConsent: OptionalValue<Boolean> = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.requestorCanConsent] as
            OptionalValue<Boolean>
    val metadataForProvider: OptionalValue<ByteArray> = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.metadataForProvider] as
            OptionalValue<ByteArray>
    return OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request(
        vendorId = vendorId,
        productId = productId,
        softwareVersion = softwareVersion,
        protocolsSupported = protocolsSupported,
        hardwareVersion = hardwareVersion,
        location = location,
        requestorCanConsent = requestorCanConsent,
        metadataForProvider = metadataForProvider,
    )
  }
}
