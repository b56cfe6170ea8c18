/*
 * Models the flow-measurement cluster in Kotlin and converts it to and from cluster payloads.
 * Attributes.Adapter.read unwraps a payload under the cluster id and reads four optional nullable
 * readings plus the mandatory global attributes. It rebuilds the attribute list from which
 * readings were present and returns an AttributesImpl. Attributes.Adapter.write does the reverse,
 * and uses that attribute list to choose which optional readings to emit when the writer validates
 * strictly. The Feature bitmap defines no bits, so every Feature value is interchangeable, while
 * AttributesImpl holds the values and supplies copying, value equality and hashing.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

/**
 * Groups the cluster id, the feature bitmap, the attribute interface and its default
 * implementation under one namespace.
 */
public object FlowMeasurementTrait {

    /**
     * Passed to both wrapPayload and unwrapPayload, so both directions of the adapter use the same
     * cluster identity.
     */
    public val id: ClusterId = ClusterId(0x0404u, "FlowMeasurement")

    /**
     * A bitmap with no defined flags; its trait id is derived from the same cluster number as id,
     * and every instance carries the raw value 0.
     */
    public class Feature : ClusterBitmap(ClusterId(0x0404u).traitId, "Feature") {
        public companion object {
            public val adapter: BitmapAdapter<Feature> =
                object : BitmapAdapter<Feature> {

                    // Ignores value and returns an empty bitmap, since Feature has no bits to set.
                    override fun toRaw(value: Feature): Bitmap {
                        return MutableBitmap()
                    }

                    // Drops any bits set in the incoming bitmap and returns a fresh Feature, so
                    // decoding never fails on unknown flags.
                    override fun toRuntime(value: Bitmap): Feature {
                        return Feature()
                    }
                }

            /**
             * The values map is empty, so reflective consumers find no named flags to list.
             */
            public val bitmapDescriptor: BitmapDescriptor =
                object : BitmapDescriptor {
                    override val name: String = "Feature"

                    override val values: Map<ULong, EnumEntry> = emptyMap()
                }
        }

        // Always 0, which matches the empty bitmap that the adapter produces.
        override fun toRaw(): ULong = 0uL

        override fun toString(): String =
            "Feature()"

        // Any two Feature instances are equal because there is no state to compare.
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Feature) {
                return false
            }

