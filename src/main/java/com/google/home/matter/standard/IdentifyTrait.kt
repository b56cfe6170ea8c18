/*
 * Holds the data model behind the Identify trait: the cluster id, three enums, a Feature bitmap
 * with no bits, the attribute interface with its two implementations, and the request types of the
 * two commands. Each struct type has a companion StructAdapter. On read the adapter first unwraps
 * the payload with the cluster id or the command's requestId. On write it wraps the payload the
 * same way. Attributes.Adapter.read rebuilds attributeList from the values the payload actually
 * held, and its write consults that list when the writer validates strictly. MutableAttributes
 * records only the fields that are assigned, so its adapter can write a partial update.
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

/** Data model of the Matter cluster Identify (0x0003): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object IdentifyTrait {
  /**
   * Cluster id 0x3. Its traitId is also rebuilt in every enum and in Feature through
   * ClusterId(0x3u).traitId.
   */
  val id: ClusterId = ClusterId(0x3u, "Identify")

  /**
   * UnknownValue holds the all-ones ULong, which is far above the listed values. Because the
   * adapter is built from values(), it knows UnknownValue as well.
   */
  enum class EffectIdentifierEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x3u).traitId,
    override val typeName: String = "EffectIdentifierEnum",
  ) : ClusterEnum {
    Blink(0x0UL),
    Breathe(0x1UL),
    Okay(0x2UL),
    ChannelChange(0xbUL),
    FinishEffect(0xfeUL),
    StopEffect(0xffUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EffectIdentifierEnum"
        // The descriptor and the adapter are both derived from the constants, so adding a constant
        // extends both.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<EffectIdentifierEnum> = EnumAdapter(values())
    }
  }

  /**
   * Only Default and UnknownValue exist, so TriggerEffectCommand requests carry Default unless
   * UnknownValue is passed.
   */
  enum class EffectVariantEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x3u).traitId,
    override val typeName: String = "EffectVariantEnum",
  ) : ClusterEnum {
    Default(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EffectVariantEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<EffectVariantEnum> = EnumAdapter(values())
    }
  }

  /**
   * identifyType is decoded through this adapter. The Identify companion registers it under the
   * key "IdentifyTypeEnum".
   */
  enum class IdentifyTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x3u).traitId,
    override val typeName: String = "IdentifyTypeEnum",
  ) : ClusterEnum {
    None(0x0UL),
    LightOutput(0x1UL),
    VisibleIndicator(0x2UL),
    AudibleBeep(0x3UL),
    Display(0x4UL),
    Actuator(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "IdentifyTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<IdentifyTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature has no bits: toRaw is always 0, and any two Feature objects are equal with hash 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x3u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing yields an empty MutableBitmap, and reading ignores the raw value, so any bits
          // in a payload are dropped when read.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The map is empty because Feature defines no named bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read-only view shared by AttributesImpl, MutableAttributes and IdentifyImpl, which delegates
   * to it. Only the first two fields can be null.
   */
  interface Attributes : ClusterStruct {
    val identifyTime: UShort?
    val identifyType: IdentifyTypeEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Identify.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> identifyTime
        0x1u -> identifyType
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps the payload with the cluster id before readPayload reads its fields.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A missing value and a present null both give null, and neither adds 0x0 to
        // attributeList. If neither optional attribute has a value, the list ends as [0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val identifyTime: UShort? = clusterPayload.ushort.getOptionalNullable(0x0u, "IdentifyTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val identifyType: IdentifyTypeEnum? = clusterPayload.enum(IdentifyTypeEnum.adapter).getOptionalNullable(0x1u, "IdentifyType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // getList and get, unlike getOptionalNullable, are used for the remaining attributes, so
        // the payload is expected to hold each of them.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading it from the payload, so the list returned is always
        // the rebuilt one.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(identifyTime, identifyType, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // When the writer validates strictly, each optional attribute is written only if its tag
        // is in attributeList. Otherwise it is passed to the writer even when null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ushort.write(0x0u, value.identifyTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(IdentifyTypeEnum.adapter).write(0x1u, value.identifyType)
        }
        // The global attributes are written unconditionally, including attributeList itself under
        // 0xfffb.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags while both optional values default to null, so
   * on a default instance supports returns true for every Attribute.
   */
  open class AttributesImpl(
    override val identifyTime: UShort? = null,
    override val identifyType: IdentifyTypeEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the seven values of any Attributes implementation. MutableAttributes starts from this
     * constructor.
     */
    constructor(other: Attributes) : this(other.identifyTime, other.identifyType, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so a call changes only the arguments it names.
     */
    fun copy(
      identifyTime: UShort? = this.identifyTime,
      identifyType: IdentifyTypeEnum? = this.identifyType,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(identifyTime, identifyType, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares all seven values against any Attributes implementation, not only AttributesImpl.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (identifyTime != other.identifyTime) return false
      if (identifyType != other.identifyType) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven values, in the same order as equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(identifyTime, identifyType, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Identify(identifyTime=$identifyTime, identifyType=$identifyType, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Only identifyTime can be changed. _identifyTime stays null until it is assigned, and the
   * getter then falls back to the copied value.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _identifyTime: UShort? = null
    override var identifyTime: UShort?
      get() = _identifyTime ?: super.identifyTime
      set(value) {
        _identifyTime = value
      }

    /**
     * Requires the other side to be a MutableAttributes before comparing the seven values. A
     * pending _identifyTime is compared only through the getter's result.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "Identify.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes payload and wraps it, so nothing counts as assigned afterwards.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // For example, after identifyTime = 10u only tag 0x0 with 10 is written. If nothing was
        // assigned, the wrapped payload has no fields.
        value._identifyTime?.let { writer.ushort.write(0x0u, it) }
      }
    }
  }

  object IdentifyCommand {
    /**
     * Command tag 0x0, scoped to the cluster id. The Request adapter wraps and unwraps with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * identifyTime defaults to 0u when no value is passed.
     */
    class Request(
      val identifyTime: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * The only field, which is not nullable and is carried under tag 0x0.
         */
        identifyTime("identifyTime", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> identifyTime
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && identifyTime == other.identifyTime

      override fun hashCode(): Int = listOf<Any?>(identifyTime).hashCode()

      override fun toString(): String =
        "Request(identifyTime=$identifyTime)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Maps each field's tag to its CommandFields entry.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts the entry directly, so a missing or non-UShort value throws instead of falling
            // back to the default.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.identifyTime] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with the command's requestId, not the cluster id, before reading the field.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            identifyTime = clusterPayload.ushort.get(0x0u, "IdentifyTime"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Always writes identifyTime, 0u included.
          writer.ushort.write(0x0u, value.identifyTime)
        }
      }
    }
  }

  object TriggerEffectCommand {
    /**
     * Command tag 0x40, scoped to the cluster id.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x40u)

    /**
     * Defaults to Blink with the Default variant.
     */
    class Request(
      val effectIdentifier: EffectIdentifierEnum = EffectIdentifierEnum.Blink,
      val effectVariant: EffectVariantEnum = EffectVariantEnum.Default,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Both fields are enums and not nullable. Their typeName values match the enum adapter
         * keys registered in the Identify companion.
         */
        effectIdentifier("effectIdentifier", 0x0u, "EffectIdentifierEnum", Type.Enum, false, false),
        effectVariant("effectVariant", 0x1u, "EffectVariantEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> effectIdentifier
          0x1u -> effectVariant
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && effectIdentifier == other.effectIdentifier && effectVariant == other.effectVariant

      override fun hashCode(): Int = listOf<Any?>(effectIdentifier, effectVariant).hashCode()

      override fun toString(): String =
        "Request(effectIdentifier=$effectIdentifier, effectVariant=$effectVariant)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts throw if their entry is missing or has another type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.effectIdentifier] as EffectIdentifierEnum, fields[CommandFields.effectVariant] as EffectVariantEnum)
          }

        /**
         * Reads both fields with get, so the payload is expected to hold tags 0x0 and 0x1.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            effectIdentifier = clusterPayload.enum(EffectIdentifierEnum.adapter).get(0x0u, "EffectIdentifier"),
            effectVariant = clusterPayload.enum(EffectVariantEnum.adapter).get(0x1u, "EffectVariant"),
          )
        }

        /**
         * Writes both fields every time, the effect under 0x0 and the variant under 0x1.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(EffectIdentifierEnum.adapter).write(0x0u, value.effectIdentifier)
          writer.enum(EffectVariantEnum.adapter).write(0x1u, value.effectVariant)
        }
      }
    }
  }
}
