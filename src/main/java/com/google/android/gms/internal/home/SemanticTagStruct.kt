/*
 * Represents a semantic tag as an optional manufacturer code, a namespace id, a tag value and an
 * optional, nullable label, and also serves as a Tag. The companion reads and writes these as
 * payload field tags 0 to 3 and supplies a descriptor map from zzagf.zza(), so the struct can be
 * built either from a payload or from a generic field map.
 */
package com.google.android.gms.internal.home

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Tag
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.StructAdapter
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UShort

public class SemanticTagStruct private constructor(
  override val mfgCode: UShort? = null,
  override val namespaceId: UByte = 0u,
  override val tag: UByte = 0u,
  private val _label: OptionalValue<String?> = OptionalValue.absent(),
) : ClusterStruct, Tag {
  /**
   * Flattens the label, so an absent label and one present as null both read as null. equals,
   * hashCode and toString therefore treat the two alike.
   */
  override val label: String? = _label.getOrNull()

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = Companion

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SemanticTagStruct) return false

    return mfgCode == other.mfgCode &&
      namespaceId == other.namespaceId &&
      tag == other.tag &&
      label == other.label
  }

  @HomeExperimentalGenericApi
  override fun getFieldValueById(fieldId: UInt): Any? {
    return when (fieldId) {
      zzagf.mfgCode.tag -> mfgCode
      zzagf.zzb.tag -> namespaceId
      zzagf.zzc.tag -> tag
      // Returns the OptionalValue wrapper rather than the flattened label, so generic callers
      // still see whether the label was present.
      zzagf.label.tag -> _label
      else -> null
    }
  }

  override fun hashCode(): Int {
    // A null mfgCode or label contributes 0 to the hash.
    var result = 31 + mfgCode.hashCode()
    result = 31 * result + namespaceId.hashCode()
    result = 31 * result + tag.hashCode()
    result = 31 * result + label.hashCode()
    return result
  }

  override fun toString(): String {
    return "SemanticTagStruct(" +
      "mfgCode=$mfgCode, " +
      "namespaceId=$namespaceId, " +
      "tag=$tag, " +
      "label=$label)"
  }

  public companion object : StructAdapter<SemanticTagStruct>, StructDescriptor {
    private val descriptorMap: Map<UInt, Field> = zzagf.zza().toDescriptorMap()

    override val fields: Map<UInt, Field>
      get() = descriptorMap

    override fun read(reader: ClusterPayloadReader): SemanticTagStruct {
      return reader.readPayload().run {
        SemanticTagStruct(
          ushort.getNullable(0u, "MfgCode"),
          ubyte.get(1u, "NamespaceId"),
          ubyte.get(2u, "Tag"),
          string.getOptionalNullable(3u, "Label"),
        )
      }
    }

    @HomeExperimentalGenericApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      return SemanticTagStruct(
        fields[zzagf.mfgCode] as UShort?,
        fields[zzagf.zzb] as UByte,
        fields[zzagf.zzc] as UByte,
        fields[zzagf.label] as OptionalValue<String?>,
      )
    }

    override fun write(writer: ClusterPayloadWriter, value: SemanticTagStruct) {
      writer.ushort.write(0u, value.mfgCode)
      writer.ubyte.write(1u, value.namespaceId)
      writer.ubyte.write(2u, value.tag)
      writer.string.write(3u, value.label)
    }
  }
}
