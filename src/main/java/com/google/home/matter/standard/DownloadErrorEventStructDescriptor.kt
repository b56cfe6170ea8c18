/*
 * Turns a generic field map into a DownloadError event struct. The descriptor map comes once from
 * the event's EventFields entries. toStruct looks up each field by its matching entry and hands
 * the values to DownloadErrorImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.DownloadErrorImpl
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the fields of the DownloadError event.
 */
public object DownloadErrorEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
      OtaSoftwareUpdateRequestor.DownloadErrorEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast is nullable, so a missing field becomes null rather than an error, while a value
    // of another type, such as an Int where a UInt is expected, still throws ClassCastException.
    return DownloadErrorImpl(
        softwareVersion = fields
            [OtaSoftwareUpdateRequestor.DownloadErrorEvent.EventFields.softwareVersion] as UInt?,
        bytesDownloaded = fields
            [OtaSoftwareUpdateRequestor.DownloadErrorEvent.EventFields.bytesDownloaded] as ULong?,
        progressPercent = fields
            [OtaSoftwareUpdateRequestor.DownloadErrorEvent.EventFields.progressPercent] as UByte?,
        platformCode = fields
            [OtaSoftwareUpdateRequestor.DownloadErrorEvent.EventFields.platformCode] as Long?,
    )
  }
}
