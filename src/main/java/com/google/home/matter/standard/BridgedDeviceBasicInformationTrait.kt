/*
 * Holds the wire-level model of the cluster: its id, the Feature bitmap, the color and finish
 * enums, the appearance struct, the attribute set, five event payloads and the KeepActive request.
 * The attribute set, the event payloads and the request each have a companion Adapter. Its write
 * first calls wrapPayload with the matching id and then writes each field under its tag. Its read
 * calls unwrapPayload with that id before readPayload and reads the same tags back.
 * ProductAppearanceStruct's Adapter skips the wrap and unwrap steps. The descriptor getters point
 * to the Field enums in BridgedDeviceBasicInformation, and getFieldValueById answers by the same
 * tags, so generic access and the adapters agree on field numbering.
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

/** Data model of the Matter cluster BridgedDeviceBasicInformation (0x0039): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object BridgedDeviceBasicInformationTrait {
  /**
   * Cluster id that the Attributes Adapter wraps and unwraps, and that scopes every event id and
   * the command id in this object.
   */
  val id: ClusterId = ClusterId(0x39u, "BridgedDeviceBasicInformation")

  /**
   * Feature map of the cluster. Only bridgedIcdSupport is modelled, under mask 0x100000uL, and it
   * defaults to off.
   */
  data class Feature(
    val bridgedIcdSupport: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x39u).traitId, "Feature") {
    // Converts through adapter and then Bitmap.toRaw; for example, Feature(true) sets only the
    // 0x100000uL flag, and Feature() sets none.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x100000uL, value.bridgedIcdSupport)
            }

          // Reads only the 0x100000uL flag, so any other bits in the incoming bitmap are dropped
          // and do not come back out of toRaw.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x100000uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names the single known flag for generic display; its mask must stay equal to the one
          // the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x100000uL to EnumEntry("BridgedIcdSupport"))
        }
    }
  }

  /**
   * Color codes as carried on the wire. Each entry's value is its code, and traitId and typeName
   * default to this cluster's values, so entries need not pass them.
   */
  enum class ColorEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x39u).traitId,
    override val typeName: String = "ColorEnum",
  ) : ClusterEnum {
    Black(0x0UL),
    Navy(0x1UL),
    Green(0x2UL),
    Teal(0x3UL),
    Maroon(0x4UL),
    Purple(0x5UL),
    Olive(0x6UL),
    Gray(0x7UL),
    Blue(0x8UL),
    Lime(0x9UL),
    Aqua(0xaUL),
    Red(0xbUL),
    Fuchsia(0xcUL),
    Yellow(0xdUL),
    White(0xeUL),
    Nickel(0xfUL),
    Chrome(0x10UL),
    Brass(0x11UL),
    Copper(0x12UL),
    Silver(0x13UL),
    Gold(0x14UL),
    /**
     * UnknownValue holds the largest ULong, well outside the 0x0 to 0x14 run of named codes, so it
     * cannot collide with any of them.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ColorEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so it covers every entry, UnknownValue included.
       */
      val adapter: EnumAdapter<ColorEnum> = EnumAdapter(values())
    }
  }

  /**
   * Finish codes 0x0 to 0x5 plus UnknownValue, laid out the same way as ColorEnum.
   */
  enum class ProductFinishEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x39u).traitId,
    override val typeName: String = "ProductFinishEnum",
  ) : ClusterEnum {
    Other(0x0UL),
    Matte(0x1UL),
    Satin(0x2UL),
    Polished(0x3UL),
    Rugged(0x4UL),
    Fabric(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ProductFinishEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ProductFinishEnum> = EnumAdapter(values())
    }
  }

  /**
   * Pairs a finish with an optional primary color; finish defaults to Other, and primaryColor
   * defaults to null.
   */
  class ProductAppearanceStruct(
    val finish: ProductFinishEnum = ProductFinishEnum.Other,
    val primaryColor: ColorEnum? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      finish("finish", 0x0u, "ProductFinishEnum", Type.Enum, false, false),
      primaryColor("primaryColor", 0x1u, "ColorEnum", Type.Enum, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> finish
        0x1u -> primaryColor
        else -> null
      }

    /**
     * Value equality on both fields, consistent with hashCode, which hashes a list of the same two
     * values.
     */
    override fun equals(other: Any?): Boolean =
      other is ProductAppearanceStruct && finish == other.finish && primaryColor == other.primaryColor

    override fun hashCode(): Int = listOf<Any?>(finish, primaryColor).hashCode()

    override fun toString(): String =
      "ProductAppearanceStruct(finish=$finish, primaryColor=$primaryColor)"

    /**
     * Unlike the other adapters in this object, read and write here neither unwrap nor wrap a
     * payload id.
     */
    companion object Adapter : StructAdapter<ProductAppearanceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // finish is cast without ?, so a map that lacks it fails; a missing primaryColor becomes
          // null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProductAppearanceStruct(fields[StructFields.finish] as ProductFinishEnum, fields[StructFields.primaryColor] as ColorEnum?)
        }

      /**
       * finish is read with get and is required; primaryColor is read with getNullable and may
       * come back null.
       */
      override fun read(reader: ClusterPayloadReader): ProductAppearanceStruct {
        val clusterPayload = reader.readPayload()
        return ProductAppearanceStruct(
          finish = clusterPayload.enum(ProductFinishEnum.adapter).get(0x0u, "Finish"),
          primaryColor = clusterPayload.enum(ColorEnum.adapter).getNullable(0x1u, "PrimaryColor"),
        )
      }

      /**
       * Writes the tags in the order read consumes them; a null primaryColor is passed to write
       * unchanged.
       */
      override fun write(writer: ClusterPayloadWriter, value: ProductAppearanceStruct) {
        writer.enum(ProductFinishEnum.adapter).write(0x0u, value.finish)
        writer.enum(ColorEnum.adapter).write(0x1u, value.primaryColor)
      }
    }
  }

  /**
   * Read-only view of the five global attributes; BridgedDeviceBasicInformationImpl delegates its
   * attribute properties to an instance of this interface.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BridgedDeviceBasicInformation.Attribute.structDescriptor

    /**
     * Answers by the same tags as BridgedDeviceBasicInformation.Attribute; for example, 0xfffdu
     * returns clusterRevision, and any other unlisted tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload, mirroring write, which calls wrapPayload(id) before writing
        // any field.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffbu is added without reading anything from the payload. As a result, writing
        // AttributesImpl(attributeList = listOf(0xfff8u)) and reading it back yields all five
        // tags, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu and 0xfffdu, in that order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are passed by position, in the constructor's parameter order.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes every field, attributeList included, in ascending tag order after the wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList equals the list read always rebuilds. The other defaults are empty
   * lists, no features and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the five values from any Attributes implementation; the lists are passed along as the
     * same objects, not duplicated.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance in which each omitted argument keeps this instance's value.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares the five values
     * one by one; hashCode hashes the same five values in the same order.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "BridgedDeviceBasicInformation(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the ActiveChanged event: one nullable UInt at tag 0x0u.
   */
  interface ActiveChanged : ClusterStruct {
    val promisedActiveDuration: UInt?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BridgedDeviceBasicInformation.ActiveChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> promisedActiveDuration
        else -> null
      }
  }

  class ActiveChangedImpl(
    override val promisedActiveDuration: UInt? = null,
  ) : ActiveChanged {
    /**
     * Equal to any ActiveChanged with the same promisedActiveDuration, where two nulls count as
     * equal.
     */
    override fun equals(other: Any?): Boolean =
      other is ActiveChanged && promisedActiveDuration == other.promisedActiveDuration

    override fun hashCode(): Int = listOf<Any?>(promisedActiveDuration).hashCode()

    override fun toString(): String = "ActiveChanged(promisedActiveDuration=$promisedActiveDuration)"

    companion object Adapter : StructAdapter<ActiveChanged> {
      /**
       * Event number 0x80u within this cluster; ActiveChangedEvent derives its eventId from it,
       * and this Adapter wraps and unwraps payloads with it.
       */
      val id: ScopedEventId = ScopedEventId(BridgedDeviceBasicInformationTrait.id, 0x80u)

      override fun read(reader: ClusterPayloadReader): ActiveChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // Read with getNullable, so the result may hold null.
        return ActiveChangedImpl(
          promisedActiveDuration = clusterPayload.uint.getNullable(0x0u, "PromisedActiveDuration"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ActiveChanged) {
        writer.wrapPayload(id)
        // Writes the nullable value under tag 0x0u, the same tag that read uses.
        writer.uint.write(0x0u, value.promisedActiveDuration)
      }
    }
  }

  /**
   * Payload of the Leave event. It has no fields, so descriptor is the empty EventFields and
   * getFieldValueById always returns null.
   */
  interface Leave : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BridgedDeviceBasicInformation.LeaveEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class LeaveImpl(
  ) : Leave {
    /**
     * Any two Leave values are equal, and hashCode is the constant hash of an empty list, which is
     * 1.
     */
    override fun equals(other: Any?): Boolean =
      other is Leave

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "Leave()"

    companion object Adapter : StructAdapter<Leave> {
      /**
       * Event number 0x2u within this cluster.
       */
      val id: ScopedEventId = ScopedEventId(BridgedDeviceBasicInformationTrait.id, 0x2u)

      /**
       * Still unwraps the id and reads the payload, then discards the payload's contents.
       */
      override fun read(reader: ClusterPayloadReader): Leave {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LeaveImpl(
        )
      }

      /**
       * Writes only the wrapper, since there are no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: Leave) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of the ReachableChanged event. Like Leave, it has no fields, and every tag lookup
   * returns null.
   */
  interface ReachableChanged : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BridgedDeviceBasicInformation.ReachableChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class ReachableChangedImpl(
  ) : ReachableChanged {
    /**
     * Any two ReachableChanged values are equal, and hashCode is the constant 1.
     */
    override fun equals(other: Any?): Boolean =
      other is ReachableChanged

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "ReachableChanged()"

    companion object Adapter : StructAdapter<ReachableChanged> {
      /**
       * Event number 0x3u within this cluster.
       */
      val id: ScopedEventId = ScopedEventId(BridgedDeviceBasicInformationTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): ReachableChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ReachableChangedImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ReachableChanged) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of the ShutDown event; it has no fields, so only its id distinguishes it from the
   * other empty payloads.
   */
  interface ShutDown : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BridgedDeviceBasicInformation.ShutDownEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class ShutDownImpl(
  ) : ShutDown {
    override fun equals(other: Any?): Boolean =
      other is ShutDown

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "ShutDown()"

    companion object Adapter : StructAdapter<ShutDown> {
      /**
       * Event number 0x1u within this cluster.
       */
      val id: ScopedEventId = ScopedEventId(BridgedDeviceBasicInformationTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): ShutDown {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ShutDownImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ShutDown) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of the StartUp event; it has no fields and is handled like Leave.
   */
  interface StartUp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BridgedDeviceBasicInformation.StartUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class StartUpImpl(
  ) : StartUp {
    override fun equals(other: Any?): Boolean =
      other is StartUp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "StartUp()"

    companion object Adapter : StructAdapter<StartUp> {
      /**
       * Event number 0x0u within this cluster.
       */
      val id: ScopedEventId = ScopedEventId(BridgedDeviceBasicInformationTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): StartUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StartUpImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: StartUp) {
        writer.wrapPayload(id)
      }
    }
  }

  object KeepActiveCommand {
    /**
     * Pairs the cluster id with command number 0x80u, the same tag Command.keepActive uses.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x80u)

    /**
     * Both fields default to 0u; BridgedDeviceBasicInformationImpl always passes both explicitly.
     */
    class Request(
      val stayActiveDuration: UInt = 0u,
      val timeoutMs: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        stayActiveDuration("stayActiveDuration", 0x0u, "UInt", Type.UInt, false, false),
        timeoutMs("timeoutMs", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> stayActiveDuration
          0x1u -> timeoutMs
          else -> null
        }

      // Equal only to another Request holding the same two values, consistent with hashCode.
      override fun equals(other: Any?): Boolean =
        other is Request && stayActiveDuration == other.stayActiveDuration && timeoutMs == other.timeoutMs

      override fun hashCode(): Int = listOf<Any?>(stayActiveDuration, timeoutMs).hashCode()

      override fun toString(): String =
        "Request(stayActiveDuration=$stayActiveDuration, timeoutMs=$timeoutMs)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both values are cast to non-null UInt, so a map that lacks either one fails.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.stayActiveDuration] as UInt, fields[CommandFields.timeoutMs] as UInt)
          }

        /**
         * Both fields are read with get, so neither is treated as optional, unlike
         * promisedActiveDuration in ActiveChanged.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            stayActiveDuration = clusterPayload.uint.get(0x0u, "StayActiveDuration"),
            timeoutMs = clusterPayload.uint.get(0x1u, "TimeoutMs"),
          )
        }

        /**
         * Uses the same order that read expects: the wrapper with requestId first, then tags 0x0u
         * and 0x1u.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.stayActiveDuration)
          writer.uint.write(0x1u, value.timeoutMs)
        }
      }
    }
  }
}
