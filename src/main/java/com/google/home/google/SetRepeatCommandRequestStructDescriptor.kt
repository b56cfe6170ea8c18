/*
 * Describes the set-repeat request struct, pairing a field table built from its CommandFields
 * entries with toStruct, which rebuilds the request from two Boolean flags.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** A [StructDescriptor] for [ExtendedMediaPlaybackTrait.SetRepeatCommand.Request]. */
internal class SetRepeatCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Created once per instance; fields returns this same map each time.
   */
  private val descriptorMap: Map<UInt, Field> =
    ExtendedMediaPlaybackTrait.SetRepeatCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * isOn is passed first and isSingle second; a missing or non-Boolean value makes its cast throw.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ExtendedMediaPlaybackTrait.SetRepeatCommand.Request(
      fields[
        ExtendedMediaPlaybackTrait.SetRepeatCommand.Request.CommandFields.isOn] as Boolean,
      fields[
        ExtendedMediaPlaybackTrait.SetRepeatCommand.Request.CommandFields.isSingle] as Boolean,
    )
}
