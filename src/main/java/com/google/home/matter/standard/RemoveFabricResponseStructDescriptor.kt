/*
 * Rebuilds a RemoveFabric response from a map of field values: a required status enum plus an
 * optional fabric index and debug text, each looked up by its CommandFields entry and passed to
 * the Response constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

/**
 * Generated struct descriptors for Matter Struct
 * [OperationalCredentialsTrait.RemoveFabricCommand.Response].
 */
internal object RemoveFabricResponseStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.RemoveFabricCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Must hold a NodeOperationalCertStatusEnum value; an absent or null entry makes this cast
    // throw.
    val statusCode =
      fields[OperationalCredentialsTrait.RemoveFabricCommand.Response.CommandFields.statusCode]
        as OperationalCredentialsTrait.NodeOperationalCertStatusEnum
    // fabricIndex and debugText use nullable casts, so a missing key simply yields null for that
    // Response field.
    val fabricIndex =
      fields[OperationalCredentialsTrait.RemoveFabricCommand.Response.CommandFields.fabricIndex]
        as UByte?
    val debugText =
      fields[OperationalCredentialsTrait.RemoveFabricCommand.Response.CommandFields.debugText]
        as String?
    return OperationalCredentialsTrait.RemoveFabricCommand.Response(
      statusCode = statusCode,
      fabricIndex = fabricIndex,
      debugText = debugText,
    )
  }
}
