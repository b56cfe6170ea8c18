/*
 * Models a device type entry as a device type number and a revision, built only through the
 * companion because the constructor is private. The companion both serializes the struct, reading
 * and writing field tags 0 and 1, and describes it, publishing a field map derived from
 * zzafy.zza() for the generic field accessors.
 */
package com.google.android.gms.internal.home

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.StructAdapter
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

public class DeviceTypeStruct private constructor(
  public val deviceType: UInt,
  public val revision: UShort,
) : ClusterStruct {
  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = Companion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceTypeStruct) return false

    return deviceType == other.deviceType &&
      revision == other.revision
  }

  @HomeExperimentalGenericApi
  override fun getFieldValueById(fieldId: UInt): Any? {
    return when (fieldId) {
      // Ids outside the two known field tags yield null instead of throwing.
      zzafy.deviceType.tag -> deviceType
      zzafy.revision.tag -> revision
      else -> null
    }
  }

  override fun hashCode(): Int {
    var result = 31 + deviceType.hashCode()
    result = 31 * result + revision.hashCode()
    return result
  }

  override fun toString(): String {
    return "DeviceTypeStruct(" +
      "deviceType=$deviceType, " +
      "revision=$revision)"
  }

  public companion object : StructAdapter<DeviceTypeStruct>, StructDescriptor {
    /**
     * Built once when the companion is first used, then shared by every instance through
     * descriptor.
     */
    private val descriptorMap: Map<UInt, Field> = zzafy.zza().toDescriptorMap()

    override val fields: Map<UInt, Field>
      get() = descriptorMap

    override fun read(reader: ClusterPayloadReader): DeviceTypeStruct {
      return reader.readPayload().run {
        // Tags 0 and 1 here must stay in step with write below, or round trips swap or lose
        // fields.
        DeviceTypeStruct(
          uint.get(0u, "DeviceType"),
          ushort.get(1u, "Revision"),
        )
      }
    }

    @HomeExperimentalGenericApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // A missing or wrongly typed entry fails the cast and throws, since neither property accepts
      // null.
      return DeviceTypeStruct(
        fields[zzafy.deviceType] as UInt,
        fields[zzafy.revision] as UShort,
      )
    }

    override fun write(writer: ClusterPayloadWriter, value: DeviceTypeStruct) {
      writer.uint.write(0u, value.deviceType)
      writer.ushort.write(1u, value.revision)
    }
  }
}
