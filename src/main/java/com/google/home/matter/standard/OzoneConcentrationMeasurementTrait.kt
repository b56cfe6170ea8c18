/*
 * Maps the cluster with id 0x0415 onto Kotlin types and converts them to and from cluster
 * payloads. Attributes holds one nullable value per optional attribute plus the global list,
 * feature and revision fields. Its companion Adapter reads a payload into an AttributesImpl and
 * writes any Attributes back. Reading rebuilds attributeList from the tags that were present, and
 * writing under strict validation uses that same list to decide which optional tags to emit.
 * Feature packs six flags into bit positions taken from MeasurementAndLevelFeatures, and the three
 * enums pair each constant with its numeric wire code.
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
import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

/**
 * Namespace for the cluster; the types inside share the id below, either through id itself or
 * through a fresh ClusterId(0x0415U), so both spellings must change together.
 */
public object OzoneConcentrationMeasurementTrait {

    /**
     * read() passes this id to unwrapPayload and write() passes it to wrapPayload, so a payload
     * tagged for another cluster is handled by those helpers rather than here.
     */
    public val id: ClusterId = ClusterId(0x0415U, "OzoneConcentrationMeasurement")

    /**
     * Read-only view of one snapshot of the cluster's attributes; a null optional value can mean
     * the attribute was absent or arrived as null, and only attributeList tells the two apart.
     */
    public interface Attributes : ClusterStruct {
        public val measuredValue: Float?

        public val minMeasuredValue: Float?

        public val maxMeasuredValue: Float?

        public val peakMeasuredValue: Float?

        public val peakMeasuredValueWindow: UInt?

        public val averageMeasuredValue: Float?

        public val averageMeasuredValueWindow: UInt?

        public val uncertainty: Float?

        public val measurementUnit: MeasurementUnitEnum?

        public val measurementMedium: MeasurementMediumEnum?

        public val levelValue: LevelValueEnum?

        public val generatedCommandList: List<UInt>

        public val acceptedCommandList: List<UInt>

        // Tags of the attributes this snapshot carries, in ascending order when built by
        // Adapter.read; under strict validation write() emits an optional attribute only if its
        // tag is listed here.
        public val attributeList: List<UInt>

        // Decoded from the FeatureMap bitmap (tag 65532) through Feature.adapter; only the six
        // named bits are kept.
        public val featureMap: Feature

        public val clusterRevision: UShort

        // Generic descriptor for this struct, taken from OzoneConcentrationMeasurement.Attribute
        // rather than built here.
        @HomeExperimentalGenericApi
        public override val descriptor: StructDescriptor
            get() = OzoneConcentrationMeasurement.Attribute.structDescriptor

        // Generic lookup that matches tagId against each attribute's tag and returns the typed
        // property; an unknown tag also gives null, so null here does not prove the tag exists.
        @HomeExperimentalGenericApi
        public override fun getFieldValueById(tagId: UInt): Any? =
            when (tagId) {
                OzoneConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
                OzoneConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
                OzoneConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
                OzoneConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
                OzoneConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag -> peakMeasuredValueWindow
                OzoneConcentrationMeasurement.Attribute.averageMeasuredValue.tag -> averageMeasuredValue
                OzoneConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag -> averageMeasuredValueWindow
                OzoneConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
                OzoneConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
                OzoneConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
                OzoneConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
                OzoneConcentrationMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
                OzoneConcentrationMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
                OzoneConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
                OzoneConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
                OzoneConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
                else -> null
            }

