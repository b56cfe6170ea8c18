/*
 * Rebuilds an UpdateNoc response from a map of field values: a required status enum plus nullable
 * fabric index and debug text, each read by its CommandFields entry and passed by name to the
 * Response constructor.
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
 * [OperationalCredentialsTrait.UpdateNocCommand.Response].
 */
internal object UpdateNocResponseStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.UpdateNocCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null cast: a missing or null status throws before the Response is built.
    val statusCode =
      fields[OperationalCredentialsTrait.UpdateNocCommand.Response.CommandFields.statusCode]
        as OperationalCredentialsTrait.NodeOperationalCertStatusEnum
    // Nullable casts let fabricIndex and debugText be absent; the Response then receives null for
    // them.
    val fabricIndex =
      fields[OperationalCredentialsTrait.UpdateNocCommand.Response.CommandFields.fabricIndex]
        as UByte?
    val debugText =
      fields[OperationalCredentialsTrait.UpdateNocCommand.Response.CommandFields.debugText]
        as String?
    return OperationalCredentialsTrait.UpdateNocCommand.Response(
      statusCode = statusCode,
      fabricIndex = fabricIndex,
      debugText = debugText,
    )
  }
}