            return true
        }

        // A constant hash, consistent with equals treating all instances as equal.
        override fun hashCode(): Int {
            return 1
        }
    }

    /**
     * A read-only view of the cluster's attributes: the four measurement readings are nullable,
     * while the command lists, attribute list, feature map and revision always have values.
     */
    public interface Attributes: ClusterStruct {
        public val measuredValue: UShort?

        public val minMeasuredValue: UShort?

        public val maxMeasuredValue: UShort?

        public val tolerance: UShort?

        public val generatedCommandList: List<UInt>

        public val acceptedCommandList: List<UInt>

        public val attributeList: List<UInt>

        public val featureMap: Feature

        public val clusterRevision: UShort

        public object Adapter : StructAdapter<Attributes> {
            /**
             * Readings are fetched with getOptionalNullable, which tells an absent tag apart from
             * one present with null. The later fields use get and getList with no optional
             * wrapper.
             */
            public override fun read(reader: ClusterPayloadReader): Attributes {
                reader.unwrapPayload(FlowMeasurementTrait.id)

                val payload = reader.readPayload()

                // Collects the ids of the attributes found in the payload.
                val attributeList = mutableListOf<UInt>()
                // A reading present in the payload is recorded in attributeList even when its
                // value is null. getOrNull then collapses absent and null into the same null
                // property.
                val measuredValue = payload.ushort.getOptionalNullable(0u, "MeasuredValue").also { if (it.isPresent) { attributeList.add(0u) } }.getOrNull()
                val minMeasuredValue = payload.ushort.getOptionalNullable(1u, "MinMeasuredValue").also { if (it.isPresent) { attributeList.add(1u) } }.getOrNull()
                val maxMeasuredValue = payload.ushort.getOptionalNullable(2u, "MaxMeasuredValue").also { if (it.isPresent) { attributeList.add(2u) } }.getOrNull()
                // Unlike the three readings above, tolerance is recorded only when it is present
                // and non-null. For example, a payload holding tag 0 with 12 and tag 3 with null
                // yields measuredValue 12, tolerance null, and the attribute list 0, 65528, 65529,
                // 65531, 65532, 65533.
                val tolerance = payload.ushort.getOptionalNullable(3u, "Tolerance").also { if (it.isPresent && it.value != null) { attributeList.add(3u) } }.getOrNull()
                // The command lists are recorded unconditionally because they are read as
                // mandatory fields.
                val generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList").also { attributeList.add(65528u) }
                val acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList").also { attributeList.add(65529u) }
                // Tag 65531 is never read from the payload. Its id is appended at this point so
                // that the rebuilt list stays in ascending tag order and names the attribute list
                // itself.
                attributeList.add(65531u)
                // The feature map is decoded through Feature.adapter, so any bits it carries are
                // discarded.
                val featureMap = payload.bitmap(Feature.adapter).get(65532u, "FeatureMap").also { attributeList.add(65532u) }
                val clusterRevision = payload.ushort.get(65533u, "ClusterRevision").also { attributeList.add(65533u) }

                return AttributesImpl(
                    measuredValue = measuredValue,
                    minMeasuredValue = minMeasuredValue,
                    maxMeasuredValue = maxMeasuredValue,
                    tolerance = tolerance,
                    generatedCommandList = generatedCommandList,
                    acceptedCommandList = acceptedCommandList,
                    attributeList = attributeList,
                    featureMap = featureMap,
                    clusterRevision = clusterRevision
                )
            }

            /**
             * Optional readings are filtered by the value's own attributeList only when
             * writer.strictOperationValidation is set; the global attributes are always written.
             */
            public override fun write(writer: ClusterPayloadWriter, value: Attributes) {
                writer.wrapPayload(FlowMeasurementTrait.id)

                // Without strict validation, a reading is written even when it is null or
                // unlisted. With strict validation, the value built from the example payload above
                // writes tag 0 and skips tags 1, 2 and 3.
                if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
                    writer.ushort.write(0u, value.measuredValue)
                }

                if (!writer.strictOperationValidation || value.attributeList.contains(1u)) {
                    writer.ushort.write(1u, value.minMeasuredValue)
                }

                if (!writer.strictOperationValidation || value.attributeList.contains(2u)) {
                    writer.ushort.write(2u, value.maxMeasuredValue)
                }

                if (!writer.strictOperationValidation || value.attributeList.contains(3u)) {
                    writer.ushort.write(3u, value.tolerance)
                }

                writer.uint.writeList(65528u, value.generatedCommandList)

                writer.uint.writeList(65529u, value.acceptedCommandList)

                // Writes the list the value holds, not one recomputed from the readings just
                // emitted.
                writer.uint.writeList(65531u, value.attributeList)

                writer.bitmap(Feature.adapter).write(65532u, value.featureMap)

                writer.ushort.write(65533u, value.clusterRevision)
            }
        }

        /**
         * Exposes the single Adapter object under the name adapter.
         */
        public companion object {
            public val adapter: Adapter = Adapter
        }

        /**
         * Maps a numeric tag to the matching property; any tag not listed falls through to null
         * rather than failing.
         */
        @HomeExperimentalGenericApi
        override fun getFieldValueById(tagId: UInt): Any? {
            return when(tagId) {
                FlowMeasurement.Attribute.measuredValue.tag -> measuredValue
                FlowMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
                FlowMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
                FlowMeasurement.Attribute.tolerance.tag -> tolerance
                FlowMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
                FlowMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
                FlowMeasurement.Attribute.attributeList.tag -> attributeList
                FlowMeasurement.Attribute.featureMap.tag -> featureMap
                FlowMeasurement.Attribute.clusterRevision.tag -> clusterRevision
                else -> null
            }
        }

        @HomeExperimentalGenericApi
        public override val descriptor: StructDescriptor
            get() = FlowMeasurement.Attribute.structDescriptor
    }

    /**
     * An immutable holder for Attributes. The defaults give null readings, empty command lists,
     * revision 0 and an attribute list naming every supported id, so a default instance sends all
     * four readings through a strictly validating writer.
     */
    public open class AttributesImpl(
        override val measuredValue: UShort? = null,
        override val minMeasuredValue: UShort? = null,
        override val maxMeasuredValue: UShort? = null,
        override val tolerance: UShort? = null,
        override val generatedCommandList: List<UInt> = emptyList(),
        override val acceptedCommandList: List<UInt> = emptyList(),
        override val attributeList: List<UInt> = listOf(0u, 1u, 2u, 3u, 65528u, 65529u, 65531u, 65532u, 65533u),
        override val featureMap: Feature = Feature(),
        override val clusterRevision: UShort = 0u
    ) : Attributes {
        /**
         * Takes every property from another Attributes implementation and shares its list
         * references rather than duplicating them.
         */
        public constructor(other: Attributes) : this(
            measuredValue = other.measuredValue,
            minMeasuredValue = other.minMeasuredValue,
            maxMeasuredValue = other.maxMeasuredValue,
            tolerance = other.tolerance,
            generatedCommandList = other.generatedCommandList,
            acceptedCommandList = other.acceptedCommandList,
            attributeList = other.attributeList,
            featureMap = other.featureMap,
            clusterRevision = other.clusterRevision
        )

        /**
         * Each parameter defaults to the current value, so callers change only the fields they
         * name and get a new instance while this one stays untouched.
         */
        public fun copy(
            measuredValue: UShort? = this.measuredValue,
            minMeasuredValue: UShort? = this.minMeasuredValue,
            maxMeasuredValue: UShort? = this.maxMeasuredValue,
            tolerance: UShort? = this.tolerance,
            generatedCommandList: List<UInt> = this.generatedCommandList,
            acceptedCommandList: List<UInt> = this.acceptedCommandList,
            attributeList: List<UInt> = this.attributeList,
            featureMap: Feature = this.featureMap,
            clusterRevision: UShort = this.clusterRevision
        ): AttributesImpl {
            return AttributesImpl(
                measuredValue = measuredValue,
                minMeasuredValue = minMeasuredValue,
                maxMeasuredValue = maxMeasuredValue,
                tolerance = tolerance,
                generatedCommandList = generatedCommandList,
                acceptedCommandList = acceptedCommandList,
                attributeList = attributeList,
                featureMap = featureMap,
                clusterRevision = clusterRevision
            )
        }

        /**
         * Compares field by field, in declaration order, against any Attributes implementation and
         * not only AttributesImpl, returning at the first difference.
         */
        override fun equals(other: Any?): Boolean {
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

            if (tolerance != other.tolerance) {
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

            return clusterRevision == other.clusterRevision
        }

        /**
         * Combines the same fields that equals compares using a multiplier of 31, with a null
         * reading contributing 0, so equal instances hash alike.
         */
        override fun hashCode(): Int {
            var result = 1
            result = 31 * result + (measuredValue?.hashCode() ?: 0)
            result = 31 * result + (minMeasuredValue?.hashCode() ?: 0)
            result = 31 * result + (maxMeasuredValue?.hashCode() ?: 0)
            result = 31 * result + (tolerance?.hashCode() ?: 0)
            result = 31 * result + generatedCommandList.hashCode()
            result = 31 * result + acceptedCommandList.hashCode()
            result = 31 * result + attributeList.hashCode()
            result = 31 * result + featureMap.hashCode()
            result = 31 * result + clusterRevision.hashCode()
            return result
        }

        /**
         * Labels the output with the cluster name rather than the class name.
         */
        override fun toString(): String =
            "FlowMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, " +
                "maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, " +
                "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
                "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

        public companion object {
            private val defaultAdapter: Attributes.Adapter = Attributes.adapter

            /**
             * Returns the same object as Attributes.adapter through a private alias.
             */
            public val adapter: Attributes.Adapter
                get() = defaultAdapter
        }
    }
}