        // Serializer for the struct, declared as the companion so Attributes.Adapter and
        // AttributesImpl.adapter are the same object.
        public companion object Adapter : StructAdapter<Attributes> {
            /**
             * Unwraps the cluster envelope before reading the payload; the order is needed because
             * readPayload works on what unwrapPayload leaves. Each optional tag 0–10 is read as an
             * Optional-like holder, and the tags that pass their presence test are appended to
             * attributeList in ascending order.
             */
            public override fun read(reader: ClusterPayloadReader): Attributes {
                reader.unwrapPayload(id)
                val payload = reader.readPayload()
                val attributeList = ArrayList<UInt>()
                // For tags 0 to 3 and 5, presence alone adds the tag, so an explicit null still
                // counts as carried and is written back later under strict validation.
                val measuredValue = payload.float.getOptionalNullable(tag = 0U, name = "MeasuredValue").also {
                    if (it.isPresent) {
                        attributeList.add(0U)
                    }
                }.getOrNull()
                val minMeasuredValue = payload.float.getOptionalNullable(tag = 1U, name = "MinMeasuredValue").also {
                    if (it.isPresent) {
                        attributeList.add(1U)
                    }
                }.getOrNull()
                val maxMeasuredValue = payload.float.getOptionalNullable(tag = 2U, name = "MaxMeasuredValue").also {
                    if (it.isPresent) {
                        attributeList.add(2U)
                    }
                }.getOrNull()
                val peakMeasuredValue = payload.float.getOptionalNullable(tag = 3U, name = "PeakMeasuredValue").also {
                    if (it.isPresent) {
                        attributeList.add(3U)
                    }
                }.getOrNull()
                // Tags 4, 6, 7, 8, 9 and 10 are added only when present and non-null. Example: if
                // tag 4 arrives as null, peakMeasuredValueWindow is null and 4 is left out, so a
                // strict write later skips tag 4 entirely.
                val peakMeasuredValueWindow = payload.uint.getOptionalNullable(tag = 4U, name = "PeakMeasuredValueWindow").also {
                    if (it.isPresent && it.value != null) {
                        attributeList.add(4U)
                    }
                }.getOrNull()
                val averageMeasuredValue = payload.float.getOptionalNullable(tag = 5U, name = "AverageMeasuredValue").also {
                    if (it.isPresent) {
                        attributeList.add(5U)
                    }
                }.getOrNull()
                val averageMeasuredValueWindow = payload.uint.getOptionalNullable(tag = 6U, name = "AverageMeasuredValueWindow").also {
                    if (it.isPresent && it.value != null) {
                        attributeList.add(6U)
                    }
                }.getOrNull()
                val uncertainty = payload.float.getOptionalNullable(tag = 7U, name = "Uncertainty").also {
                    if (it.isPresent && it.value != null) {
                        attributeList.add(7U)
                    }
                }.getOrNull()
                val measurementUnit = payload.enum(MeasurementUnitEnum.adapter).getOptionalNullable(tag = 8U, name = "MeasurementUnit").also {
                    if (it.isPresent && it.value != null) {
                        attributeList.add(8U)
                    }
                }.getOrNull()
                val measurementMedium = payload.enum(MeasurementMediumEnum.adapter).getOptionalNullable(tag = 9U, name = "MeasurementMedium").also {
                    if (it.isPresent && it.value != null) {
                        attributeList.add(9U)
                    }
                }.getOrNull()
                val levelValue = payload.enum(LevelValueEnum.adapter).getOptionalNullable(tag = 10U, name = "LevelValue").also {
                    if (it.isPresent && it.value != null) {
                        attributeList.add(10U)
                    }
                }.getOrNull()
                // The global attributes are read with getList or get instead of an optional
                // accessor, and their tags are always appended.
                val generatedCommandList = payload.uint.getList(tag = 65528U, name = "GeneratedCommandList")
                attributeList.add(65528U)
                val acceptedCommandList = payload.uint.getList(tag = 65529U, name = "AcceptedCommandList")
                attributeList.add(65529U)
                // Tag 65531 is appended without being read, so the resulting attributeList is
                // derived from what was decoded, not copied from the payload. Example: tags 0, 4
                // as null and 8 present give [0, 8, 65528, 65529, 65531, 65532, 65533]. Keeping
                // ascending order matters because equals compares lists by order.
                attributeList.add(65531U)
                val featureMap = payload.bitmap(Feature.adapter).get(tag = 65532U, name = "FeatureMap")
                attributeList.add(65532U)
                val clusterRevision = payload.ushort.get(tag = 65533U, name = "ClusterRevision")
                attributeList.add(65533U)
                // The result is always an AttributesImpl, whatever type was originally written.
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
                    attributeList = attributeList,
                    featureMap = featureMap,
                    clusterRevision = clusterRevision,
                )
            }

