/*
 * Describes the wire model of the LightEffects trait: its cluster id, an empty feature bitmap, the
 * Color and SpectrumHsv structs, the attribute set and six commands. Each struct and request pairs
 * a field enum of tags and types with a getFieldValueById keyed by the same tags and a companion
 * Adapter that reads and writes those tags, plus a structDescriptor that rebuilds the object from
 * a field map. Command adapters wrap and unwrap their payload with the command's requestId, and
 * the Attributes adapter does the same with the cluster id. Nesting runs one way: PulseEffectSet's
 * request carries a Color, which may carry a SpectrumHsv.
 */
package com.google.home.google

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

/**
 * Data model of the Google trait LightEffects (0x6006fe3b). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object LightEffectsTrait {
  /**
   * Scope of every requestId below and the id the Attributes adapter wraps and unwraps with, so
   * changing it moves all commands and the attribute payload together.
   */
  val id: ClusterId = ClusterId(0x6006fe3bu, "LightEffects")

  /**
   * A bitmap with no bits: toRaw always returns 0, all instances are equal with hash 0, and its
   * trait id comes from a ClusterId built with the same number as id.
   */
  class LightEffectsFeature : ClusterBitmap(ClusterId(0x6006fe3bu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is LightEffectsFeature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Writing yields an empty MutableBitmap and reading ignores its input, so whatever feature
       * bits a device sends are not kept and featureMap always decodes to a plain
       * LightEffectsFeature.
       */
      val adapter: BitmapAdapter<LightEffectsFeature> =
        object : BitmapAdapter<LightEffectsFeature> {
          override fun toRaw(value: LightEffectsFeature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): LightEffectsFeature = LightEffectsFeature()
        }

      /**
       * Names the bitmap Feature with an empty value map, so the descriptor lists no named bits.
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // Two objects, an int and a long in the order of zbafk.java; the field names are this file's.
  class Color(
    val name: String? = null,
    val rgb: UInt = 0u,
    val spectrumHsv: SpectrumHsv? = null,
    val temperatureKelvin: ULong = 0uL,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x3 here must match getFieldValueById, read and write; name and spectrumHsv are
     * marked nullable because their properties are, while rgb and temperatureKelvin fall back to 0
     * only when the constructor is called without them.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      Name("name", 0x0u, "String", Type.String, false, true),
      rgb("rgb", 0x1u, "UInt", Type.UInt, false, false),
      spectrumHsv("spectrumHsv", 0x2u, "SpectrumHsv", Type.Struct, false, true),
      temperatureKelvin("temperatureKelvin", 0x3u, "ULong", Type.ULong, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null for any tag outside 0x0 to 0x3, which a caller cannot tell apart from a null
     * name or spectrumHsv.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> name
        0x1u -> rgb
        0x2u -> spectrumHsv
        0x3u -> temperatureKelvin
        else -> null
      }

    /**
     * Compares all four fields, and hashCode hashes the same four in a list, so equal colors hash
     * alike.
     */
    override fun equals(other: Any?): Boolean =
      other is Color && name == other.name && rgb == other.rgb && spectrumHsv == other.spectrumHsv && temperatureKelvin == other.temperatureKelvin

    override fun hashCode(): Int = listOf<Any?>(name, rgb, spectrumHsv, temperatureKelvin).hashCode()

    override fun toString(): String =
      "Color(name=$name, rgb=$rgb, spectrumHsv=$spectrumHsv, temperatureKelvin=$temperatureKelvin)"

    companion object Adapter : StructAdapter<Color> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Built from every StructFields entry, so a field added to the enum appears in the
          // descriptor without further change here.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each field is looked up by its enum entry and cast: a map without name or spectrumHsv
          // gives null, but one without rgb or temperatureKelvin makes the cast to an unsigned
          // type throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Color(fields[StructFields.Name] as String?, fields[StructFields.rgb] as UInt, fields[StructFields.spectrumHsv] as SpectrumHsv?, fields[StructFields.temperatureKelvin] as ULong)
        }

      override fun read(reader: ClusterPayloadReader): Color {
        // Hands SpectrumHsv.Adapter over for tag 0x2, the one struct-typed field, before any value
        // is pulled out.
        val clusterPayload = reader.readPayload(mapOf(0x2u to SpectrumHsv.Adapter))
        // name and spectrumHsv use getNullable while rgb and temperatureKelvin use get, matching
        // which constructor parameters accept null.
        return Color(
          name = clusterPayload.string.getNullable(0x0u, "Name"),
          rgb = clusterPayload.uint.get(0x1u, "Rgb"),
          spectrumHsv = clusterPayload.struct(SpectrumHsv.Adapter) { SpectrumHsv() }.getNullable(0x2u, "SpectrumHsv"),
          temperatureKelvin = clusterPayload.ulong.get(0x3u, "TemperatureKelvin"),
        )
      }

      /**
       * Writes tags in ascending order with the same types read uses; name and spectrumHsv may be
       * handed over as null, and spectrumHsv goes through its own adapter.
       */
      override fun write(writer: ClusterPayloadWriter, value: Color) {
        writer.string.write(0x0u, value.name)
        writer.uint.write(0x1u, value.rgb)
        writer.struct(SpectrumHsv.Adapter).write(0x2u, value.spectrumHsv)
        writer.ulong.write(0x3u, value.temperatureKelvin)
      }
    }
  }

  // Three doubles (zbafi.java); the field names are this file's, after ExtendedColorControl's attributes.
  class SpectrumHsv(
    val hue: Double = 0.0,
    val saturation: Double = 0.0,
    val `value`: Double = 0.0,
  ) : ClusterStruct {
    /**
     * All three fields are non-null Doubles at tags 0x0 to 0x2; no range is checked here, so any
     * Double the caller passes is stored and written as given.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      hue("hue", 0x0u, "Double", Type.Double, false, false),
      saturation("saturation", 0x1u, "Double", Type.Double, false, false),
      `value`("value", 0x2u, "Double", Type.Double, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> hue
        0x1u -> saturation
        0x2u -> `value`
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is SpectrumHsv && hue == other.hue && saturation == other.saturation && `value` == other.`value`

    override fun hashCode(): Int = listOf<Any?>(hue, saturation, `value`).hashCode()

    override fun toString(): String =
      "SpectrumHsv(hue=$hue, saturation=$saturation, value=${`value`})"

    companion object Adapter : StructAdapter<SpectrumHsv> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts each entry to Double, so a map missing any of the three fields makes toStruct
          // throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SpectrumHsv(fields[StructFields.hue] as Double, fields[StructFields.saturation] as Double, fields[StructFields.`value`] as Double)
        }

      /**
       * Reads a flat payload with no nested adapters and requires all three tags through get.
       */
      override fun read(reader: ClusterPayloadReader): SpectrumHsv {
        val clusterPayload = reader.readPayload()
        return SpectrumHsv(
          hue = clusterPayload.double.get(0x0u, "Hue"),
          saturation = clusterPayload.double.get(0x1u, "Saturation"),
          `value` = clusterPayload.double.get(0x2u, "Value"),
        )
      }

      /**
       * Writes hue, saturation and value at tags 0x0, 0x1 and 0x2, the same tags read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: SpectrumHsv) {
        writer.double.write(0x0u, value.hue)
        writer.double.write(0x1u, value.saturation)
        writer.double.write(0x2u, value.`value`)
      }
    }
  }

  /**
   * Snapshot of the trait's state: six trait attributes that may be null, then five attributes at
   * tags 0xfff8 to 0xfffd that are always non-null. The descriptor comes from
   * LightEffects.Attribute and the default getFieldValueById maps each tag to its property, so any
   * implementation inherits both.
   */
  interface Attributes : ClusterStruct {
    val defaultSleepDurationSeconds: UInt?
    val defaultWakeDurationSeconds: UInt?
    val effectEndTimestampSeconds: Long?
    val pulseEffectSet: Boolean?
    val sleepEffectSet: Boolean?
    val wakeEffectSet: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: LightEffectsFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = LightEffects.Attribute.structDescriptor

    /**
     * Unknown tags give null, as do trait attributes that are unset, so a null here does not by
     * itself say whether the tag exists.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> defaultSleepDurationSeconds
        0x1u -> defaultWakeDurationSeconds
        0x2u -> effectEndTimestampSeconds
        0x3u -> pulseEffectSet
        0x4u -> sleepEffectSet
        0x5u -> wakeEffectSet
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must stay before readPayload, mirroring write, which wraps with the same id before any
        // field.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable yields an OptionalValue whose tag enters attributeList only when it
        // is present and non-null, and getOrNull turns it into the property value; e.g. tag 0x0
        // carrying 300 with tag 0x1 absent gives 300, a list starting [0x0], and null for
        // defaultWakeDurationSeconds.
        val defaultSleepDurationSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x0u, "DefaultSleepDurationSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val defaultWakeDurationSeconds: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "DefaultWakeDurationSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // Same pattern with a signed Long, the one trait attribute read as signed.
        val effectEndTimestampSeconds: Long? = clusterPayload.long.getOptionalNullable(0x2u, "EffectEndTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val pulseEffectSet: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "PulseEffectSet").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val sleepEffectSet: Boolean? = clusterPayload.boolean.getOptionalNullable(0x4u, "SleepEffectSet").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val wakeEffectSet: Boolean? = clusterPayload.boolean.getOptionalNullable(0x5u, "WakeEffectSet").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global attributes are read with get or getList, without an optional wrapper, and
        // their tags are appended whatever value came back.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without being read, since the list built here replaces any attribute
        // list the payload holds; with only 0x2 and 0x4 present the result is [0x2, 0x4, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        // Decoded through LightEffectsFeature.adapter, which discards the bits, so featureMap is
        // always an empty feature set.
        val featureMap: LightEffectsFeature = clusterPayload.bitmap(LightEffectsFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must keep AttributesImpl's constructor order.
        return AttributesImpl(defaultSleepDurationSeconds, defaultWakeDurationSeconds, effectEndTimestampSeconds, pulseEffectSet, sleepEffectSet, wakeEffectSet, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation on, a trait attribute is written only when its tag is in
       * value.attributeList; with it off all six are written, null values included, and the five
       * global attributes are written in either case.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.uint.write(0x0u, value.defaultSleepDurationSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.defaultWakeDurationSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.long.write(0x2u, value.effectEndTimestampSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.pulseEffectSet)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.boolean.write(0x4u, value.sleepEffectSet)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.boolean.write(0x5u, value.wakeEffectSet)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the attribute list as held by value, even though read rebuilds the list rather
        // than taking it from the payload.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(LightEffectsFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Defaults leave every trait attribute null yet list all eleven tags in attributeList, so a
   * default instance claims every attribute through LightEffectsImpl.supports while its values
   * read null.
   */
  open class AttributesImpl(
    override val defaultSleepDurationSeconds: UInt? = null,
    override val defaultWakeDurationSeconds: UInt? = null,
    override val effectEndTimestampSeconds: Long? = null,
    override val pulseEffectSet: Boolean? = null,
    override val sleepEffectSet: Boolean? = null,
    override val wakeEffectSet: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: LightEffectsFeature = LightEffectsFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property of any Attributes, sharing the same list and featureMap instances
     * rather than cloning them.
     */
    constructor(other: Attributes) : this(other.defaultSleepDurationSeconds, other.defaultWakeDurationSeconds, other.effectEndTimestampSeconds, other.pulseEffectSet, other.sleepEffectSet, other.wakeEffectSet, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Builds a new instance with the named properties replaced; lists are passed by reference, as
     * in the copy constructor.
     */
    fun copy(
      defaultSleepDurationSeconds: UInt? = this.defaultSleepDurationSeconds,
      defaultWakeDurationSeconds: UInt? = this.defaultWakeDurationSeconds,
      effectEndTimestampSeconds: Long? = this.effectEndTimestampSeconds,
      pulseEffectSet: Boolean? = this.pulseEffectSet,
      sleepEffectSet: Boolean? = this.sleepEffectSet,
      wakeEffectSet: Boolean? = this.wakeEffectSet,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: LightEffectsFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(defaultSleepDurationSeconds, defaultWakeDurationSeconds, effectEndTimestampSeconds, pulseEffectSet, sleepEffectSet, wakeEffectSet, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the eleven properties one by
     * one, returning at the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (defaultSleepDurationSeconds != other.defaultSleepDurationSeconds) return false
      if (defaultWakeDurationSeconds != other.defaultWakeDurationSeconds) return false
      if (effectEndTimestampSeconds != other.effectEndTimestampSeconds) return false
      if (pulseEffectSet != other.pulseEffectSet) return false
      if (sleepEffectSet != other.sleepEffectSet) return false
      if (wakeEffectSet != other.wakeEffectSet) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eleven properties in the order equals checks them, so two AttributesImpl
     * equal under equals hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(defaultSleepDurationSeconds, defaultWakeDurationSeconds, effectEndTimestampSeconds, pulseEffectSet, sleepEffectSet, wakeEffectSet, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * LightEffectsImpl.toString forwards to this text when its snapshot is an AttributesImpl.
     */
    override fun toString(): String =
      "LightEffects(defaultSleepDurationSeconds=$defaultSleepDurationSeconds, defaultWakeDurationSeconds=$defaultWakeDurationSeconds, effectEndTimestampSeconds=$effectEndTimestampSeconds, pulseEffectSet=$pulseEffectSet, sleepEffectSet=$sleepEffectSet, wakeEffectSet=$wakeEffectSet, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command ids run 0x0 to 0x5 in declaration order, each scoped to the cluster id; SleepEffectSet
   * takes 0x0.
   */
  object SleepEffectSetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * One UInt field; its default of 0 applies only to direct construction, not to read, which
     * pulls tag 0x0 with get.
     */
    class Request(
      val durationSeconds: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        durationSeconds("durationSeconds", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> durationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && durationSeconds == other.durationSeconds

      override fun hashCode(): Int = listOf<Any?>(durationSeconds).hashCode()

      override fun toString(): String =
        "Request(durationSeconds=$durationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casting to UInt makes a field map without durationSeconds throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.durationSeconds] as UInt)
          }

        /**
         * Expects a payload wrapped with requestId, the same wrapping write applies, before
         * reading tag 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            durationSeconds = clusterPayload.uint.get(0x0u, "DurationSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.durationSeconds)
        }
      }
    }
  }

  /**
   * Request id 0x1; the request has no fields, so its payload is only the requestId wrapper.
   */
  object SleepEffectSetDefaultCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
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
         * The lone semicolon closes an enum with no entries, giving an empty descriptor field map.
         */
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // Every instance equals every other, and hashCode is the hash of an empty list, which is 1.
      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Unwraps and reads the payload but uses none of it, returning a fresh empty Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Request id 0x2, the only command whose request nests a struct.
   */
  object PulseEffectSetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Both fields are non-null, so a pulse always carries a Color; the default Color() has null
     * name and spectrumHsv and zero rgb and temperatureKelvin.
     */
    class Request(
      val durationSeconds: UInt = 0u,
      val color: Color = Color(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        durationSeconds("durationSeconds", 0x0u, "UInt", Type.UInt, false, false),
        color("color", 0x1u, "Color", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> durationSeconds
          0x1u -> color
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && durationSeconds == other.durationSeconds && color == other.color

      override fun hashCode(): Int = listOf<Any?>(durationSeconds, color).hashCode()

      override fun toString(): String =
        "Request(durationSeconds=$durationSeconds, color=$color)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.durationSeconds] as UInt, fields[CommandFields.color] as Color)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Passes Color.Adapter for tag 0x1 so the nested color, and through it any SpectrumHsv,
          // can be decoded; color uses get, not getNullable.
          val clusterPayload = reader.readPayload(mapOf(0x1u to Color.Adapter))
          return Request(
            durationSeconds = clusterPayload.uint.get(0x0u, "DurationSeconds"),
            color = clusterPayload.struct(Color.Adapter) { Color() }.get(0x1u, "Color"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.durationSeconds)
          // The color is written through Color.Adapter after durationSeconds, keeping tags in
          // ascending order.
          writer.struct(Color.Adapter).write(0x1u, value.color)
        }
      }
    }
  }

  /**
   * Request id 0x3, with the same one-field shape as SleepEffectSetCommand.
   */
  object WakeEffectSetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val durationSeconds: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        durationSeconds("durationSeconds", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> durationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && durationSeconds == other.durationSeconds

      override fun hashCode(): Int = listOf<Any?>(durationSeconds).hashCode()

      override fun toString(): String =
        "Request(durationSeconds=$durationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.durationSeconds] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            durationSeconds = clusterPayload.uint.get(0x0u, "DurationSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.durationSeconds)
        }
      }
    }
  }

  /**
   * Request id 0x4; as with SleepEffectSetDefaultCommand, nothing but the requestId wrapper goes
   * on the wire.
   */
  object WakeEffectSetDefaultCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      // All instances are equal, in line with the constant empty-list hash below.
      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Request id 0x5, the last command, with an empty request like the two default commands.
   */
  object StopEffectCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Reads and ignores the payload after unwrapping, so any fields a sender adds are dropped.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the requestId wrapper is written.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }
}
