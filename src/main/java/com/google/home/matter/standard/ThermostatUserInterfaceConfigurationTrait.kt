/*
 * Holds the data model of the thermostat user-interface configuration cluster, id 0x204: three
 * enums, an empty Feature bitmap, the Attributes view with its payload adapter, an immutable
 * implementation and a mutable one used for writes. Attributes.Adapter turns a cluster payload
 * into an AttributesImpl and rebuilds attributeList as it reads. MutableAttributes wraps an
 * existing Attributes and records only the fields assigned to it, and its own adapter writes just
 * those fields. The tags used in read, write and getFieldValueById must agree with the Attribute
 * enum of the trait interface.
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

/** Data model of the Matter cluster ThermostatUserInterfaceConfiguration (0x0204): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ThermostatUserInterfaceConfigurationTrait {
  /**
   * The same 0x204 value is repeated in each enum and in Feature to derive their traitId.
   */
  val id: ClusterId = ClusterId(0x204u, "ThermostatUserInterfaceConfiguration")

  /**
   * value carries the wire number of each entry, from 0x0 for NoLockout up to 0x5 for Lockout5.
   * traitId and typeName have defaults, so the entries pass only the value.
   */
  enum class KeypadLockoutEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x204u).traitId,
    override val typeName: String = "KeypadLockoutEnum",
  ) : ClusterEnum {
    NoLockout(0x0UL),
    Lockout1(0x1UL),
    Lockout2(0x2UL),
    Lockout3(0x3UL),
    Lockout4(0x4UL),
    Lockout5(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // The descriptor maps each value to its entry through entries, and adapter converts between
    // wire values and entries using values(). Both include UnknownValue.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "KeypadLockoutEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<KeypadLockoutEnum> = EnumAdapter(values())
    }
  }

  /**
   * Follows the KeypadLockoutEnum pattern with two named values: 0x0 is permitted and 0x1 is
   * denied.
   */
  enum class ScheduleProgrammingVisibilityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x204u).traitId,
    override val typeName: String = "ScheduleProgrammingVisibilityEnum",
  ) : ClusterEnum {
    ScheduleProgrammingPermitted(0x0UL),
    ScheduleProgrammingDenied(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ScheduleProgrammingVisibilityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ScheduleProgrammingVisibilityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Follows the same pattern: 0x0 is Celsius and 0x1 is Fahrenheit.
   */
  enum class TemperatureDisplayModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x204u).traitId,
    override val typeName: String = "TemperatureDisplayModeEnum",
  ) : ClusterEnum {
    Celsius(0x0UL),
    Fahrenheit(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TemperatureDisplayModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TemperatureDisplayModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Defines no bits. toRaw is always 0 and every Feature equals every other and hashes to 0, so
   * featureMap carries nothing beyond its presence.
   */
  class Feature : ClusterBitmap(ClusterId(0x204u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing yields an empty bitmap and reading ignores the incoming bits, so any bits in
          // the payload are dropped.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read-only view of all eight attributes. The three cluster attributes are nullable, while the
   * global ones are not.
   */
  interface Attributes : ClusterStruct {
    val temperatureDisplayMode: TemperatureDisplayModeEnum?
    val keypadLockout: KeypadLockoutEnum?
    val scheduleProgrammingVisibility: ScheduleProgrammingVisibilityEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThermostatUserInterfaceConfiguration.Attribute.structDescriptor

    /**
     * Maps a wire tag to its property value using the Attribute enum's tags. An unknown tag and an
     * unset nullable attribute both give null, so the result alone cannot tell them apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> temperatureDisplayMode
        0x1u -> keypadLockout
        0x2u -> scheduleProgrammingVisibility
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * unwrapPayload(id) is called before readPayload, mirroring the wrapPayload(id) call in
       * write.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // For example, if the payload holds TemperatureDisplayMode as 1 and KeypadLockout as null,
        // the result has Fahrenheit and a null keypadLockout, and only 0x0 is recorded so far.
        val temperatureDisplayMode: TemperatureDisplayModeEnum? = clusterPayload.enum(TemperatureDisplayModeEnum.adapter).getOptionalNullable(0x0u, "TemperatureDisplayMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val keypadLockout: KeypadLockoutEnum? = clusterPayload.enum(KeypadLockoutEnum.adapter).getOptionalNullable(0x1u, "KeypadLockout").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val scheduleProgrammingVisibility: ScheduleProgrammingVisibilityEnum? = clusterPayload.enum(ScheduleProgrammingVisibilityEnum.adapter).getOptionalNullable(0x2u, "ScheduleProgrammingVisibility").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList rather than the optional variants,
        // so their tags are added unconditionally once each read returns.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The incoming AttributeList is not read; tag 0xfffb is added directly. Every result
        // therefore ends with 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(temperatureDisplayMode, keypadLockout, scheduleProgrammingVisibility, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes a complete Attributes value, unlike MutableAttributes.Adapter, which writes only
       * assigned fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, each of the three cluster attributes is written,
        // null included. With it on, only tags listed in attributeList are written, so an
        // attributeList of [0x1, 0xfff8] writes keypadLockout and skips the other two.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(TemperatureDisplayModeEnum.adapter).write(0x0u, value.temperatureDisplayMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(KeypadLockoutEnum.adapter).write(0x1u, value.keypadLockout)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(ScheduleProgrammingVisibilityEnum.adapter).write(0x2u, value.scheduleProgrammingVisibility)
        }
        // The global attributes are written unconditionally, including attributeList itself under
        // tag 0xfffb.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults give null cluster attributes, empty command lists and revision 0. The default
   * attributeList names all eight tags, so supports answers true for every attribute of a default
   * instance.
   */
  open class AttributesImpl(
    override val temperatureDisplayMode: TemperatureDisplayModeEnum? = null,
    override val keypadLockout: KeypadLockoutEnum? = null,
    override val scheduleProgrammingVisibility: ScheduleProgrammingVisibilityEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each field from another Attributes; the list references are passed through as they
     * are.
     */
    constructor(other: Attributes) : this(other.temperatureDisplayMode, other.keypadLockout, other.scheduleProgrammingVisibility, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Omitted arguments keep this instance's values.
     */
    fun copy(
      temperatureDisplayMode: TemperatureDisplayModeEnum? = this.temperatureDisplayMode,
      keypadLockout: KeypadLockoutEnum? = this.keypadLockout,
      scheduleProgrammingVisibility: ScheduleProgrammingVisibilityEnum? = this.scheduleProgrammingVisibility,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(temperatureDisplayMode, keypadLockout, scheduleProgrammingVisibility, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares field by field, stopping at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (temperatureDisplayMode != other.temperatureDisplayMode) return false
      if (keypadLockout != other.keypadLockout) return false
      if (scheduleProgrammingVisibility != other.scheduleProgrammingVisibility) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(temperatureDisplayMode, keypadLockout, scheduleProgrammingVisibility, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ThermostatUserInterfaceConfiguration(temperatureDisplayMode=$temperatureDisplayMode, keypadLockout=$keypadLockout, scheduleProgrammingVisibility=$scheduleProgrammingVisibility, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Each setter stores into an underscore field, while the getter falls back to the value copied
   * from the source. Assigning null therefore restores the source value instead of clearing it,
   * and the Adapter cannot tell such a field from an untouched one.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _temperatureDisplayMode: TemperatureDisplayModeEnum? = null
    override var temperatureDisplayMode: TemperatureDisplayModeEnum?
      get() = _temperatureDisplayMode ?: super.temperatureDisplayMode
      set(value) {
        _temperatureDisplayMode = value
      }

    internal var _keypadLockout: KeypadLockoutEnum? = null
    override var keypadLockout: KeypadLockoutEnum?
      get() = _keypadLockout ?: super.keypadLockout
      set(value) {
        _keypadLockout = value
      }

    internal var _scheduleProgrammingVisibility: ScheduleProgrammingVisibilityEnum? = null
    override var scheduleProgrammingVisibility: ScheduleProgrammingVisibilityEnum?
      get() = _scheduleProgrammingVisibility ?: super.scheduleProgrammingVisibility
      set(value) {
        _scheduleProgrammingVisibility = value
      }

    /**
     * The other object must also be a MutableAttributes; the field comparison is inherited.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ThermostatUserInterfaceConfiguration.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes and wraps it, so the result starts with no assigned fields.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Only non-null underscore fields are written, and the global attributes never are. For
        // example, after only keypadLockout is set to Lockout2, the payload holds tag 0x1 alone.
        value._temperatureDisplayMode?.let { writer.enum(TemperatureDisplayModeEnum.adapter).write(0x0u, it) }
        value._keypadLockout?.let { writer.enum(KeypadLockoutEnum.adapter).write(0x1u, it) }
        value._scheduleProgrammingVisibility?.let { writer.enum(ScheduleProgrammingVisibilityEnum.adapter).write(0x2u, it) }
      }
    }
  }
}
