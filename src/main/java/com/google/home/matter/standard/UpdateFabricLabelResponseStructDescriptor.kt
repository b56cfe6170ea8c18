/*
 * Rebuilds an UpdateFabricLabel response from a map of field values, each looked up by its
 * CommandFields entry and handed to the Response constructor; it reads the same three fields as
 * the RemoveFabric and UpdateNoc response descriptors.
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
 * [OperationalCredentialsTrait.UpdateFabricLabelCommand.Response].
 */
internal object UpdateFabricLabelResponseStructDescriptor : StructDescriptor {

  /**
   * Keyed by UInt through toDescriptorMap over every Response entry.
   */
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.UpdateFabricLabelCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // statusCode is required; an absent or null value makes the non-null cast throw.
    val statusCode =
      fields[OperationalCredentialsTrait.UpdateFabricLabelCommand.Response.CommandFields.statusCode]
        as OperationalCredentialsTrait.NodeOperationalCertStatusEnum
    // Nullable casts: a missing fabricIndex or debugText yields null rather than an exception.
    val fabricIndex =
      fields[
          OperationalCredentialsTrait.UpdateFabricLabelCommand.Response.CommandFields.fabricIndex]
        as UByte?
    val debugText =
      fields[OperationalCredentialsTrait.UpdateFabricLabelCommand.Response.CommandFields.debugText]
        as String?
    return OperationalCredentialsTrait.UpdateFabricLabelCommand.Response(
      statusCode = statusCode,
      fabricIndex = fabricIndex,
      debugText = debugText,
    )
  }
}
