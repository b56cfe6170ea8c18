/*
 * Models the Matter cluster with ID 0x042e as a Kotlin object made of a read-only Attributes view,
 * its AttributesImpl value class, a Feature bitmap and three cluster enums. Attributes.Adapter
 * moves data between these types and the cluster payload. read unwraps the payload, reads each
 * tagged field and rebuilds attributeList from the fields it found. write wraps the payload and
 * emits the fields back, filtered by that list when the writer validates strictly. Feature and the
 * enums each carry their own adapter and descriptor, which read and write reach through
 * struct.bitmap and struct.enum.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

public object TotalVolatileOrganicCompoundsConcentrationMeasurementTrait {

  /**
   * Built from the numeric cluster ID and a name. Feature and the enums each build their own
   * ClusterId from the same 0x042e to obtain traitId, so all of them share that number.
   */
  private val clusterId = ClusterId(0x042e, "TotalVolatileOrganicCompoundsConcentrationMeasurement")

  /**
   * The only public route to clusterId; the Adapter passes it to unwrapPayload and wrapPayload.
   */
  val id: ClusterId
    get() = clusterId

  /**
   * Read-only view of the cluster's attributes. The eleven cluster-specific ones are nullable, and
   * the five global ones (the two command lists, attributeList, featureMap and clusterRevision)
   * are not.
   */
  interface Attributes : ClusterStruct {

    companion object {

      @JvmField
      val adapter: Adapter = Adapter.instance
    }

    /**
     * Returns the struct descriptor held by
     * TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute, whose tags
     * getFieldValueById matches against.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag ->
          peakMeasuredValueWindow
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.averageMeasuredValue.tag ->
          averageMeasuredValue
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag ->
          averageMeasuredValueWindow
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.generatedCommandList.tag ->
          generatedCommandList
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.acceptedCommandList.tag ->
          acceptedCommandList
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
        TotalVolatileOrganicCompoundsConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /**
     * Optional attributes: after read, each is null when its field was missing from the payload or
     * was present with a null value.
     */
    val measuredValue: Float?

    val minMeasuredValue: Float?

    val maxMeasuredValue: Float?

    val peakMeasuredValue: Float?

    val peakMeasuredValueWindow: UInt?

    val averageMeasuredValue: Float?

    val averageMeasuredValueWindow: UInt?

    val uncertainty: Float?

    val measurementUnit: MeasurementUnitEnum?

    val measurementMedium: MeasurementMediumEnum?

    val levelValue: LevelValueEnum?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    /**
     * IDs of the attributes this instance holds. After read it lists the IDs actually found rather
     * than the list carried in the payload. Under strict validation, write emits only the optional
     * fields named here.
     */
    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    /**
     * Codec between the payload reader and writer and Attributes. It holds no state, and the
     * private constructor leaves the companion's instance as the only object.
     */
    class Adapter private constructor() : StructAdapter<Attributes> {

      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so that the reader is positioned on this cluster's payload,
        // identified by id.
        reader.unwrapPayload(TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.id)
        val struct = reader.readPayload()
        // Collects the ID of each field as it is read and becomes attributeList, so its order
        // follows the read order below and not the order in the payload.
        val attributeBuilder = mutableListOf<UInt>()
        // getOptionalNullable keeps a missing field apart from one present with null. For tags
        // 0x0000 to 0x0003 and 0x0005, the ID is recorded whenever the field is present, even when
        // its value is null.
        val measuredValueOpt =
          struct.float.getOptionalNullable(0x0000u, "MeasuredValue")
        if (measuredValueOpt.isPresent) {
          attributeBuilder.add(0x0000u)
        }
        // orNull folds "absent" and "present but null" into the same null value.
        val measuredValue = measuredValueOpt.orNull
        val minMeasuredValueOpt =
          struct.float.getOptionalNullable(0x0001u, "MinMeasuredValue")
        if (minMeasuredValueOpt.isPresent) {
          attributeBuilder.add(0x0001u)
        }
        val minMeasuredValue = minMeasuredValueOpt.orNull
        val maxMeasuredValueOpt =
          struct.float.getOptionalNullable(0x0002u, "MaxMeasuredValue")
        if (maxMeasuredValueOpt.isPresent) {
          attributeBuilder.add(0x0002u)
        }
        val maxMeasuredValue = maxMeasuredValueOpt.orNull
        val peakMeasuredValueOpt =
          struct.float.getOptionalNullable(0x0003u, "PeakMeasuredValue")
        if (peakMeasuredValueOpt.isPresent) {
          attributeBuilder.add(0x0003u)
        }
        val peakMeasuredValue = peakMeasuredValueOpt.orNull
        val peakMeasuredValueWindowOpt =
          struct.uint.getOptionalNullable(
            0x0004u,
            "PeakMeasuredValueWindow",
          )
        // For this tag the ID is recorded only when the field is present and non-null; tags 0x0006
        // to 0x000a below apply the same test.
        if (peakMeasuredValueWindowOpt.isPresent && peakMeasuredValueWindowOpt.value != null) {
          attributeBuilder.add(0x0004u)
        }
        val peakMeasuredValueWindow = peakMeasuredValueWindowOpt.orNull
        val averageMeasuredValueOpt =
          struct.float.getOptionalNullable(
            0x0005u,
            "AverageMeasuredValue",
          )
        if (averageMeasuredValueOpt.isPresent) {
          attributeBuilder.add(0x0005u)
        }
        val averageMeasuredValue = averageMeasuredValueOpt.orNull
        val averageMeasuredValueWindowOpt =
          struct.uint.getOptionalNullable(
            0x0006u,
            "AverageMeasuredValueWindow",
          )
        if (
          averageMeasuredValueWindowOpt.isPresent && averageMeasuredValueWindowOpt.value != null
        ) {
          attributeBuilder.add(0x0006u)
        }
        val averageMeasuredValueWindow = averageMeasuredValueWindowOpt.orNull
        val uncertaintyOpt =
          struct.float.getOptionalNullable(0x0007u, "Uncertainty")
        if (uncertaintyOpt.isPresent && uncertaintyOpt.value != null) {
          attributeBuilder.add(0x0007u)
        }
        val uncertainty = uncertaintyOpt.orNull
        // Enum fields are decoded through each enum's own adapter, chosen by struct.enum.
        val measurementUnitOpt =
          struct.enum(MeasurementUnitEnum.adapter)
            .getOptionalNullable(0x0008u, "MeasurementUnit")
        if (measurementUnitOpt.isPresent && measurementUnitOpt.value != null) {
          attributeBuilder.add(0x0008u)
        }
        val measurementUnit = measurementUnitOpt.orNull
        val measurementMediumOpt =
          struct.enum(MeasurementMediumEnum.adapter)
            .getOptionalNullable(0x0009u, "MeasurementMedium")
        if (measurementMediumOpt.isPresent && measurementMediumOpt.value != null) {
          attributeBuilder.add(0x0009u)
        }
        val measurementMedium = measurementMediumOpt.orNull
        val levelValueOpt =
          struct.enum(LevelValueEnum.adapter)
            .getOptionalNullable(0x000au, "LevelValue")
        if (levelValueOpt.isPresent && levelValueOpt.value != null) {
          attributeBuilder.add(0x000au)
        }
        val levelValue = levelValueOpt.orNull
        // Global fields use getList and get rather than optional reads, and their IDs are always
        // appended whatever the payload holds.
        val generatedCommandList =
          struct.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeBuilder.add(0xfff8u)
        val acceptedCommandList =
          struct.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeBuilder.add(0xfff9u)
        // 0xfffb is the attribute list itself. It is not read from the payload, because
        // attributeBuilder becomes the stored list, but its own ID is appended so the result names
        // it.
        attributeBuilder.add(0xfffbu)
        // The feature bitmap is decoded into a Feature by Feature.adapter.toRuntime through
        // struct.bitmap.
        val featureMap =
          struct.bitmap(Feature.adapter)
            .get(0xfffcu, "FeatureMap")
        attributeBuilder.add(0xfffcu)
        val clusterRevision =
          struct.ushort.get(0xfffdu, "ClusterRevision")
        attributeBuilder.add(0xfffdu)
        // Example: a payload carrying MeasuredValue = 12.5 and only the mandatory fields yields
        // measuredValue 12.5 with every other optional value null. Its attributeList is [0x0000,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        return AttributesImpl(
          measuredValue = measuredValue,
          minMeasuredValue = minMeasuredValue,
          maxMeasuredValue = maxMeasuredValue,
          peakMeasuredValue = peakMeasuredValue,
          peakMeasuredValueWindow = peakMeasuredValueWindow,
          averageMeasuredValue = averageMeasuredValue,
          averageMeasuredValueWindow = averageMeasuredValueWindow,
          uncertainty = uncertainty,
          measurementUnit = measurementUnit,
          measurementMedium = measurementMedium,
          levelValue = levelValue,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = attributeBuilder,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      /**
       * Writes the fields in the same tag order that read uses. With strictOperationValidation
       * false, every optional field is written, null ones included. With it true, only the fields
       * whose ID is in value.attributeList are written. The five global fields are written in both
       * modes.
       */
      override fun write(
        writer: ClusterPayloadWriter,
        value: Attributes,
      ) {
        // Must come before the field writes so that they land inside this cluster's payload.
        writer.wrapPayload(TotalVolatileOrganicCompoundsConcentrationMeasurementTrait.id)
        // Example: under strict validation, an instance whose attributeList is [0x0000, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes tag 0x0000 and skips 0x0001 to 0x000a. A read
        // followed by a write therefore keeps the same set of optional fields.
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0000u)) {
          writer.float.write(0x0000u, value.measuredValue)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0001u)) {
          writer.float.write(0x0001u, value.minMeasuredValue)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0002u)) {
          writer.float.write(0x0002u, value.maxMeasuredValue)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0003u)) {
          writer.float.write(0x0003u, value.peakMeasuredValue)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0004u)) {
          writer.uint.write(0x0004u, value.peakMeasuredValueWindow)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0005u)) {
          writer.float.write(0x0005u, value.averageMeasuredValue)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0006u)) {
          writer.uint.write(0x0006u, value.averageMeasuredValueWindow)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0007u)) {
          writer.float.write(0x0007u, value.uncertainty)
        }
        // Enum values go out through the same per-enum adapters that read uses.
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0008u)) {
          writer.enum(MeasurementUnitEnum.adapter)
            .write(0x0008u, value.measurementUnit)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x0009u)) {
          writer.enum(MeasurementMediumEnum.adapter)
            .write(0x0009u, value.measurementMedium)
        }
        if (writer.strictOperationValidation == false || value.attributeList.contains(0x000au)) {
          writer.enum(LevelValueEnum.adapter).write(0x000au, value.levelValue)
        }
        // Global lists are written without any check against attributeList.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList goes out as field 0xfffb, so the list that read rebuilt is the list
        // written back.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter)
          .write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }

      companion object {

        /**
         * The single Adapter, shared by Attributes.adapter and AttributesImpl.adapter.
         */
        val instance: Adapter = Adapter()
      }
    }
  }

  /**
   * Immutable holder implementing Attributes. Optional attributes default to null, the command
   * lists to empty, featureMap to no features and clusterRevision to 0. attributeList defaults to
   * all 16 IDs, so a default instance written under strict validation still emits every optional
   * field, each as null.
   */
  open class AttributesImpl(
    override val measuredValue: Float? = null,
    override val minMeasuredValue: Float? = null,
    override val maxMeasuredValue: Float? = null,
    override val peakMeasuredValue: Float? = null,
    override val peakMeasuredValueWindow: UInt? = null,
    override val averageMeasuredValue: Float? = null,
    override val averageMeasuredValueWindow: UInt? = null,
    override val uncertainty: Float? = null,
    override val measurementUnit: MeasurementUnitEnum? = null,
    override val measurementMedium: MeasurementMediumEnum? = null,
    override val levelValue: LevelValueEnum? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> =
      listOf(
        0x0000u,
        0x0001u,
        0x0002u,
        0x0003u,
        0x0004u,
        0x0005u,
        0x0006u,
        0x0007u,
        0x0008u,
        0x0009u,
        0x000au,
        0xfff8u,
        0xfff9u,
        0xfffbu,
        0xfffcu,
        0xfffdu,
      ),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {

    companion object {

      /**
       * Alias of Attributes.adapter, so both names reach the one Adapter.instance.
       */
      val adapter: Attributes.Adapter = Attributes.adapter
    }

    /**
     * Builds an AttributesImpl from any Attributes implementation, field by field, taking its
     * attributeList as it stands.
     */
    constructor(other: Attributes) : this(
      measuredValue = other.measuredValue,
      minMeasuredValue = other.minMeasuredValue,
      maxMeasuredValue = other.maxMeasuredValue,
      peakMeasuredValue = other.peakMeasuredValue,
      peakMeasuredValueWindow = other.peakMeasuredValueWindow,
      averageMeasuredValue = other.averageMeasuredValue,
      averageMeasuredValueWindow = other.averageMeasuredValueWindow,
      uncertainty = other.uncertainty,
      measurementUnit = other.measurementUnit,
      measurementMedium = other.measurementMedium,
      levelValue = other.levelValue,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    /**
     * Works like a data class copy with named arguments. attributeList is taken as given and is
     * not recomputed. If a value is set whose ID is missing from that list, a strict write leaves
     * the value out unless an updated attributeList is passed as well.
     */
    fun copy(
      measuredValue: Float? = this.measuredValue,
      minMeasuredValue: Float? = this.minMeasuredValue,
      maxMeasuredValue: Float? = this.maxMeasuredValue,
      peakMeasuredValue: Float? = this.peakMeasuredValue,
      peakMeasuredValueWindow: UInt? = this.peakMeasuredValueWindow,
      averageMeasuredValue: Float? = this.averageMeasuredValue,
      averageMeasuredValueWindow: UInt? = this.averageMeasuredValueWindow,
      uncertainty: Float? = this.uncertainty,
      measurementUnit: MeasurementUnitEnum? = this.measurementUnit,
      measurementMedium: MeasurementMediumEnum? = this.measurementMedium,
      levelValue: LevelValueEnum? = this.levelValue,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl {
      return AttributesImpl(
        measuredValue,
        minMeasuredValue,
        maxMeasuredValue,
        peakMeasuredValue,
        peakMeasuredValueWindow,
        averageMeasuredValue,
        averageMeasuredValueWindow,
        uncertainty,
        measurementUnit,
        measurementMedium,
        levelValue,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )
    }

    // Equal to any Attributes implementation holding the same values.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      // Fields are compared in declaration order, and the first difference returns false.
      if (measuredValue != other.measuredValue) return false
      if (minMeasuredValue != other.minMeasuredValue) return false
      if (maxMeasuredValue != other.maxMeasuredValue) return false
      if (peakMeasuredValue != other.peakMeasuredValue) return false
      if (peakMeasuredValueWindow != other.peakMeasuredValueWindow) return false
      if (averageMeasuredValue != other.averageMeasuredValue) return false
      if (averageMeasuredValueWindow != other.averageMeasuredValueWindow) return false
      if (uncertainty != other.uncertainty) return false
      if (measurementUnit != other.measurementUnit) return false
      if (measurementMedium != other.measurementMedium) return false
      if (levelValue != other.levelValue) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      // List equality counts order, so [0x0000u, 0x0001u] and [0x0001u, 0x0000u] make two
      // instances unequal.
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      // Folds the same sixteen fields that equals compares, each with multiplier 31 and starting
      // from 1; a null field adds 0. Equal AttributesImpl instances therefore hash alike.
      var result = 1
      result = 31 * result + (measuredValue?.hashCode() ?: 0)
      result = 31 * result + (minMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (maxMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (peakMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (peakMeasuredValueWindow?.hashCode() ?: 0)
      result = 31 * result + (averageMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (averageMeasuredValueWindow?.hashCode() ?: 0)
      result = 31 * result + (uncertainty?.hashCode() ?: 0)
      result = 31 * result + (measurementUnit?.hashCode() ?: 0)
      result = 31 * result + (measurementMedium?.hashCode() ?: 0)
      result = 31 * result + (levelValue?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String {
      // Labels the output with the cluster name without the Trait suffix and prints every field,
      // including attributeList and featureMap.
      return "TotalVolatileOrganicCompoundsConcentrationMeasurement(measuredValue=$measuredValue" +
        ", minMeasuredValue=$minMeasuredValue" +
        ", maxMeasuredValue=$maxMeasuredValue" +
        ", peakMeasuredValue=$peakMeasuredValue" +
        ", peakMeasuredValueWindow=$peakMeasuredValueWindow" +
        ", averageMeasuredValue=$averageMeasuredValue" +
        ", averageMeasuredValueWindow=$averageMeasuredValueWindow" +
        ", uncertainty=$uncertainty" +
        ", measurementUnit=$measurementUnit" +
        ", measurementMedium=$measurementMedium" +
        ", levelValue=$levelValue" +
        ", generatedCommandList=$generatedCommandList" +
        ", acceptedCommandList=$acceptedCommandList" +
        ", attributeList=$attributeList" +
        ", featureMap=$featureMap" +
        ", clusterRevision=$clusterRevision)"
    }
  }

  /**
   * The cluster's feature flags as booleans. Each one maps to the bit named by one
   * MeasurementAndLevelFeatures entry, and all default to false. traitId comes from the same
   * cluster number 0x042e.
   */
  data class Feature(
    val numericMeasurement: Boolean = false,
    val levelIndication: Boolean = false,
    val mediumLevel: Boolean = false,
    val criticalLevel: Boolean = false,
    val peakMeasurement: Boolean = false,
    val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x042e).traitId, "Feature") {

    /**
     * Converts through the companion adapter to a Bitmap and then to its raw ULong.
     */
    override fun toRaw(): ULong {
      return Bitmap.toRaw(adapter.toRaw(this))
    }

    companion object {

      /**
       * toRaw and toRuntime use the same six MeasurementAndLevelFeatures entries, so a Feature
       * survives a round trip. toRuntime reads only those six bits, so any other bit in a decoded
       * bitmap is not kept.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {

          override fun toRaw(value: Feature): Bitmap {
            val result = MutableBitmap()
            result.set(MeasurementAndLevelFeatures.NumericMeasurement.value, value.numericMeasurement)
            result.set(MeasurementAndLevelFeatures.LevelIndication.value, value.levelIndication)
            result.set(MeasurementAndLevelFeatures.MediumLevel.value, value.mediumLevel)
            result.set(MeasurementAndLevelFeatures.CriticalLevel.value, value.criticalLevel)
            result.set(MeasurementAndLevelFeatures.PeakMeasurement.value, value.peakMeasurement)
            result.set(MeasurementAndLevelFeatures.AverageMeasurement.value, value.averageMeasurement)
            return result
          }

          override fun toRuntime(value: Bitmap): Feature {
            return Feature(
              numericMeasurement =
                value.get(MeasurementAndLevelFeatures.NumericMeasurement.value),
              levelIndication = value.get(MeasurementAndLevelFeatures.LevelIndication.value),
              mediumLevel = value.get(MeasurementAndLevelFeatures.MediumLevel.value),
              criticalLevel = value.get(MeasurementAndLevelFeatures.CriticalLevel.value),
              peakMeasurement = value.get(MeasurementAndLevelFeatures.PeakMeasurement.value),
              averageMeasurement =
                value.get(MeasurementAndLevelFeatures.AverageMeasurement.value),
            )
          }
        }

      /**
       * Names the bits for generic inspection, built from every MeasurementAndLevelFeatures entry
       * and not only the six that Feature uses.
       */
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {

          override val name: String = "Feature"

          override val values: Map<ULong, EnumEntry> =
            MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
        }
    }
  }

  /**
   * Level reported by the cluster. The listed wire values run from 0 to 4, and UnknownValue sits
   * apart at ULong.MAX_VALUE. traitId and typeName default to this cluster and this enum.
   */
  enum class LevelValueEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x042e).traitId,
    override val typeName: String = "LevelValueEnum",
  ) : ClusterEnum {

    Unknown(0x0u),
    Low(0x1u),
    Medium(0x2u),
    High(0x3u),
    Critical(0x4u),
    UnknownValue(ULong.MAX_VALUE);

    /**
     * Delegates to DescriptionHelper with this entry and the type name passed through
     * upperCamelToSnakeUpper.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())
    }

    companion object {

      /**
       * Built from values(), so UnknownValue is among the entries this adapter holds.
       */
      val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(values())

      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {

          override val name: String = "LevelValueEnum"

          override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
        }
    }
  }

  /**
   * Medium in which the measurement is taken. It has three listed values, 0 to 2, plus
   * UnknownValue at ULong.MAX_VALUE.
   */
  enum class MeasurementMediumEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x042e).traitId,
    override val typeName: String = "MeasurementMediumEnum",
  ) : ClusterEnum {
    Air(0x0u),
    Water(0x1u),
    Soil(0x2u),
    UnknownValue(ULong.MAX_VALUE);

    /**
     * Uses the same description path as LevelValueEnum.toDescription, with this enum's type name.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())
    }

    companion object {

      /**
       * Built from values(), so read and write decode and encode UnknownValue as well.
       */
      val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(values())

      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {

          override val name: String = "MeasurementMediumEnum"

          override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
        }
    }
  }

  /**
   * Unit of the reported measurements. It has eight listed values, 0 to 7, plus UnknownValue at
   * ULong.MAX_VALUE.
   */
  enum class MeasurementUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x042e).traitId,
    override val typeName: String = "MeasurementUnitEnum",
  ) : ClusterEnum {
    PPM(0x0u),
    PPB(0x1u),
    PPT(0x2u),
    MGM3(0x3u),
    UGM3(0x4u),
    NGM3(0x5u),
    PM3(0x6u),
    BQM3(0x7u),
    UnknownValue(ULong.MAX_VALUE);

    /**
     * Builds the description from this entry and its type name, as the other two enums do.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())
    }

    companion object {

      /**
       * Used by the Adapter for the measurementUnit field at tag 0x0008, in both read and write.
       */
      val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(values())

      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {

          override val name: String = "MeasurementUnitEnum"

          override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
        }
    }
  }
}
