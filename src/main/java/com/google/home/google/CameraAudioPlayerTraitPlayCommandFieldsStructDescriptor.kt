/*
 * Rebuilds a Play command request from a generic field map, using the command's field entries,
 * keyed by unsigned ID, as its descriptor table. toStruct reads rawAudio and ttsText from the map
 * and passes them straight into Request as OptionalValue objects.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

internal class CameraAudioPlayerTraitPlayCommandFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap: kotlin.collections.Map<kotlin.UInt, Field> =
    CameraAudioPlayerTrait.PlayCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: kotlin.collections.Map<kotlin.UInt, Field> =
    descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: kotlin.collections.Map<Field, kotlin.Any?>): ClusterStruct {
    // The casts are non-null, so a map lacking either key throws instead of defaulting to absent.
    // Callers must supply OptionalValue.absent() themselves for fields they omit.
    val rawAudio =
      fields[CameraAudioPlayerTrait.PlayCommand.Request.CommandFields.rawAudio]
        as OptionalValue<CameraAudioPlayerTrait.RawAudioStruct>
    val ttsText =
      fields[CameraAudioPlayerTrait.PlayCommand.Request.CommandFields.ttsText]
        as OptionalValue<CameraAudioPlayerTrait.TtsTextStruct>
    return CameraAudioPlayerTrait.PlayCommand.Request(
      rawAudio = rawAudio,
      ttsText = ttsText,
    )
  }
}
