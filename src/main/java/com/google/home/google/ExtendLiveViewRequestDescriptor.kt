/*
 * Maps the field tags of the ExtendLiveViewCommand request to Field objects and rebuilds that
 * request struct from a map of field values. The descriptor map is built once per instance, and
 * fields hands out that same map.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UShort

/** Descriptor for managing the fields needed to build an ExtendLiveViewRequest struct. */
internal class ExtendLiveViewRequestDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    WebRtcLiveViewTrait.ExtendLiveViewCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing or null entry for either field makes its cast throw, so callers must supply both,
    // with the duration wrapped in an OptionalValue rather than given as a bare number.
    return WebRtcLiveViewTrait.ExtendLiveViewCommand.Request(
      mediaSessionId = fields[WebRtcLiveViewTrait.ExtendLiveViewCommand.Request.CommandFields.mediaSessionId] as String,
      extendedDurationSeconds = fields[WebRtcLiveViewTrait.ExtendLiveViewCommand.Request.CommandFields.extendedDurationSeconds] as OptionalValue<UShort>,
    )
  }
}
