/*
 * Rebuilds an AddNoc response from a map of field values, reading each by its CommandFields entry
 * and handing it to the Response constructor.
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
 * [OperationalCredentialsTrait.AddNocCommand.Response].
 */
internal object AddNocResponseStructDescriptor : StructDescriptor {

  /**
   * Keyed by UInt via toDescriptorMap over every CommandFields entry.
   */
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.AddNocCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // statusCode is required: the non-null cast throws when it is absent or null.
    val statusCode =
      fields[OperationalCredentialsTrait.AddNocCommand.Response.CommandFields.statusCode]
        as OperationalCredentialsTrait.NodeOperationalCertStatusEnum
    // The nullable casts let fabricIndex and debugText be missing from the map or null; both then
    // reach the Response as null.
    val fabricIndex =
      fields[OperationalCredentialsTrait.AddNocCommand.Response.CommandFields.fabricIndex]
        as UByte?
    val debugText =
      fields[OperationalCredentialsTrait.AddNocCommand.Response.CommandFields.debugText] as String?
    return OperationalCredentialsTrait.AddNocCommand.Response(
      statusCode = statusCode,
      fabricIndex = fabricIndex,
      debugText = debugText,
    )
  }
}
