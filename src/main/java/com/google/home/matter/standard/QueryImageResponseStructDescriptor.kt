/*
 * Rebuilds a QueryImage command response from a generic field map keyed by the response's
 * CommandFields entries, using a descriptor map built once from those entries. Only status is
 * required; every other field is read with a nullable cast and passed to Response by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the response message of the QueryImage Command.
 */
public object QueryImageResponseStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = 
  OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // status is cast to non-null StatusEnum, so a response map without it throws before the struct
    // is built.
    val status: OtaSoftwareUpdateProviderTrait.StatusEnum = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.status] as
            OtaSoftwareUpdateProviderTrait.StatusEnum
    // Unlike the request descriptor, these optional fields use plain nulls instead of
    // OptionalValue: a missing key yields null, and only a value of another type throws
    // ClassCastException. For example, a map holding only status yields a Response whose seven
    // other fields are all null.
    val delayedActionTime: UInt? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.delayedActionTime] as
            UInt?
    val imageUri: String? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.imageUri] as String?
    val softwareVersion: UInt? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.softwareVersion] as
            UInt?
    val softwareVersionString: String? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.softwareVersionString] as
            String?
    val updateToken: ByteArray? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.updateToken] as
            ByteArray?
    val userConsentNeeded: Boolean? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.userConsentNeeded] as
            Boolean?
    val metadataForRequestor: ByteArray? = fields[
        OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.CommandFields.metadataForRequestor] as
            ByteArray?
    return OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response(
        status = status,
        delayedActionTime = delayedActionTime,
        imageUri = imageUri,
        softwareVersion = softwareVersion,
        softwareVersionString = softwareVersionString,
        updateToken = updateToken,
        userConsentNeeded = userConsentNeeded,
        metadataForRequestor = metadataForRequestor,
    )
  }
}
