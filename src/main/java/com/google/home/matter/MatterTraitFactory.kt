/*
 * Builds the traits of one Matter cluster and converts between attribute maps and structs.
 * createTrait decodes the attributes through attributesAdapter and passes them, with metadata and
 * client, to creator. The descriptor works the other way: it encodes a field-to-value map in the
 * raw forms and reads the result back through the same adapter. Factories compare and hash by
 * cluster id alone.
 */
package com.google.home.matter

import com.google.home.ClusterStruct
import com.google.home.CommandDescriptor
import com.google.home.EventFactory
import com.google.home.Field
import com.google.home.InternalTraitFactory
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.codec.factory.SerializationCodecFactory
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter
import com.google.home.matter.serialization.wrapPayload

/**
 * The factory of a Matter cluster's trait: reads its attributes through [attributesAdapter] and
 * builds the trait with [creator]. Enum and bitmap adapters are looked up by type name.
 */
public class MatterTraitFactory<T : Trait>(
  public val clusterId: ClusterId,
  public val attributesAdapter: StructAdapter<*>,
  public val fields: List<Field>,
  public val enumAdapters: Map<String, EnumAdapter<*>>,
  public val bitmapAdapters: Map<String, BitmapAdapter<*>>,
  private val creator: Function3<Trait.TraitMetadata, MatterTraitClient, Nothing, T>,
  override val supportedEvents: Map<String, EventFactory<*>>,
  public val commands: Map<String, CommandDescriptor>,
) : InternalTraitFactory<T> {

  /**
   * Derived from clusterId, so it always matches the cluster this factory builds.
   */
  override val traitId: String
    get() = clusterId.traitId

  /** Describes the attributes; a map of them becomes a struct through [attributesAdapter]. */
  public val traitDescriptor: StructDescriptor =
    object : StructDescriptor {
      // Keyed by each field's tag; if two fields share a tag, associateBy keeps the later one.
      override val fields: Map<UInt, Field> = this@MatterTraitFactory.fields.associateBy { it.tag }

      override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        val writer = ProtoClusterWriter()
        writer.wrapPayload(clusterId)
        // A null value is stored as an explicit null under its tag; others go through toRaw, so a
        // UShort 5 becomes 5uL and an Int -3 becomes -3L, while an unsupported type throws
        // IllegalArgumentException.
        fields.forEach { (field, value) -> writer.FieldWriter<Any> { toRaw(it) }.write(field.tag, value) }
        // Round-trips through the encoded bytes so the struct is built by the same adapter
        // createTrait reads with; the cast assumes that adapter yields a ClusterStruct.
        return SerializationCodecFactory.createReader(writer.toPayload()).read(attributesAdapter) as ClusterStruct
      }
    }

  /** The raw wire form of an attribute value; nested structs have no raw form here. */
  private fun toRaw(value: Any): Any =
    when (value) {
      is UByte -> value.toULong()
      is UShort -> value.toULong()
      is UInt -> value.toULong()
      is Byte -> value.toLong()
      is Short -> value.toLong()
      is Int -> value.toLong()
      is ClusterEnum -> value.value
      is ClusterBitmap -> value.toRaw()
      is Bitmap -> value.value
      is List<*> -> value.map { toRaw(it!!) }
      is ULong, is Long, is Boolean, is Float, is Double, is String, is ByteArray -> value
      else -> throw IllegalArgumentException("Cannot write ${value::class} into $clusterId")
    }

  /** Reads the attributes from [reader] and builds the trait. */
  @Suppress("UNCHECKED_CAST")
  public fun createTrait(metadata: Trait.TraitMetadata, client: MatterTraitClient, reader: ClusterPayloadReader): T =
    (creator as Function3<Trait.TraitMetadata, MatterTraitClient, Any?, T>)(
      metadata,
      client,
      reader.read(attributesAdapter),
    )

  /**
   * Only clusterId counts, so factories for one cluster with different creators or adapters are
   * equal; hashCode agrees.
   */
  override fun equals(other: Any?): Boolean = other is MatterTraitFactory<*> && clusterId == other.clusterId

  override fun hashCode(): Int = clusterId.hashCode()

  /**
   * Falls back to the trait id when the cluster has no name.
   */
  override fun toString(): String = clusterId.name ?: traitId
}
