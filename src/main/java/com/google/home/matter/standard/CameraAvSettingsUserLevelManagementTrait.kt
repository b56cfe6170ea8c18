/*
 * Defines the wire model of cluster 0x552: its id, PhysicalMovementEnum, the Feature bitmap, four
 * structs, the Attributes view with its adapter and default implementation, and one object per
 * command holding a request id and a Request struct. Every struct follows one pattern: a fields
 * enum listing each tag and type, getFieldValueById switching on the same tags, a descriptor whose
 * toStruct builds an instance from a field map, and an Adapter that reads and writes by tag.
 * Attribute payloads are wrapped with the cluster id and command payloads with their
 * ScopedCommandId.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/** Data model of the Matter cluster CameraAvSettingsUserLevelManagement (0x0552): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object CameraAvSettingsUserLevelManagementTrait {
  /**
   * The cluster number 0x552 also appears in PhysicalMovementEnum and Feature, which build their
   * own ClusterId from it to get traitId, so a change here must be made there too.
   */
  val id: ClusterId = ClusterId(0x552u, "CameraAvSettingsUserLevelManagement")

  /**
   * value is each entry's wire value. traitId and typeName default to this cluster and this enum's
   * name, so no entry passes them.
   */
  enum class PhysicalMovementEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x552u).traitId,
    override val typeName: String = "PhysicalMovementEnum",
  ) : ClusterEnum {
    Idle(0x0UL),
    Moving(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PhysicalMovementEnum"
        // Built from entries, so UnknownValue is part of the descriptor along with Idle and
        // Moving.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() gives the adapter every entry, the same set that entries gives the descriptor
       * above.
       */
      val adapter: EnumAdapter<PhysicalMovementEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag stands for one bit mask: digitalPtz 0x1, mechanicalPan 0x2, mechanicalTilt 0x4,
   * mechanicalZoom 0x8 and mechanicalPresets 0x10. All of them default to false.
   */
  data class Feature(
    val digitalPtz: Boolean = false,
    val mechanicalPan: Boolean = false,
    val mechanicalTilt: Boolean = false,
    val mechanicalZoom: Boolean = false,
    val mechanicalPresets: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x552u).traitId, "Feature") {
    /**
     * Goes through the companion adapter, so toRaw and the adapter always use the same masks.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Sets each mask from its flag. For example, Feature(mechanicalPan = true,
          // mechanicalTilt = true) sets 0x2 and 0x4 and leaves the other three masks false.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.digitalPtz)
              set(0x2uL, value.mechanicalPan)
              set(0x4uL, value.mechanicalTilt)
              set(0x8uL, value.mechanicalZoom)
              set(0x10uL, value.mechanicalPresets)
            }

          // The arguments are positional in declaration order, so the masks 0x1 to 0x10 map to
          // digitalPtz through mechanicalPresets. Reordering the properties without reordering
          // these calls would swap flags.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names the same five masks for generic use, so it must be kept in step with the
          // adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("DigitalPtz"), 0x2uL to EnumEntry("MechanicalPan"), 0x4uL to EnumEntry("MechanicalTilt"), 0x8uL to EnumEntry("MechanicalZoom"), 0x10uL to EnumEntry("MechanicalPresets"))
        }
    }
  }

  /**
   * Pairs a video stream id with its viewport. Both fields are required on the wire and are read
   * with get rather than getOptional.
   */
  class DptzStruct(
    val videoStreamId: UShort = 0u,
    val viewport: ViewportStruct = ViewportStruct(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * These tags, the when branches of getFieldValueById, and the tags used in read and write
       * must all agree.
       */
      videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false),
      viewport("viewport", 0x1u, "ViewportStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> videoStreamId
        0x1u -> viewport
        else -> null
      }

    /**
     * Equality compares both field values. hashCode hashes the same fields in the same order, so
     * equal structs hash alike.
     */
    override fun equals(other: Any?): Boolean =
      other is DptzStruct && videoStreamId == other.videoStreamId && viewport == other.viewport

    override fun hashCode(): Int = listOf<Any?>(videoStreamId, viewport).hashCode()

    override fun toString(): String =
      "DptzStruct(videoStreamId=$videoStreamId, viewport=$viewport)"

    /**
     * The companion is the adapter, so DptzStruct.Adapter and the DptzStruct companion are the
     * same object.
     */
    companion object Adapter : StructAdapter<DptzStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Keyed by tag and built from every StructFields entry.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Looks up each field by its StructFields entry and casts it. A missing or wrongly typed
          // entry makes the cast throw instead of falling back to the constructor defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DptzStruct(fields[StructFields.videoStreamId] as UShort, fields[StructFields.viewport] as ViewportStruct)
        }

      override fun read(reader: ClusterPayloadReader): DptzStruct {
        // The map tells readPayload that tag 0x1 holds a nested ViewportStruct and which adapter
        // decodes it.
        val clusterPayload = reader.readPayload(mapOf(0x1u to ViewportStruct.Adapter))
        return DptzStruct(
          videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
          viewport = clusterPayload.struct(ViewportStruct.Adapter) { ViewportStruct() }.get(0x1u, "Viewport"),
        )
      }

      /**
       * Writes the stream id at tag 0x0, then the nested viewport at 0x1 through its own adapter.
       */
      override fun write(writer: ClusterPayloadWriter, value: DptzStruct) {
        writer.ushort.write(0x0u, value.videoStreamId)
        writer.struct(ViewportStruct.Adapter).write(0x1u, value.viewport)
      }
    }
  }

  /**
   * Holds a preset id, a name and an MptzStruct of settings; all three are read as required
   * fields.
   */
  class MptzPresetStruct(
    val presetId: UByte = 0u,
    val name: String = "",
    val settings: MptzStruct = MptzStruct(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      presetId("presetId", 0x0u, "UByte", Type.UByte, false, false),
      /**
       * The entry is spelled Name, not name, and toStruct below looks it up under that spelling;
       * its fieldName is still name.
       */
      Name("name", 0x1u, "String", Type.String, false, false),
      settings("settings", 0x2u, "MptzStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> presetId
        0x1u -> name
        0x2u -> settings
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is MptzPresetStruct && presetId == other.presetId && name == other.name && settings == other.settings

    override fun hashCode(): Int = listOf<Any?>(presetId, name, settings).hashCode()

    override fun toString(): String =
      "MptzPresetStruct(presetId=$presetId, name=$name, settings=$settings)"

    companion object Adapter : StructAdapter<MptzPresetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MptzPresetStruct(fields[StructFields.presetId] as UByte, fields[StructFields.Name] as String, fields[StructFields.settings] as MptzStruct)
        }

      override fun read(reader: ClusterPayloadReader): MptzPresetStruct {
        // Only tag 0x2 carries a nested struct, so only MptzStruct.Adapter is registered.
        val clusterPayload = reader.readPayload(mapOf(0x2u to MptzStruct.Adapter))
        return MptzPresetStruct(
          presetId = clusterPayload.ubyte.get(0x0u, "PresetId"),
          name = clusterPayload.string.get(0x1u, "Name"),
          settings = clusterPayload.struct(MptzStruct.Adapter) { MptzStruct() }.get(0x2u, "Settings"),
        )
      }

      /**
       * Writes all three fields in tag order. settings goes through MptzStruct.Adapter, which
       * leaves out any absent axis.
       */
      override fun write(writer: ClusterPayloadWriter, value: MptzPresetStruct) {
        writer.ubyte.write(0x0u, value.presetId)
        writer.string.write(0x1u, value.name)
        writer.struct(MptzStruct.Adapter).write(0x2u, value.settings)
      }
    }
  }

  /**
   * Pan, tilt and zoom are each optional, so a struct built with no arguments holds three absent
   * values rather than zeros.
   */
  class MptzStruct(
    val pan: OptionalValue<Short> = OptionalValue.absent(),
    val tilt: OptionalValue<Short> = OptionalValue.absent(),
    val zoom: OptionalValue<UByte> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * pan and tilt are signed Short values, while zoom is a UByte from 0 to 255.
       */
      pan("pan", 0x0u, "Short", Type.Short, false, false),
      tilt("tilt", 0x1u, "Short", Type.Short, false, false),
      zoom("zoom", 0x2u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the OptionalValue wrappers themselves rather than their contents, so an absent axis
     * comes back as an absent OptionalValue, not as null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> pan
        0x1u -> tilt
        0x2u -> zoom
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is MptzStruct && pan == other.pan && tilt == other.tilt && zoom == other.zoom

    override fun hashCode(): Int = listOf<Any?>(pan, tilt, zoom).hashCode()

    override fun toString(): String =
      "MptzStruct(pan=$pan, tilt=$tilt, zoom=$zoom)"

    companion object Adapter : StructAdapter<MptzStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Type erasure makes the casts to OptionalValue<Short> and OptionalValue<UByte>
          // unchecked, so a wrong element type passes here and fails only where the value is used.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MptzStruct(fields[StructFields.pan] as OptionalValue<Short>, fields[StructFields.tilt] as OptionalValue<Short>, fields[StructFields.zoom] as OptionalValue<UByte>)
        }

      /**
       * There are no nested structs, so readPayload gets no adapter map. getOptional turns a
       * missing tag into an absent value.
       */
      override fun read(reader: ClusterPayloadReader): MptzStruct {
        val clusterPayload = reader.readPayload()
        return MptzStruct(
          pan = clusterPayload.short.getOptional(0x0u, "Pan"),
          tilt = clusterPayload.short.getOptional(0x1u, "Tilt"),
          zoom = clusterPayload.ubyte.getOptional(0x2u, "Zoom"),
        )
      }

      /**
       * Only present fields are written, so a struct with pan alone puts tag 0x0 on the wire and
       * leaves out 0x1 and 0x2 entirely.
       */
      override fun write(writer: ClusterPayloadWriter, value: MptzStruct) {
        if (value.pan.isPresent) writer.short.write(0x0u, value.pan.getOrNull())
        if (value.tilt.isPresent) writer.short.write(0x1u, value.tilt.getOrNull())
        if (value.zoom.isPresent) writer.ubyte.write(0x2u, value.zoom.getOrNull())
      }
    }
  }

  /**
   * Holds four required UShort fields, each from 0 to 65535.
   */
  class ViewportStruct(
    val x1: UShort = 0u,
    val y1: UShort = 0u,
    val x2: UShort = 0u,
    val y2: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * x1, y1, x2 and y2 take tags 0x0 to 0x3 in that order, and read, write, toStruct and
       * getFieldValueById all rely on it.
       */
      x1("x1", 0x0u, "UShort", Type.UShort, false, false),
      y1("y1", 0x1u, "UShort", Type.UShort, false, false),
      x2("x2", 0x2u, "UShort", Type.UShort, false, false),
      y2("y2", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> x1
        0x1u -> y1
        0x2u -> x2
        0x3u -> y2
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ViewportStruct && x1 == other.x1 && y1 == other.y1 && x2 == other.x2 && y2 == other.y2

    override fun hashCode(): Int = listOf<Any?>(x1, y1, x2, y2).hashCode()

    override fun toString(): String =
      "ViewportStruct(x1=$x1, y1=$y1, x2=$x2, y2=$y2)"

    companion object Adapter : StructAdapter<ViewportStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ViewportStruct(fields[StructFields.x1] as UShort, fields[StructFields.y1] as UShort, fields[StructFields.x2] as UShort, fields[StructFields.y2] as UShort)
        }

      /**
       * All four fields are read with get, so none of them is optional on the wire.
       */
      override fun read(reader: ClusterPayloadReader): ViewportStruct {
        val clusterPayload = reader.readPayload()
        return ViewportStruct(
          x1 = clusterPayload.ushort.get(0x0u, "X1"),
          y1 = clusterPayload.ushort.get(0x1u, "Y1"),
          x2 = clusterPayload.ushort.get(0x2u, "X2"),
          y2 = clusterPayload.ushort.get(0x3u, "Y2"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ViewportStruct) {
        writer.ushort.write(0x0u, value.x1)
        writer.ushort.write(0x1u, value.y1)
        writer.ushort.write(0x2u, value.x2)
        writer.ushort.write(0x3u, value.y2)
      }
    }
  }

  /**
   * Gives a read-only view of the cluster's attributes. The ten at tags 0x0 to 0x9 are nullable;
   * the five global attributes at 0xfff8 and above are not.
   */
  interface Attributes : ClusterStruct {
    /**
     * Null here covers both an attribute the payload did not carry and one it carried as null.
     */
    val mptzPosition: MptzStruct?
    val maxPresets: UByte?
    val mptzPresets: List<MptzPresetStruct>?
    val dptzStreams: List<DptzStruct>?
    val zoomMax: UByte?
    val tiltMin: Short?
    val tiltMax: Short?
    val panMin: Short?
    val panMax: Short?
    val movementState: PhysicalMovementEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Lists the tags of the attributes this value carries; the strict branch of write checks it to
     * decide which cluster attributes to emit.
     */
    val attributeList: List<UInt>
    /**
     * featureMap and clusterRevision are non-null and are always read and written.
     */
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The descriptor is the Attribute enum's shared structDescriptor rather than one built per
     * instance.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraAvSettingsUserLevelManagement.Attribute.structDescriptor

    /**
     * Uses the same tags as the Attribute enum. 0xfffa and any other unlisted tag return null, as
     * do attributes whose own value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> mptzPosition
        0x1u -> maxPresets
        0x2u -> mptzPresets
        0x3u -> dptzStreams
        0x4u -> zoomMax
        0x5u -> tiltMin
        0x6u -> tiltMax
        0x7u -> panMin
        0x8u -> panMax
        0x9u -> movementState
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads one attribute payload into an AttributesImpl and derives attributeList from what the
       * payload holds instead of decoding it.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster wrapper is removed before readPayload, mirroring wrapPayload in write, so
        // the two must stay paired.
        reader.unwrapPayload(id)
        // Tags 0x0, 0x2 and 0x3 hold nested structs and get their adapters; 0x2 and 0x3 are lists
        // of those structs.
        val clusterPayload = reader.readPayload(mapOf(0x0u to MptzStruct.Adapter, 0x2u to MptzPresetStruct.Adapter, 0x3u to DptzStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A value that is present but null and a value that is absent both end up as null, but
        // only a present non-null value adds its tag to attributeList.
        val mptzPosition: MptzStruct? = clusterPayload.struct(MptzStruct.Adapter) { MptzStruct() }.getOptionalNullable(0x0u, "MptzPosition").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // For example, if maxPresets is reported as 5 and zoomMax is absent, 0x1 joins
        // attributeList, 0x4 does not, and zoomMax is null.
        val maxPresets: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "MaxPresets").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val mptzPresets: List<MptzPresetStruct>? = clusterPayload.struct(MptzPresetStruct.Adapter) { MptzPresetStruct() }.getOptionalNullableList(0x2u, "MptzPresets").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val dptzStreams: List<DptzStruct>? = clusterPayload.struct(DptzStruct.Adapter) { DptzStruct() }.getOptionalNullableList(0x3u, "DptzStreams").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val zoomMax: UByte? = clusterPayload.ubyte.getOptionalNullable(0x4u, "ZoomMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val tiltMin: Short? = clusterPayload.short.getOptionalNullable(0x5u, "TiltMin").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val tiltMax: Short? = clusterPayload.short.getOptionalNullable(0x6u, "TiltMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val panMin: Short? = clusterPayload.short.getOptionalNullable(0x7u, "PanMin").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val panMax: Short? = clusterPayload.short.getOptionalNullable(0x8u, "PanMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val movementState: PhysicalMovementEnum? = clusterPayload.enum(PhysicalMovementEnum.adapter).getOptionalNullable(0x9u, "MovementState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList, not the optional forms, and each
        // tag is appended after its read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading anything at that tag, so the result holds the derived
        // list. Because checks run in tag order, the list stays ascending: with only maxPresets
        // present it is [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        // featureMap is decoded through Feature.adapter, which turns the bitmap into the five
        // flags.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional in the constructor's order, so the fifteen locals must be
        // passed in that order.
        return AttributesImpl(mptzPosition, maxPresets, mptzPresets, dptzStreams, zoomMax, tiltMin, tiltMax, panMin, panMax, movementState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes value as an attribute payload; the global attributes at 0xfff8 and above are
       * written unconditionally.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wrapping with the cluster id comes first, before any attribute is written.
        writer.wrapPayload(id)
        // When strictOperationValidation is false, every cluster attribute is written, null ones
        // included. When it is true, only tags listed in value.attributeList are written, so a
        // value produced by read writes back exactly the non-null cluster attributes it was read
        // with.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(MptzStruct.Adapter).write(0x0u, value.mptzPosition)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.maxPresets)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(MptzPresetStruct.Adapter).writeList(0x2u, value.mptzPresets)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(DptzStruct.Adapter).writeList(0x3u, value.dptzStreams)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ubyte.write(0x4u, value.zoomMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.short.write(0x5u, value.tiltMin)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.short.write(0x6u, value.tiltMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.short.write(0x7u, value.panMin)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.short.write(0x8u, value.panMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.enum(PhysicalMovementEnum.adapter).write(0x9u, value.movementState)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList itself is written as given, even though read rebuilds it instead of
        // decoding it.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Holds Attributes with every cluster attribute null by default. The default attributeList names
   * all fifteen tags, so a default-built value written in strict mode passes all ten cluster
   * attributes to the writer, nulls included.
   */
  open class AttributesImpl(
    override val mptzPosition: MptzStruct? = null,
    override val maxPresets: UByte? = null,
    override val mptzPresets: List<MptzPresetStruct>? = null,
    override val dptzStreams: List<DptzStruct>? = null,
    override val zoomMax: UByte? = null,
    override val tiltMin: Short? = null,
    override val tiltMax: Short? = null,
    override val panMin: Short? = null,
    override val panMax: Short? = null,
    override val movementState: PhysicalMovementEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes implementation, field by field.
     */
    constructor(other: Attributes) : this(other.mptzPosition, other.maxPresets, other.mptzPresets, other.dptzStreams, other.zoomMax, other.tiltMin, other.tiltMax, other.panMin, other.panMax, other.movementState, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance with the named fields replaced. attributeList is not adjusted, so
     * copy(maxPresets = null) still lists 0x1.
     */
    fun copy(
      mptzPosition: MptzStruct? = this.mptzPosition,
      maxPresets: UByte? = this.maxPresets,
      mptzPresets: List<MptzPresetStruct>? = this.mptzPresets,
      dptzStreams: List<DptzStruct>? = this.dptzStreams,
      zoomMax: UByte? = this.zoomMax,
      tiltMin: Short? = this.tiltMin,
      tiltMax: Short? = this.tiltMax,
      panMin: Short? = this.panMin,
      panMax: Short? = this.panMax,
      movementState: PhysicalMovementEnum? = this.movementState,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(mptzPosition, maxPresets, mptzPresets, dptzStreams, zoomMax, tiltMin, tiltMax, panMin, panMax, movementState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, and compares all fifteen properties,
      // attributeList included.
      if (other !is Attributes) return false
      if (mptzPosition != other.mptzPosition) return false
      if (maxPresets != other.maxPresets) return false
      if (mptzPresets != other.mptzPresets) return false
      if (dptzStreams != other.dptzStreams) return false
      if (zoomMax != other.zoomMax) return false
      if (tiltMin != other.tiltMin) return false
      if (tiltMax != other.tiltMax) return false
      if (panMin != other.panMin) return false
      if (panMax != other.panMax) return false
      if (movementState != other.movementState) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same fifteen properties, in the same order, that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(mptzPosition, maxPresets, mptzPresets, dptzStreams, zoomMax, tiltMin, tiltMax, panMin, panMax, movementState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "CameraAvSettingsUserLevelManagement(mptzPosition=$mptzPosition, maxPresets=$maxPresets, mptzPresets=$mptzPresets, dptzStreams=$dptzStreams, zoomMax=$zoomMax, tiltMin=$tiltMin, tiltMax=$tiltMax, panMin=$panMin, panMax=$panMax, movementState=$movementState, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Each command object pairs a ScopedCommandId with the Request struct carried under it; the id's
   * tag matches the Command enum in CameraAvSettingsUserLevelManagement.
   */
  object MptzSetPositionCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Receiver for the optional-argument lambda of mptzSetPosition. Its fields are plain non-null
     * types, while Request holds each one as an OptionalValue.
     */
    interface OptionalArgs {
      var pan: Short
      var tilt: Short
      var zoom: UByte
    }

    /**
     * All three fields are optional, so a Request with none set writes no field after the wrapper.
     */
    class Request(
      val pan: OptionalValue<Short> = OptionalValue.absent(),
      val tilt: OptionalValue<Short> = OptionalValue.absent(),
      val zoom: OptionalValue<UByte> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        pan("pan", 0x0u, "Short", Type.Short, false, false),
        tilt("tilt", 0x1u, "Short", Type.Short, false, false),
        zoom("zoom", 0x2u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> pan
          0x1u -> tilt
          0x2u -> zoom
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && pan == other.pan && tilt == other.tilt && zoom == other.zoom

      override fun hashCode(): Int = listOf<Any?>(pan, tilt, zoom).hashCode()

      override fun toString(): String =
        "Request(pan=$pan, tilt=$tilt, zoom=$zoom)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Like the struct descriptors, toStruct needs every CommandFields key present, and its
            // OptionalValue casts are unchecked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.pan] as OptionalValue<Short>, fields[CommandFields.tilt] as OptionalValue<Short>, fields[CommandFields.zoom] as OptionalValue<UByte>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // unwrapPayload with requestId comes before readPayload, mirroring wrapPayload in write.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            pan = clusterPayload.short.getOptional(0x0u, "Pan"),
            tilt = clusterPayload.short.getOptional(0x1u, "Tilt"),
            zoom = clusterPayload.ubyte.getOptional(0x2u, "Zoom"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Absent arguments are skipped rather than written as zero or null.
          if (value.pan.isPresent) writer.short.write(0x0u, value.pan.getOrNull())
          if (value.tilt.isPresent) writer.short.write(0x1u, value.tilt.getOrNull())
          if (value.zoom.isPresent) writer.ubyte.write(0x2u, value.zoom.getOrNull())
        }
      }
    }
  }

  /**
   * The deltas are signed: panDelta and tiltDelta are Short, and zoomDelta is a Byte from -128 to
   * 127, unlike the UByte zoom of MptzSetPositionCommand.
   */
  object MptzRelativeMoveCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    interface OptionalArgs {
      var panDelta: Short
      var tiltDelta: Short
      var zoomDelta: Byte
    }

    class Request(
      val panDelta: OptionalValue<Short> = OptionalValue.absent(),
      val tiltDelta: OptionalValue<Short> = OptionalValue.absent(),
      val zoomDelta: OptionalValue<Byte> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        panDelta("panDelta", 0x0u, "Short", Type.Short, false, false),
        tiltDelta("tiltDelta", 0x1u, "Short", Type.Short, false, false),
        zoomDelta("zoomDelta", 0x2u, "Byte", Type.Byte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> panDelta
          0x1u -> tiltDelta
          0x2u -> zoomDelta
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && panDelta == other.panDelta && tiltDelta == other.tiltDelta && zoomDelta == other.zoomDelta

      override fun hashCode(): Int = listOf<Any?>(panDelta, tiltDelta, zoomDelta).hashCode()

      override fun toString(): String =
        "Request(panDelta=$panDelta, tiltDelta=$tiltDelta, zoomDelta=$zoomDelta)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.panDelta] as OptionalValue<Short>, fields[CommandFields.tiltDelta] as OptionalValue<Short>, fields[CommandFields.zoomDelta] as OptionalValue<Byte>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            panDelta = clusterPayload.short.getOptional(0x0u, "PanDelta"),
            tiltDelta = clusterPayload.short.getOptional(0x1u, "TiltDelta"),
            zoomDelta = clusterPayload.byte.getOptional(0x2u, "ZoomDelta"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.panDelta.isPresent) writer.short.write(0x0u, value.panDelta.getOrNull())
          if (value.tiltDelta.isPresent) writer.short.write(0x1u, value.tiltDelta.getOrNull())
          if (value.zoomDelta.isPresent) writer.byte.write(0x2u, value.zoomDelta.getOrNull())
        }
      }
    }
  }

  /**
   * Carries a single required presetId, which read takes with get and write always writes.
   */
  object MptzMoveToPresetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val presetId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        presetId("presetId", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> presetId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && presetId == other.presetId

      override fun hashCode(): Int = listOf<Any?>(presetId).hashCode()

      override fun toString(): String =
        "Request(presetId=$presetId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.presetId] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            presetId = clusterPayload.ubyte.get(0x0u, "PresetId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.presetId)
        }
      }
    }
  }

  /**
   * presetId is optional while name is required, so only name is sure to appear on the wire.
   */
  object MptzSavePresetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var presetId: UByte
    }

    class Request(
      val presetId: OptionalValue<UByte> = OptionalValue.absent(),
      val name: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        presetId("presetId", 0x0u, "UByte", Type.UByte, false, false),
        /**
         * As in MptzPresetStruct, the entry is spelled Name and toStruct looks it up under that
         * spelling.
         */
        Name("name", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> presetId
          0x1u -> name
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && presetId == other.presetId && name == other.name

      override fun hashCode(): Int = listOf<Any?>(presetId, name).hashCode()

      override fun toString(): String =
        "Request(presetId=$presetId, name=$name)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.presetId] as OptionalValue<UByte>, fields[CommandFields.Name] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            presetId = clusterPayload.ubyte.getOptional(0x0u, "PresetId"),
            name = clusterPayload.string.get(0x1u, "Name"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Without a presetId, only tag 0x1 follows the wrapper.
          if (value.presetId.isPresent) writer.ubyte.write(0x0u, value.presetId.getOrNull())
          writer.string.write(0x1u, value.name)
        }
      }
    }
  }

  /**
   * Has the same body shape as MptzMoveToPresetCommand, a single UByte presetId at tag 0x0. Only
   * the request id tag, 0x4 instead of 0x2, tells the two apart.
   */
  object MptzRemovePresetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val presetId: UByte = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        presetId("presetId", 0x0u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> presetId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && presetId == other.presetId

      override fun hashCode(): Int = listOf<Any?>(presetId).hashCode()

      override fun toString(): String =
        "Request(presetId=$presetId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.presetId] as UByte)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            presetId = clusterPayload.ubyte.get(0x0u, "PresetId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.presetId)
        }
      }
    }
  }

  /**
   * Carries the same two fields at the same tags as DptzStruct, but wrapped with its request id.
   */
  object DptzSetViewportCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val videoStreamId: UShort = 0u,
      val viewport: ViewportStruct = ViewportStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false),
        viewport("viewport", 0x1u, "ViewportStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> videoStreamId
          0x1u -> viewport
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && videoStreamId == other.videoStreamId && viewport == other.viewport

      override fun hashCode(): Int = listOf<Any?>(videoStreamId, viewport).hashCode()

      override fun toString(): String =
        "Request(videoStreamId=$videoStreamId, viewport=$viewport)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.videoStreamId] as UShort, fields[CommandFields.viewport] as ViewportStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // As in DptzStruct, tag 0x1 needs ViewportStruct.Adapter registered to decode the nested
          // viewport.
          val clusterPayload = reader.readPayload(mapOf(0x1u to ViewportStruct.Adapter))
          return Request(
            videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
            viewport = clusterPayload.struct(ViewportStruct.Adapter) { ViewportStruct() }.get(0x1u, "Viewport"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.videoStreamId)
          writer.struct(ViewportStruct.Adapter).write(0x1u, value.viewport)
        }
      }
    }
  }

  /**
   * Unlike MptzRelativeMoveCommand, the required videoStreamId takes tag 0x0, so the optional
   * deltas sit one tag higher, at 0x1 to 0x3.
   */
  object DptzRelativeMoveCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * Receiver for the optional-argument lambda of dptzRelativeMove. videoStreamId is not here
     * because it is a required parameter.
     */
    interface OptionalArgs {
      var deltaX: Short
      var deltaY: Short
      var zoomDelta: Byte
    }

    /**
     * videoStreamId is a plain UShort that defaults to 0, while the deltas default to absent.
     */
    class Request(
      val videoStreamId: UShort = 0u,
      val deltaX: OptionalValue<Short> = OptionalValue.absent(),
      val deltaY: OptionalValue<Short> = OptionalValue.absent(),
      val zoomDelta: OptionalValue<Byte> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false),
        deltaX("deltaX", 0x1u, "Short", Type.Short, false, false),
        deltaY("deltaY", 0x2u, "Short", Type.Short, false, false),
        zoomDelta("zoomDelta", 0x3u, "Byte", Type.Byte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> videoStreamId
          0x1u -> deltaX
          0x2u -> deltaY
          0x3u -> zoomDelta
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && videoStreamId == other.videoStreamId && deltaX == other.deltaX && deltaY == other.deltaY && zoomDelta == other.zoomDelta

      override fun hashCode(): Int = listOf<Any?>(videoStreamId, deltaX, deltaY, zoomDelta).hashCode()

      override fun toString(): String =
        "Request(videoStreamId=$videoStreamId, deltaX=$deltaX, deltaY=$deltaY, zoomDelta=$zoomDelta)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.videoStreamId] as UShort, fields[CommandFields.deltaX] as OptionalValue<Short>, fields[CommandFields.deltaY] as OptionalValue<Short>, fields[CommandFields.zoomDelta] as OptionalValue<Byte>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
            deltaX = clusterPayload.short.getOptional(0x1u, "DeltaX"),
            deltaY = clusterPayload.short.getOptional(0x2u, "DeltaY"),
            zoomDelta = clusterPayload.byte.getOptional(0x3u, "ZoomDelta"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // videoStreamId is always written; the three deltas follow only when present.
          writer.ushort.write(0x0u, value.videoStreamId)
          if (value.deltaX.isPresent) writer.short.write(0x1u, value.deltaX.getOrNull())
          if (value.deltaY.isPresent) writer.short.write(0x2u, value.deltaY.getOrNull())
          if (value.zoomDelta.isPresent) writer.byte.write(0x3u, value.zoomDelta.getOrNull())
        }
      }
    }
  }
}
