/*
 * Converts a field map for the media input rename command into its Request object, using index and
 * Name as keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte

internal class RenameInputCommandStructDescriptor : StructDescriptor {
  override val fields =
    MediaInputTrait.RenameInputCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are non-null, so a missing or null index or Name throws rather than producing a
    // request.
    val index = fields[MediaInputTrait.RenameInputCommand.Request.CommandFields.index] as UByte
    val name = fields[MediaInputTrait.RenameInputCommand.Request.CommandFields.Name] as String

    return MediaInputTrait.RenameInputCommand.Request(index, name)
  }
}