            /**
             * Wraps the output with the cluster id first, then writes the optional tags 0 to 10 in
             * order, then the global attributes.
             */
            public override fun write(writer: ClusterPayloadWriter, `value`: Attributes) {
                writer.wrapPayload(id)
                // With strict validation off, every optional tag is written, and a null value is
                // passed on to the writer as it is. With strict validation on, only tags listed in
                // value.attributeList are written.
                if (!writer.strictOperationValidation || value.attributeList.contains(0U)) {
                    writer.float.write(tag = 0U, value = value.measuredValue)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(1U)) {
                    writer.float.write(tag = 1U, value = value.minMeasuredValue)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(2U)) {
                    writer.float.write(tag = 2U, value = value.maxMeasuredValue)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(3U)) {
                    writer.float.write(tag = 3U, value = value.peakMeasuredValue)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(4U)) {
                    writer.uint.write(tag = 4U, value = value.peakMeasuredValueWindow)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(5U)) {
                    writer.float.write(tag = 5U, value = value.averageMeasuredValue)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(6U)) {
                    writer.uint.write(tag = 6U, value = value.averageMeasuredValueWindow)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(7U)) {
                    writer.float.write(tag = 7U, value = value.uncertainty)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(8U)) {
                    writer.enum(MeasurementUnitEnum.adapter).write(tag = 8U, value = value.measurementUnit)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(9U)) {
                    writer.enum(MeasurementMediumEnum.adapter).write(tag = 9U, value = value.measurementMedium)
                }
                if (!writer.strictOperationValidation || value.attributeList.contains(10U)) {
                    writer.enum(LevelValueEnum.adapter).write(tag = 10U, value = value.levelValue)
                }
                // The global attributes are written unconditionally, so an Attributes without them
                // cannot be encoded partially.
                writer.uint.writeList(tag = 65528U, value = value.generatedCommandList)
                writer.uint.writeList(tag = 65529U, value = value.acceptedCommandList)
                // The attribute list goes out under tag 65531 exactly as held; read() rebuilds the
                // list on the other side rather than reading it.
                writer.uint.writeList(tag = 65531U, value = value.attributeList)
                writer.bitmap(Feature.adapter).write(tag = 65532U, value = value.featureMap)
                writer.ushort.write(tag = 65533U, value = value.clusterRevision)
            }
        }
    }

    /**
     * Each flag corresponds to one bit, whose position comes from the MeasurementAndLevelFeatures entry of the same
     * name. All flags default to false, so a default Feature encodes to a raw value of 0.
     */
    public data class Feature(
        public val numericMeasurement: Boolean = false,
        public val levelIndication: Boolean = false,
        public val mediumLevel: Boolean = false,
        public val criticalLevel: Boolean = false,
        public val peakMeasurement: Boolean = false,
        public val averageMeasurement: Boolean = false,
    ) : ClusterBitmap(ClusterId(0x0415U).traitId, "Feature") {

        /**
         * Converts through the adapter to a Bitmap and then to its ULong form; with every flag
         * false the result is 0.
         */
        public override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

        public companion object {
            // Bridges Feature and the generic Bitmap, with each flag tied to the bit whose
            // position is that feature entry's value. Bits outside the six named positions are not
            // carried into Feature, so they do not survive a toRuntime then toRaw round trip.
            public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {

                public override fun toRuntime(`value`: Bitmap): Feature = Feature(
                    numericMeasurement =
                        value.get(MeasurementAndLevelFeatures.NumericMeasurement.value),
                    levelIndication =
                        value.get(MeasurementAndLevelFeatures.LevelIndication.value),
                    mediumLevel =
                        value.get(MeasurementAndLevelFeatures.MediumLevel.value),
                    criticalLevel =
                        value.get(MeasurementAndLevelFeatures.CriticalLevel.value),
                    peakMeasurement =
                        value.get(MeasurementAndLevelFeatures.PeakMeasurement.value),
                    averageMeasurement =
                        value.get(MeasurementAndLevelFeatures.AverageMeasurement.value),
                )

                // Starts from an empty MutableBitmap and sets each of the six positions from its
                // flag, so the output contains no other bits.
                public override fun toRaw(`value`: Feature): Bitmap {
                    val raw: MutableBitmap = MutableBitmap()
                    raw.set(MeasurementAndLevelFeatures.NumericMeasurement.value, value.numericMeasurement)
                    raw.set(MeasurementAndLevelFeatures.LevelIndication.value, value.levelIndication)
                    raw.set(MeasurementAndLevelFeatures.MediumLevel.value, value.mediumLevel)
                    raw.set(MeasurementAndLevelFeatures.CriticalLevel.value, value.criticalLevel)
                    raw.set(MeasurementAndLevelFeatures.PeakMeasurement.value, value.peakMeasurement)
                    raw.set(MeasurementAndLevelFeatures.AverageMeasurement.value, value.averageMeasurement)
                    return raw
                }
            }

            // Names each bit for generic display; it is built from the MeasurementAndLevelFeatures
            // entries, not from the six Feature properties.
            public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
                public override val name: String = "Feature"
                public override val values: Map<ULong, EnumEntry> =
                    MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
            }
        }
    }

    /**
     * Plain value holder for Attributes. With no arguments, every optional value is null, but
     * attributeList names all 16 tags, so a strict write of a default instance still emits tags 0
     * to 10, with null values.
     */
    public open class AttributesImpl(
        public override val measuredValue: Float? = null,
        public override val minMeasuredValue: Float? = null,
        public override val maxMeasuredValue: Float? = null,
        public override val peakMeasuredValue: Float? = null,
        public override val peakMeasuredValueWindow: UInt? = null,
        public override val averageMeasuredValue: Float? = null,
        public override val averageMeasuredValueWindow: UInt? = null,
        public override val uncertainty: Float? = null,
        public override val measurementUnit: MeasurementUnitEnum? = null,
        public override val measurementMedium: MeasurementMediumEnum? = null,
        public override val levelValue: LevelValueEnum? = null,
        public override val generatedCommandList: List<UInt> = emptyList(),
        public override val acceptedCommandList: List<UInt> = emptyList(),
        public override val attributeList: List<UInt> = listOf(
            0U, 1U, 2U, 3U, 4U, 5U, 6U, 7U, 8U, 9U, 10U, 65528U, 65529U, 65531U, 65532U, 65533U
        ),
        public override val featureMap: Feature = Feature(),
        public override val clusterRevision: UShort = 0U,
    ) : Attributes {
        /**
         * Copies every property of any Attributes implementation. The lists are assigned by
         * reference, so a mutable list passed in stays shared with the source.
         */
        public constructor(other: Attributes) : this(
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
         * Hand-written counterpart of a data class copy: each parameter defaults to the current
         * value, and the result is always a plain AttributesImpl, even when called on a subclass.
         * Changing an optional value here does not update attributeList.
         */
        public fun copy(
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
        ): AttributesImpl = AttributesImpl(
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

        /**
         * Accepts any Attributes, not only AttributesImpl, and compares all 16 properties in
         * declaration order. attributeList is compared as an ordered list, so the same tags in a
         * different order make two objects unequal.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Attributes) {
                return false
            }
            if (measuredValue != other.measuredValue) {
                return false
            }
            if (minMeasuredValue != other.minMeasuredValue) {
                return false
            }
            if (maxMeasuredValue != other.maxMeasuredValue) {
                return false
            }
            if (peakMeasuredValue != other.peakMeasuredValue) {
                return false
            }
            if (peakMeasuredValueWindow != other.peakMeasuredValueWindow) {
                return false
            }
            if (averageMeasuredValue != other.averageMeasuredValue) {
                return false
            }
            if (averageMeasuredValueWindow != other.averageMeasuredValueWindow) {
                return false
            }
            if (uncertainty != other.uncertainty) {
                return false
            }
            if (measurementUnit != other.measurementUnit) {
                return false
            }
            if (measurementMedium != other.measurementMedium) {
                return false
            }
            if (levelValue != other.levelValue) {
                return false
            }
            if (generatedCommandList != other.generatedCommandList) {
                return false
            }
            if (acceptedCommandList != other.acceptedCommandList) {
                return false
            }
            if (attributeList != other.attributeList) {
                return false
            }
            if (featureMap != other.featureMap) {
                return false
            }
            if (clusterRevision != other.clusterRevision) {
                return false
            }
            return true
        }

        /**
         * Folds the same 16 properties in the same order with factor 31 (a null hashes to 0), so
         * objects that are equal also get the same hash. Any property added to equals must also be
         * added here.
         */
        public override fun hashCode(): Int {
            var result: Int = 31 + measuredValue.hashCode()
            result = 31 * result + minMeasuredValue.hashCode()
            result = 31 * result + maxMeasuredValue.hashCode()
            result = 31 * result + peakMeasuredValue.hashCode()
            result = 31 * result + peakMeasuredValueWindow.hashCode()
            result = 31 * result + averageMeasuredValue.hashCode()
            result = 31 * result + averageMeasuredValueWindow.hashCode()
            result = 31 * result + uncertainty.hashCode()
            result = 31 * result + measurementUnit.hashCode()
            result = 31 * result + measurementMedium.hashCode()
            result = 31 * result + levelValue.hashCode()
            result = 31 * result + generatedCommandList.hashCode()
            result = 31 * result + acceptedCommandList.hashCode()
            result = 31 * result + attributeList.hashCode()
            result = 31 * result + featureMap.hashCode()
            result = 31 * result + clusterRevision.hashCode()
            return result
        }

        /**
         * Lists every property under the cluster name. Null optional values print as null, whether
         * they were absent or explicitly null.
         */
        public override fun toString(): String =
            "OzoneConcentrationMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue" +
                ", maxMeasuredValue=$maxMeasuredValue, peakMeasuredValue=$peakMeasuredValue" +
                ", peakMeasuredValueWindow=$peakMeasuredValueWindow, averageMeasuredValue=$averageMeasuredValue" +
                ", averageMeasuredValueWindow=$averageMeasuredValueWindow, uncertainty=$uncertainty" +
                ", measurementUnit=$measurementUnit, measurementMedium=$measurementMedium" +
                ", levelValue=$levelValue, generatedCommandList=$generatedCommandList" +
                ", acceptedCommandList=$acceptedCommandList, attributeList=$attributeList" +
                ", featureMap=$featureMap, clusterRevision=$clusterRevision)"

        /**
         * Exposes the shared Attributes.Adapter under the name adapter, matching the companions of
         * the enums and of Feature.
         */
        public companion object {
            public val adapter: Attributes.Adapter = Attributes.Adapter
        }
    }

    /**
     * Level reported by the cluster; each constant's value is its wire code, 0 to 4 in the listed
     * order, and UnknownValue sits at ULong.MAX_VALUE, far away from those codes.
     */
    public enum class LevelValueEnum(public override val value: ULong) : ClusterEnum {
        Unknown(0UL),
        Low(1UL),
        Medium(2UL),
        High(3UL),
        Critical(4UL),
        UnknownValue(ULong.MAX_VALUE),
        ;

        /**
         * Built from the same 0x0415 id as the outer object, so every constant reports that trait.
         */
        override val traitId: String = ClusterId(0x0415U).traitId

        override val typeName: String = "LevelValueEnum"

        /**
         * Passes the type name converted by upperCamelToSnakeUpper to DescriptionHelper along with
         * this constant; the text itself comes from that helper.
         */
        @HomeExperimentalGenericApi
        public fun toDescription(): String = DescriptionHelper.describe(this, "LevelValueEnum".upperCamelToSnakeUpper())

        public companion object {
            // Built from values(), so each constant, including UnknownValue, is one the adapter
            // can map.
            public val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(values())

            // Generic name and code-to-entry table for this enum, derived from entries, so a newly
            // added constant appears without extra code.
            @HomeExperimentalGenericApi
            public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
                public override val name: String = "LevelValueEnum"
                public override val values: Map<ULong, EnumEntry> =
                    OzoneConcentrationMeasurementTrait.LevelValueEnum.entries.toEnumDescriptor()
            }
        }
    }

    /**
     * Medium where the measurement is taken, with wire codes 0 to 2 and UnknownValue at
     * ULong.MAX_VALUE; it uses the same traitId, description and adapter scheme as LevelValueEnum.
     */
    public enum class MeasurementMediumEnum(public override val value: ULong) : ClusterEnum {
        Air(0UL),
        Water(1UL),
        Soil(2UL),
        UnknownValue(ULong.MAX_VALUE),
        ;

        override val traitId: String = ClusterId(0x0415U).traitId

        override val typeName: String = "MeasurementMediumEnum"

        @HomeExperimentalGenericApi
        public fun toDescription(): String = DescriptionHelper.describe(this, "MeasurementMediumEnum".upperCamelToSnakeUpper())

        public companion object {
            // Built from every constant, including UnknownValue, in declaration order.
            public val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(values())

            @HomeExperimentalGenericApi
            public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
                public override val name: String = "MeasurementMediumEnum"
                public override val values: Map<ULong, EnumEntry> =
                    OzoneConcentrationMeasurementTrait.MeasurementMediumEnum.entries.toEnumDescriptor()
            }
        }
    }

    /**
     * Unit of the numeric values, with wire codes 0 to 7 in the listed order and UnknownValue at
     * ULong.MAX_VALUE. read() decodes it from tag 8 and keeps the tag only when it arrives
     * non-null.
     */
    public enum class MeasurementUnitEnum(public override val value: ULong) : ClusterEnum {
        PPM(0UL),
        PPB(1UL),
        PPT(2UL),
        MGM3(3UL),
        UGM3(4UL),
        NGM3(5UL),
        PM3(6UL),
        BQM3(7UL),
        UnknownValue(ULong.MAX_VALUE),
        ;

        override val traitId: String = ClusterId(0x0415U).traitId

        override val typeName: String = "MeasurementUnitEnum"

        @HomeExperimentalGenericApi
        public fun toDescription(): String = DescriptionHelper.describe(this, "MeasurementUnitEnum".upperCamelToSnakeUpper())

        public companion object {
            // Used by both read() and write() for tag 8, so the codes declared here are the ones
            // that go on the wire.
            public val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(values())

            @HomeExperimentalGenericApi
            public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
                public override val name: String = "MeasurementUnitEnum"
                // Table of code to entry for generic display, derived from entries in the same way
                // as the other two enums.
                public override val values: Map<ULong, EnumEntry> =
                    OzoneConcentrationMeasurementTrait.MeasurementUnitEnum.entries.toEnumDescriptor()
            }
        }
    }
}
