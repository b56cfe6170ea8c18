/*
 * Holds the data model of the ElectricalGridConditions cluster and the adapters that move it to
 * and from cluster payloads. Attributes.Adapter unwraps a payload, decodes each attribute,
 * rebuilds attributeList from what was present and returns an AttributesImpl. Its write side emits
 * the attributes, skipping optional ones absent from attributeList when strict validation is on.
 * MutableAttributes lays a locally set localGenerationAvailable over a snapshot, and its adapter
 * writes only that value. ElectricalGridConditionsStruct serves currentConditions,
 * forecastConditions and the CurrentConditionsChanged event alike. Every read unwraps with the
 * relevant id before reading fields, and every write wraps first.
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

/** Data model of the Matter cluster ElectricalGridConditions (0x00a0): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ElectricalGridConditionsTrait {
  /**
   * This cluster id wraps and unwraps attribute payloads and scopes the event id below.
   */
  val id: ClusterId = ClusterId(0xa0u, "ElectricalGridConditions")

  /**
   * value is the number carried on the wire. traitId defaults to the trait id derived from the
   * same cluster number, 0xa0.
   */
  enum class ThreeLevelEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0xa0u).traitId,
    override val typeName: String = "ThreeLevelEnum",
  ) : ClusterEnum {
    Low(0x0UL),
    Medium(0x1UL),
    High(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ThreeLevelEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is built from every entry, so it converts between wire numbers and entries for
       * ThreeLevelEnum fields in the struct adapter.
       */
      val adapter: EnumAdapter<ThreeLevelEnum> = EnumAdapter(values())
    }
  }

  /**
   * The feature bitmap holds a single flag, forecasting, which defaults to off.
   */
  data class Feature(
    val forecasting: Boolean = false,
  ) : ClusterBitmap(ClusterId(0xa0u).traitId, "Feature") {
    /**
     * The conversion goes through the adapter. With forecasting true, the flag keyed 0x1 is set
     * before Bitmap.toRaw turns it into a number; with forecasting false, that key stays clear.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.forecasting)
            }

          // This reads the same 0x1 key that toRaw sets, so converting a Feature to a Bitmap and
          // back preserves the flag.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The descriptor names the same 0x1 key the adapter uses, so a new flag has to be added
          // in both places.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Forecasting"))
        }
    }
  }

  /**
   * All fields except periodEnd default to a concrete value. The readers below use this
   * no-argument instance as the struct fallback they pass to clusterPayload.struct.
   */
  class ElectricalGridConditionsStruct(
    val periodStart: UInt = 0u,
    val periodEnd: UInt? = null,
    val gridCarbonIntensity: Short = 0,
    val gridCarbonLevel: ThreeLevelEnum = ThreeLevelEnum.Low,
    val localCarbonIntensity: Short = 0,
    val localCarbonLevel: ThreeLevelEnum = ThreeLevelEnum.Low,
  ) : ClusterStruct {
    /**
     * These tags must agree with getFieldValueById, read and write, which all use 0x0 through 0x5
     * in the same order.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      periodStart("periodStart", 0x0u, "UInt", Type.UInt, false, false),
      /**
       * periodEnd is the only field of the struct that may be null.
       */
      periodEnd("periodEnd", 0x1u, "UInt", Type.UInt, false, true),
      gridCarbonIntensity("gridCarbonIntensity", 0x2u, "Short", Type.Short, false, false),
      gridCarbonLevel("gridCarbonLevel", 0x3u, "ThreeLevelEnum", Type.Enum, false, false),
      localCarbonIntensity("localCarbonIntensity", 0x4u, "Short", Type.Short, false, false),
      localCarbonLevel("localCarbonLevel", 0x5u, "ThreeLevelEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * An unknown tag returns null, which cannot be told apart from a null periodEnd at tag 0x1.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> periodStart
        0x1u -> periodEnd
        0x2u -> gridCarbonIntensity
        0x3u -> gridCarbonLevel
        0x4u -> localCarbonIntensity
        0x5u -> localCarbonLevel
        else -> null
      }

    /**
     * This is a plain class, so equality is spelled out and compares all six fields, including
     * enum levels by identity.
     */
    override fun equals(other: Any?): Boolean =
      other is ElectricalGridConditionsStruct && periodStart == other.periodStart && periodEnd == other.periodEnd && gridCarbonIntensity == other.gridCarbonIntensity && gridCarbonLevel == other.gridCarbonLevel && localCarbonIntensity == other.localCarbonIntensity && localCarbonLevel == other.localCarbonLevel

    /**
     * Hashing the same six values in a list keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = listOf<Any?>(periodStart, periodEnd, gridCarbonIntensity, gridCarbonLevel, localCarbonIntensity, localCarbonLevel).hashCode()

    override fun toString(): String =
      "ElectricalGridConditionsStruct(periodStart=$periodStart, periodEnd=$periodEnd, gridCarbonIntensity=$gridCarbonIntensity, gridCarbonLevel=$gridCarbonLevel, localCarbonIntensity=$localCarbonIntensity, localCarbonLevel=$localCarbonLevel)"

    companion object Adapter : StructAdapter<ElectricalGridConditionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every cast except periodEnd is non-nullable, so a missing or wrongly typed required
          // field makes toStruct throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ElectricalGridConditionsStruct(fields[StructFields.periodStart] as UInt, fields[StructFields.periodEnd] as UInt?, fields[StructFields.gridCarbonIntensity] as Short, fields[StructFields.gridCarbonLevel] as ThreeLevelEnum, fields[StructFields.localCarbonIntensity] as Short, fields[StructFields.localCarbonLevel] as ThreeLevelEnum)
        }

      /**
       * The payload is read without nested adapters, since every field here is a scalar or enum.
       * periodEnd is the only field read with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): ElectricalGridConditionsStruct {
        val clusterPayload = reader.readPayload()
        return ElectricalGridConditionsStruct(
          periodStart = clusterPayload.uint.get(0x0u, "PeriodStart"),
          periodEnd = clusterPayload.uint.getNullable(0x1u, "PeriodEnd"),
          gridCarbonIntensity = clusterPayload.short.get(0x2u, "GridCarbonIntensity"),
          gridCarbonLevel = clusterPayload.enum(ThreeLevelEnum.adapter).get(0x3u, "GridCarbonLevel"),
          localCarbonIntensity = clusterPayload.short.get(0x4u, "LocalCarbonIntensity"),
          localCarbonLevel = clusterPayload.enum(ThreeLevelEnum.adapter).get(0x5u, "LocalCarbonLevel"),
        )
      }

      /**
       * The fields are written in tag order 0x0 to 0x5, the same tags that read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: ElectricalGridConditionsStruct) {
        writer.uint.write(0x0u, value.periodStart)
        writer.uint.write(0x1u, value.periodEnd)
        writer.short.write(0x2u, value.gridCarbonIntensity)
        writer.enum(ThreeLevelEnum.adapter).write(0x3u, value.gridCarbonLevel)
        writer.short.write(0x4u, value.localCarbonIntensity)
        writer.enum(ThreeLevelEnum.adapter).write(0x5u, value.localCarbonLevel)
      }
    }
  }

  /**
   * The first three attributes are nullable, while the global ones from 0xfff8 on always hold a
   * value.
   */
  interface Attributes : ClusterStruct {
    val localGenerationAvailable: Boolean?
    val currentConditions: ElectricalGridConditionsStruct?
    val forecastConditions: List<ElectricalGridConditionsStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalGridConditions.Attribute.structDescriptor

    /**
     * These tags mirror the Attribute enum; any other tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> localGenerationAvailable
        0x1u -> currentConditions
        0x2u -> forecastConditions
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be unwrapped with the cluster id before its fields can be read.
        reader.unwrapPayload(id)
        // The nested adapters for tags 0x1 and 0x2 let the reader decode the struct-valued
        // attributes.
        val clusterPayload = reader.readPayload(mapOf(0x1u to ElectricalGridConditionsStruct.Adapter, 0x2u to ElectricalGridConditionsStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Tag 0x0 is listed whenever it is present, even with a null value, because isPresent is
        // checked rather than the value.
        val localGenerationAvailable: Boolean? = clusterPayload.boolean.getOptionalNullable(0x0u, "LocalGenerationAvailable").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentConditions: ElectricalGridConditionsStruct? = clusterPayload.struct(ElectricalGridConditionsStruct.Adapter) { ElectricalGridConditionsStruct() }.getOptionalNullable(0x1u, "CurrentConditions").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val forecastConditions: List<ElectricalGridConditionsStruct>? = clusterPayload.struct(ElectricalGridConditionsStruct.Adapter) { ElectricalGridConditionsStruct() }.getOptionalNullableList(0x2u, "ForecastConditions").let {
          // Unlike tags 0x0 and 0x1, the forecast list is listed only when it is present and
          // non-null. A null forecastConditions therefore leaves 0x2 out, while a null
          // currentConditions still adds 0x1.
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The global attributes are read as required values, and their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // No attribute list is read from the payload; the list is always the rebuilt one. For
        // example, a payload holding only the globals plus localGenerationAvailable gives [0x0,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(localGenerationAvailable, currentConditions, forecastConditions, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation on, an optional attribute is written only if its tag is in
        // attributeList. With it off, all three are written, null values included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.boolean.write(0x0u, value.localGenerationAvailable)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(ElectricalGridConditionsStruct.Adapter).write(0x1u, value.currentConditions)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(ElectricalGridConditionsStruct.Adapter).writeList(0x2u, value.forecastConditions)
        }
        // The global attributes are written unconditionally, whatever attributeList contains.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all eight tags, so an instance built with defaults passes the
   * strict-validation check for every optional attribute.
   */
  open class AttributesImpl(
    override val localGenerationAvailable: Boolean? = null,
    override val currentConditions: ElectricalGridConditionsStruct? = null,
    override val forecastConditions: List<ElectricalGridConditionsStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * This constructor takes each property from other through its getters. MutableAttributes uses
     * it to snapshot the attributes it starts from.
     */
    constructor(other: Attributes) : this(other.localGenerationAvailable, other.currentConditions, other.forecastConditions, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * A copy is always a plain AttributesImpl. Called on a MutableAttributes, it takes
     * localGenerationAvailable through the overriding getter, so the copy holds the effective
     * value.
     */
    fun copy(
      localGenerationAvailable: Boolean? = this.localGenerationAvailable,
      currentConditions: ElectricalGridConditionsStruct? = this.currentConditions,
      forecastConditions: List<ElectricalGridConditionsStruct>? = this.forecastConditions,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(localGenerationAvailable, currentConditions, forecastConditions, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * This accepts any Attributes implementation and compares through the properties, so the
     * values seen through overridden getters take part.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (localGenerationAvailable != other.localGenerationAvailable) return false
      if (currentConditions != other.currentConditions) return false
      if (forecastConditions != other.forecastConditions) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(localGenerationAvailable, currentConditions, forecastConditions, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ElectricalGridConditions(localGenerationAvailable=$localGenerationAvailable, currentConditions=$currentConditions, forecastConditions=$forecastConditions, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * null means no local value has been set. The field is internal so the adapter's write can
     * tell set values from inherited ones.
     */
    internal var _localGenerationAvailable: Boolean? = null
    /**
     * Setting null cannot force the attribute to null; the getter then falls back to the snapshot.
     * For example, with a snapshot of true, setting false reads false, and setting null afterwards
     * reads true again.
     */
    override var localGenerationAvailable: Boolean?
      get() = _localGenerationAvailable ?: super.localGenerationAvailable
      set(value) {
        _localGenerationAvailable = value
      }

    /**
     * Comparison runs on effective values through super, but only against another
     * MutableAttributes.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ElectricalGridConditions.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * A freshly read instance has no local value set, so every getter returns the decoded value.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // The payload is wrapped with the cluster id first, like the full attribute writer. If
        // nothing was set, only the wrapper is written.
        writer.wrapPayload(id)
        value._localGenerationAvailable?.let { writer.boolean.write(0x0u, it) }
      }
    }
  }

  /**
   * This is the payload of the CurrentConditionsChanged event, with its single field at tag 0x0.
   */
  interface CurrentConditionsChanged : ClusterStruct {
    val currentConditions: ElectricalGridConditionsStruct?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalGridConditions.CurrentConditionsChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentConditions
        else -> null
      }
  }

  /**
   * Equality compares against any CurrentConditionsChanged implementation by its one field.
   */
  class CurrentConditionsChangedImpl(
    override val currentConditions: ElectricalGridConditionsStruct? = null,
  ) : CurrentConditionsChanged {
    override fun equals(other: Any?): Boolean =
      other is CurrentConditionsChanged && currentConditions == other.currentConditions

    override fun hashCode(): Int = listOf<Any?>(currentConditions).hashCode()

    override fun toString(): String = "CurrentConditionsChanged(currentConditions=$currentConditions)"

    companion object Adapter : StructAdapter<CurrentConditionsChanged> {
      /**
       * This event is number 0x0, scoped to the cluster id.
       */
      val id: ScopedEventId = ScopedEventId(ElectricalGridConditionsTrait.id, 0x0u)

      /**
       * The payload is unwrapped with the event id and read with the struct adapter for tag 0x0.
       * The value is read with getNullable, so a null current condition is accepted.
       */
      override fun read(reader: ClusterPayloadReader): CurrentConditionsChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to ElectricalGridConditionsStruct.Adapter))
        return CurrentConditionsChangedImpl(
          currentConditions = clusterPayload.struct(ElectricalGridConditionsStruct.Adapter) { ElectricalGridConditionsStruct() }.getNullable(0x0u, "CurrentConditions"),
        )
      }

      /**
       * Writing mirrors read: it wraps with the event id, then writes the struct at tag 0x0.
       */
      override fun write(writer: ClusterPayloadWriter, value: CurrentConditionsChanged) {
        writer.wrapPayload(id)
        writer.struct(ElectricalGridConditionsStruct.Adapter).write(0x0u, value.currentConditions)
      }
    }
  }
}
