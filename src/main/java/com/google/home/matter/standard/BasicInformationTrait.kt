/*
 * Data model and wire codecs for the BasicInformation cluster: enums, a feature bitmap, two
 * structs, the attribute set, one command request and four event payloads, each with a
 * StructAdapter that reads from ClusterPayloadReader and writes to ClusterPayloadWriter by numeric
 * tag. Attribute reads enter through Attributes.Adapter.read, which unwraps the cluster id,
 * decodes each tag and rebuilds attributeList from what was present; writes through
 * MutableAttributes.Adapter send only the fields a caller set. Command and event adapters wrap and
 * unwrap their own scoped ids, so a payload is read by the adapter matching the id it was written
 * with. The descriptor objects expose the same tags for generic access through field maps.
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

/** Data model of the Matter cluster BasicInformation (0x0028): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object BasicInformationTrait {
  /**
   * Every scoped command and event id below is built from this cluster id, and the enums and
   * Feature build their traitId from the same number.
   */
  val id: ClusterId = ClusterId(0x28u, "BasicInformation")

  /**
   * Each entry holds its wire value; EnumAdapter(values()) converts between those values and
   * entries, and enumDescriptor keys the same entries by value. traitId and typeName take their
   * defaults for every entry, so all entries report this cluster and the name "ColorEnum", which
   * is also the key for this adapter in the trait factory.
   */
  enum class ColorEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x28u).traitId,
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
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ColorEnum"
        // Keyed by each entry's wire value, so a value found here maps back to exactly one entry.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ColorEnum> = EnumAdapter(values())
    }
  }

  /**
   * Same scheme as ColorEnum; Other (0x0) is also the default finish of ProductAppearanceStruct.
   */
  enum class ProductFinishEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x28u).traitId,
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
   * No feature bits are defined: every Feature equals every other and hashes to 0, toRaw gives 0,
   * and the adapter writes an empty MutableBitmap and ignores the bits it reads, so any featureMap
   * decodes to the same value.
   */
  class Feature : ClusterBitmap(ClusterId(0x28u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty values map, matching the absence of defined bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Six required UShort limits at tags 0x0 to 0x5 in declaration order; each defaults to 0, and
   * the no-argument form is what the lambda at the capabilityMinima read builds.
   */
  class CapabilityMinimaStruct(
    val caseSessionsPerFabric: UShort = 0u,
    val subscriptionsPerFabric: UShort = 0u,
    val simultaneousInvocationsSupported: UShort = 0u,
    val simultaneousWritesSupported: UShort = 0u,
    val readPathsSupported: UShort = 0u,
    val subscribePathsSupported: UShort = 0u,
  ) : ClusterStruct {
    /**
     * isNullable is false for all six, in step with the non-null properties and the non-null casts
     * in toStruct.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      caseSessionsPerFabric("caseSessionsPerFabric", 0x0u, "UShort", Type.UShort, false, false),
      subscriptionsPerFabric("subscriptionsPerFabric", 0x1u, "UShort", Type.UShort, false, false),
      simultaneousInvocationsSupported("simultaneousInvocationsSupported", 0x2u, "UShort", Type.UShort, false, false),
      simultaneousWritesSupported("simultaneousWritesSupported", 0x3u, "UShort", Type.UShort, false, false),
      readPathsSupported("readPathsSupported", 0x4u, "UShort", Type.UShort, false, false),
      subscribePathsSupported("subscribePathsSupported", 0x5u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags follow StructFields; anything past 0x5 returns null, the only way this method yields
     * null since none of the fields can be null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> caseSessionsPerFabric
        0x1u -> subscriptionsPerFabric
        0x2u -> simultaneousInvocationsSupported
        0x3u -> simultaneousWritesSupported
        0x4u -> readPathsSupported
        0x5u -> subscribePathsSupported
        else -> null
      }

    /**
     * Compares all six fields; hashCode hashes the same six in the same order, so equal structs
     * hash alike.
     */
    override fun equals(other: Any?): Boolean =
      other is CapabilityMinimaStruct && caseSessionsPerFabric == other.caseSessionsPerFabric && subscriptionsPerFabric == other.subscriptionsPerFabric && simultaneousInvocationsSupported == other.simultaneousInvocationsSupported && simultaneousWritesSupported == other.simultaneousWritesSupported && readPathsSupported == other.readPathsSupported && subscribePathsSupported == other.subscribePathsSupported

    override fun hashCode(): Int = listOf<Any?>(caseSessionsPerFabric, subscriptionsPerFabric, simultaneousInvocationsSupported, simultaneousWritesSupported, readPathsSupported, subscribePathsSupported).hashCode()

    override fun toString(): String =
      "CapabilityMinimaStruct(caseSessionsPerFabric=$caseSessionsPerFabric, subscriptionsPerFabric=$subscriptionsPerFabric, simultaneousInvocationsSupported=$simultaneousInvocationsSupported, simultaneousWritesSupported=$simultaneousWritesSupported, readPathsSupported=$readPathsSupported, subscribePathsSupported=$subscribePathsSupported)"

    companion object Adapter : StructAdapter<CapabilityMinimaStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts to non-null UShort, so the map must hold all six fields; a missing key returns
          // null and the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CapabilityMinimaStruct(fields[StructFields.caseSessionsPerFabric] as UShort, fields[StructFields.subscriptionsPerFabric] as UShort, fields[StructFields.simultaneousInvocationsSupported] as UShort, fields[StructFields.simultaneousWritesSupported] as UShort, fields[StructFields.readPathsSupported] as UShort, fields[StructFields.subscribePathsSupported] as UShort)
        }

      /**
       * Each field is read with get, as a required value, with its tag and a capitalised label,
       * unlike the attribute reads which use getOptionalNullable.
       */
      override fun read(reader: ClusterPayloadReader): CapabilityMinimaStruct {
        val clusterPayload = reader.readPayload()
        return CapabilityMinimaStruct(
          caseSessionsPerFabric = clusterPayload.ushort.get(0x0u, "CaseSessionsPerFabric"),
          subscriptionsPerFabric = clusterPayload.ushort.get(0x1u, "SubscriptionsPerFabric"),
          simultaneousInvocationsSupported = clusterPayload.ushort.get(0x2u, "SimultaneousInvocationsSupported"),
          simultaneousWritesSupported = clusterPayload.ushort.get(0x3u, "SimultaneousWritesSupported"),
          readPathsSupported = clusterPayload.ushort.get(0x4u, "ReadPathsSupported"),
          subscribePathsSupported = clusterPayload.ushort.get(0x5u, "SubscribePathsSupported"),
        )
      }

      /**
       * Writes each of the six at the tag read uses for it, so a written struct reads back field
       * for field; no null can reach the writer since every property is non-null.
       */
      override fun write(writer: ClusterPayloadWriter, value: CapabilityMinimaStruct) {
        writer.ushort.write(0x0u, value.caseSessionsPerFabric)
        writer.ushort.write(0x1u, value.subscriptionsPerFabric)
        writer.ushort.write(0x2u, value.simultaneousInvocationsSupported)
        writer.ushort.write(0x3u, value.simultaneousWritesSupported)
        writer.ushort.write(0x4u, value.readPathsSupported)
        writer.ushort.write(0x5u, value.subscribePathsSupported)
      }
    }
  }

  /**
   * finish is required with Other as its default; primaryColor may be null and defaults to null.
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

    override fun equals(other: Any?): Boolean =
      other is ProductAppearanceStruct && finish == other.finish && primaryColor == other.primaryColor

    override fun hashCode(): Int = listOf<Any?>(finish, primaryColor).hashCode()

    override fun toString(): String =
      "ProductAppearanceStruct(finish=$finish, primaryColor=$primaryColor)"

    companion object Adapter : StructAdapter<ProductAppearanceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // finish is cast to a non-null ProductFinishEnum, so the map must contain it;
          // primaryColor is cast nullably, so leaving it out gives null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProductAppearanceStruct(fields[StructFields.finish] as ProductFinishEnum, fields[StructFields.primaryColor] as ColorEnum?)
        }

      /**
       * finish is read with get and primaryColor with getNullable, so a payload whose color is
       * null decodes to primaryColor = null.
       */
      override fun read(reader: ClusterPayloadReader): ProductAppearanceStruct {
        val clusterPayload = reader.readPayload()
        return ProductAppearanceStruct(
          finish = clusterPayload.enum(ProductFinishEnum.adapter).get(0x0u, "Finish"),
          primaryColor = clusterPayload.enum(ColorEnum.adapter).getNullable(0x1u, "PrimaryColor"),
        )
      }

      /**
       * A null primaryColor is handed to the writer as is, matching getNullable on the read side.
       */
      override fun write(writer: ClusterPayloadWriter, value: ProductAppearanceStruct) {
        writer.enum(ProductFinishEnum.adapter).write(0x0u, value.finish)
        writer.enum(ColorEnum.adapter).write(0x1u, value.primaryColor)
      }
    }
  }

  /**
   * The attribute set: the 24 cluster attributes are nullable, since read maps an absent or null
   * attribute to null, and the five global ones are non-null because read takes them as required
   * values.
   */
  interface Attributes : ClusterStruct {
    val dataModelRevision: UShort?
    val vendorName: String?
    val vendorId: UShort?
    val productName: String?
    val productId: UShort?
    val nodeLabel: String?
    val location: String?
    val hardwareVersion: UShort?
    val hardwareVersionString: String?
    val softwareVersion: UInt?
    val softwareVersionString: String?
    val manufacturingDate: String?
    val partNumber: String?
    val productUrl: String?
    val productLabel: String?
    val serialNumber: String?
    val localConfigDisabled: Boolean?
    val reachable: Boolean?
    val uniqueId: String?
    val capabilityMinima: CapabilityMinimaStruct?
    val productAppearance: ProductAppearanceStruct?
    val specificationVersion: UInt?
    val maxPathsPerInvoke: UShort?
    val configurationVersion: UInt?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every Attributes value shares the descriptor object held by BasicInformation.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BasicInformation.Attribute.structDescriptor

    /**
     * Dispatches on the same tags as BasicInformation.Attribute; a tag with no entry, such as
     * 0x17, returns null just as an attribute whose value is null does.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> dataModelRevision
        0x1u -> vendorName
        0x2u -> vendorId
        0x3u -> productName
        0x4u -> productId
        0x5u -> nodeLabel
        0x6u -> location
        0x7u -> hardwareVersion
        0x8u -> hardwareVersionString
        0x9u -> softwareVersion
        0xau -> softwareVersionString
        0xbu -> manufacturingDate
        0xcu -> partNumber
        0xdu -> productUrl
        0xeu -> productLabel
        0xfu -> serialNumber
        0x10u -> localConfigDisabled
        0x11u -> reachable
        0x12u -> uniqueId
        0x13u -> capabilityMinima
        0x14u -> productAppearance
        0x15u -> specificationVersion
        0x16u -> maxPathsPerInvoke
        0x18u -> configurationVersion
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Codec for the whole attribute set; read returns an AttributesImpl and write accepts any
     * Attributes, MutableAttributes included.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before the payload is read, and write wraps the same id
        // first, so both sides agree on the envelope.
        reader.unwrapPayload(id)
        // Tags 0x13 and 0x14 are registered with their struct adapters so the nested structs are
        // decoded during readPayload.
        val clusterPayload = reader.readPayload(mapOf(0x13u to CapabilityMinimaStruct.Adapter, 0x14u to ProductAppearanceStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable tells an absent attribute from one present with null; only a
        // present, non-null value adds the tag, and getOrNull turns both other cases into null. A
        // payload carrying dataModelRevision = 17 yields 17 and adds 0x0, while one carrying it as
        // null yields null and adds nothing.
        val dataModelRevision: UShort? = clusterPayload.ushort.getOptionalNullable(0x0u, "DataModelRevision").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val vendorName: String? = clusterPayload.string.getOptionalNullable(0x1u, "VendorName").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val vendorId: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "VendorId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val productName: String? = clusterPayload.string.getOptionalNullable(0x3u, "ProductName").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val productId: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "ProductId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val nodeLabel: String? = clusterPayload.string.getOptionalNullable(0x5u, "NodeLabel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val location: String? = clusterPayload.string.getOptionalNullable(0x6u, "Location").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val hardwareVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0x7u, "HardwareVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val hardwareVersionString: String? = clusterPayload.string.getOptionalNullable(0x8u, "HardwareVersionString").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val softwareVersion: UInt? = clusterPayload.uint.getOptionalNullable(0x9u, "SoftwareVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val softwareVersionString: String? = clusterPayload.string.getOptionalNullable(0xau, "SoftwareVersionString").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val manufacturingDate: String? = clusterPayload.string.getOptionalNullable(0xbu, "ManufacturingDate").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        val partNumber: String? = clusterPayload.string.getOptionalNullable(0xcu, "PartNumber").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        val productUrl: String? = clusterPayload.string.getOptionalNullable(0xdu, "ProductUrl").let {
          if (it.isPresent && it.value != null) attributeList.add(0xdu)
          it.getOrNull()
        }
        val productLabel: String? = clusterPayload.string.getOptionalNullable(0xeu, "ProductLabel").let {
          if (it.isPresent && it.value != null) attributeList.add(0xeu)
          it.getOrNull()
        }
        val serialNumber: String? = clusterPayload.string.getOptionalNullable(0xfu, "SerialNumber").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        val localConfigDisabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x10u, "LocalConfigDisabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val reachable: Boolean? = clusterPayload.boolean.getOptionalNullable(0x11u, "Reachable").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val uniqueId: String? = clusterPayload.string.getOptionalNullable(0x12u, "UniqueId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        // Struct attributes use the same present-and-non-null pattern through struct(adapter),
        // which is also given a lambda that builds a default-valued struct.
        val capabilityMinima: CapabilityMinimaStruct? = clusterPayload.struct(CapabilityMinimaStruct.Adapter) { CapabilityMinimaStruct() }.getOptionalNullable(0x13u, "CapabilityMinima").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val productAppearance: ProductAppearanceStruct? = clusterPayload.struct(ProductAppearanceStruct.Adapter) { ProductAppearanceStruct() }.getOptionalNullable(0x14u, "ProductAppearance").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val specificationVersion: UInt? = clusterPayload.uint.getOptionalNullable(0x15u, "SpecificationVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val maxPathsPerInvoke: UShort? = clusterPayload.ushort.getOptionalNullable(0x16u, "MaxPathsPerInvoke").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        // configurationVersion sits at 0x18; nothing is read at 0x17.
        val configurationVersion: UInt? = clusterPayload.uint.getOptionalNullable(0x18u, "ConfigurationVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        // The two command lists are read with getList, with no optional handling, and their tags
        // are added whether or not the lists are empty.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attributeList tag is added without reading the payload's own list, so the result
        // comes only from what was decoded. A payload with only vendorName set among the cluster
        // attributes gives [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        // featureMap and clusterRevision are read with get, as required values, and their tags are
        // added unconditionally.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must stay in the order of AttributesImpl's constructor; the
        // rebuilt attributeList is passed in place of anything the payload held at 0xfffb.
        return AttributesImpl(dataModelRevision, vendorName, vendorId, productName, productId, nodeLabel, location, hardwareVersion, hardwareVersionString, softwareVersion, softwareVersionString, manufacturingDate, partNumber, productUrl, productLabel, serialNumber, localConfigDisabled, reachable, uniqueId, capabilityMinima, productAppearance, specificationVersion, maxPathsPerInvoke, configurationVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes every cluster attribute, nulls included, when strictOperationValidation is off;
       * when it is on, writes only those whose tag is in attributeList. With strict on and
       * attributeList = [0x5, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], only nodeLabel and the
       * global fields are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ushort.write(0x0u, value.dataModelRevision)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.vendorName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.vendorId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.string.write(0x3u, value.productName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.productId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.string.write(0x5u, value.nodeLabel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.string.write(0x6u, value.location)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ushort.write(0x7u, value.hardwareVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.string.write(0x8u, value.hardwareVersionString)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.uint.write(0x9u, value.softwareVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.string.write(0xau, value.softwareVersionString)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.string.write(0xbu, value.manufacturingDate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.string.write(0xcu, value.partNumber)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.string.write(0xdu, value.productUrl)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.string.write(0xeu, value.productLabel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.string.write(0xfu, value.serialNumber)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.boolean.write(0x10u, value.localConfigDisabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.boolean.write(0x11u, value.reachable)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.string.write(0x12u, value.uniqueId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          // A possibly null struct goes to the struct writer the same way the plain fields pass
          // their nulls.
          writer.struct(CapabilityMinimaStruct.Adapter).write(0x13u, value.capabilityMinima)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.struct(ProductAppearanceStruct.Adapter).write(0x14u, value.productAppearance)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.uint.write(0x15u, value.specificationVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.ushort.write(0x16u, value.maxPathsPerInvoke)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.uint.write(0x18u, value.configurationVersion)
        }
        // The five global fields are written outside the strict checks, so they go out on every
        // call.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain snapshot of the attribute set. Nullable attributes default to null, the command lists to
   * empty, clusterRevision to 0 and featureMap to an empty Feature, while attributeList defaults
   * to all 29 tags, so a default-built instance claims every attribute: supports() is true for
   * each and a strict write emits all of them. Open so MutableAttributes can override the three
   * writable attributes.
   */
  open class AttributesImpl(
    override val dataModelRevision: UShort? = null,
    override val vendorName: String? = null,
    override val vendorId: UShort? = null,
    override val productName: String? = null,
    override val productId: UShort? = null,
    override val nodeLabel: String? = null,
    override val location: String? = null,
    override val hardwareVersion: UShort? = null,
    override val hardwareVersionString: String? = null,
    override val softwareVersion: UInt? = null,
    override val softwareVersionString: String? = null,
    override val manufacturingDate: String? = null,
    override val partNumber: String? = null,
    override val productUrl: String? = null,
    override val productLabel: String? = null,
    override val serialNumber: String? = null,
    override val localConfigDisabled: Boolean? = null,
    override val reachable: Boolean? = null,
    override val uniqueId: String? = null,
    override val capabilityMinima: CapabilityMinimaStruct? = null,
    override val productAppearance: ProductAppearanceStruct? = null,
    override val specificationVersion: UInt? = null,
    override val maxPathsPerInvoke: UShort? = null,
    override val configurationVersion: UInt? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x18u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Reads each property of other through its getter, so copying a MutableAttributes captures its
    // effective values, edits included.
    constructor(other: Attributes) : this(other.dataModelRevision, other.vendorName, other.vendorId, other.productName, other.productId, other.nodeLabel, other.location, other.hardwareVersion, other.hardwareVersionString, other.softwareVersion, other.softwareVersionString, other.manufacturingDate, other.partNumber, other.productUrl, other.productLabel, other.serialNumber, other.localConfigDisabled, other.reachable, other.uniqueId, other.capabilityMinima, other.productAppearance, other.specificationVersion, other.maxPathsPerInvoke, other.configurationVersion, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Each parameter defaults to this instance's value, so copy(nodeLabel = "Hall") changes only
    // nodeLabel and keeps the rest, attributeList included.
    fun copy(
      dataModelRevision: UShort? = this.dataModelRevision,
      vendorName: String? = this.vendorName,
      vendorId: UShort? = this.vendorId,
      productName: String? = this.productName,
      productId: UShort? = this.productId,
      nodeLabel: String? = this.nodeLabel,
      location: String? = this.location,
      hardwareVersion: UShort? = this.hardwareVersion,
      hardwareVersionString: String? = this.hardwareVersionString,
      softwareVersion: UInt? = this.softwareVersion,
      softwareVersionString: String? = this.softwareVersionString,
      manufacturingDate: String? = this.manufacturingDate,
      partNumber: String? = this.partNumber,
      productUrl: String? = this.productUrl,
      productLabel: String? = this.productLabel,
      serialNumber: String? = this.serialNumber,
      localConfigDisabled: Boolean? = this.localConfigDisabled,
      reachable: Boolean? = this.reachable,
      uniqueId: String? = this.uniqueId,
      capabilityMinima: CapabilityMinimaStruct? = this.capabilityMinima,
      productAppearance: ProductAppearanceStruct? = this.productAppearance,
      specificationVersion: UInt? = this.specificationVersion,
      maxPathsPerInvoke: UShort? = this.maxPathsPerInvoke,
      configurationVersion: UInt? = this.configurationVersion,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(dataModelRevision, vendorName, vendorId, productName, productId, nodeLabel, location, hardwareVersion, hardwareVersionString, softwareVersion, softwareVersionString, manufacturingDate, partNumber, productUrl, productLabel, serialNumber, localConfigDisabled, reachable, uniqueId, capabilityMinima, productAppearance, specificationVersion, maxPathsPerInvoke, configurationVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes, not only AttributesImpl, and compares through properties, so getters
    // overridden in subclasses take part; the identity check short-cuts comparing an object with
    // itself.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (dataModelRevision != other.dataModelRevision) return false
      if (vendorName != other.vendorName) return false
      if (vendorId != other.vendorId) return false
      if (productName != other.productName) return false
      if (productId != other.productId) return false
      if (nodeLabel != other.nodeLabel) return false
      if (location != other.location) return false
      if (hardwareVersion != other.hardwareVersion) return false
      if (hardwareVersionString != other.hardwareVersionString) return false
      if (softwareVersion != other.softwareVersion) return false
      if (softwareVersionString != other.softwareVersionString) return false
      if (manufacturingDate != other.manufacturingDate) return false
      if (partNumber != other.partNumber) return false
      if (productUrl != other.productUrl) return false
      if (productLabel != other.productLabel) return false
      if (serialNumber != other.serialNumber) return false
      if (localConfigDisabled != other.localConfigDisabled) return false
      if (reachable != other.reachable) return false
      if (uniqueId != other.uniqueId) return false
      if (capabilityMinima != other.capabilityMinima) return false
      if (productAppearance != other.productAppearance) return false
      if (specificationVersion != other.specificationVersion) return false
      if (maxPathsPerInvoke != other.maxPathsPerInvoke) return false
      if (configurationVersion != other.configurationVersion) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same 29 values in the same order as equals compares them.
    override fun hashCode(): Int = listOf<Any?>(dataModelRevision, vendorName, vendorId, productName, productId, nodeLabel, location, hardwareVersion, hardwareVersionString, softwareVersion, softwareVersionString, manufacturingDate, partNumber, productUrl, productLabel, serialNumber, localConfigDisabled, reachable, uniqueId, capabilityMinima, productAppearance, specificationVersion, maxPathsPerInvoke, configurationVersion, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "BasicInformation(dataModelRevision=$dataModelRevision, vendorName=$vendorName, vendorId=$vendorId, productName=$productName, productId=$productId, nodeLabel=$nodeLabel, location=$location, hardwareVersion=$hardwareVersion, hardwareVersionString=$hardwareVersionString, softwareVersion=$softwareVersion, softwareVersionString=$softwareVersionString, manufacturingDate=$manufacturingDate, partNumber=$partNumber, productUrl=$productUrl, productLabel=$productLabel, serialNumber=$serialNumber, localConfigDisabled=$localConfigDisabled, reachable=$reachable, uniqueId=$uniqueId, capabilityMinima=$capabilityMinima, productAppearance=$productAppearance, specificationVersion=$specificationVersion, maxPathsPerInvoke=$maxPathsPerInvoke, configurationVersion=$configurationVersion, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable copy used by update: only nodeLabel, location and localConfigDisabled can be set.
   * Each writable property has an underscore field that starts null; the getter prefers it and
   * falls back to the value copied from the source, so reads show the edit while every other value
   * stays as copied.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _nodeLabel: String? = null
    override var nodeLabel: String?
      get() = _nodeLabel ?: super.nodeLabel
      set(value) {
        // Assigning null clears the edit, so the getter returns the copied value again and write
        // leaves the field out.
        _nodeLabel = value
      }

    internal var _location: String? = null
    override var location: String?
      get() = _location ?: super.location
      set(value) {
        _location = value
      }

    internal var _localConfigDisabled: Boolean? = null
    override var localConfigDisabled: Boolean?
      get() = _localConfigDisabled ?: super.localConfigDisabled
      set(value) {
        _localConfigDisabled = value
      }

    /**
     * Equal only to another MutableAttributes whose effective values match; hashCode reuses the
     * parent's, which also reads through the overridden getters.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "BasicInformation.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes a full attribute set and wraps it; the result has no edits, so writing it straight
       * back would emit nothing but the wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Only edited fields go out, each at its attribute tag, regardless of attributeList and
        // strictOperationValidation. After setting only nodeLabel = "Kitchen", the payload holds
        // the cluster id wrapper and a string at 0x5.
        writer.wrapPayload(id)
        value._nodeLabel?.let { writer.string.write(0x5u, it) }
        value._location?.let { writer.string.write(0x6u, it) }
        value._localConfigDisabled?.let { writer.boolean.write(0x10u, it) }
      }
    }
  }

  /**
   * The ping request id is command 0x0 scoped to this cluster, the same number as
   * BasicInformation.Command.mfgSpecificPing.
   */
  object MfgSpecificPingCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The request carries no fields: all instances are equal, the field map is empty and
     * getFieldValueById returns null for every tag.
     */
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
         * Unwraps the request id and reads the payload, but takes nothing from it; the result is a
         * new empty Request.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writing a request only wraps the payload with requestId; no fields follow.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Leave payload: one nullable fabricIndex at tag 0x0, described by the descriptor defined beside
   * LeaveEvent.
   */
  interface Leave : ClusterStruct {
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BasicInformation.LeaveEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> fabricIndex
        else -> null
      }
  }

  /**
   * Equality accepts any Leave implementation with the same fabricIndex, and the hash is that of a
   * one-element list holding it.
   */
  class LeaveImpl(
    override val fabricIndex: UByte? = null,
  ) : Leave {
    override fun equals(other: Any?): Boolean =
      other is Leave && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(fabricIndex).hashCode()

    override fun toString(): String = "Leave(fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<Leave> {
      /**
       * Event numbers in this cluster are StartUp 0x0, ShutDown 0x1, Leave 0x2 and
       * ReachableChanged 0x3, each scoped to the cluster id; LeaveEvent.eventId and the event
       * factory both take this id.
       */
      val id: ScopedEventId = ScopedEventId(BasicInformationTrait.id, 0x2u)

      /**
       * The id is unwrapped first, matching write, and getNullable lets a null fabricIndex
       * through.
       */
      override fun read(reader: ClusterPayloadReader): Leave {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return LeaveImpl(
          fabricIndex = clusterPayload.ubyte.getNullable(0x0u, "FabricIndex"),
        )
      }

      /**
       * A null fabricIndex is handed to the writer as is.
       */
      override fun write(writer: ClusterPayloadWriter, value: Leave) {
        writer.wrapPayload(id)
        writer.ubyte.write(0x0u, value.fabricIndex)
      }
    }
  }

  /**
   * ReachableChanged payload: one nullable Boolean at tag 0x0.
   */
  interface ReachableChanged : ClusterStruct {
    val reachableNewValue: Boolean?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BasicInformation.ReachableChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> reachableNewValue
        else -> null
      }
  }

  class ReachableChangedImpl(
    override val reachableNewValue: Boolean? = null,
  ) : ReachableChanged {
    override fun equals(other: Any?): Boolean =
      other is ReachableChanged && reachableNewValue == other.reachableNewValue

    override fun hashCode(): Int = listOf<Any?>(reachableNewValue).hashCode()

    override fun toString(): String = "ReachableChanged(reachableNewValue=$reachableNewValue)"

    companion object Adapter : StructAdapter<ReachableChanged> {
      /**
       * Event 0x3 within this cluster; ReachableChangedEvent and its factory use this id.
       */
      val id: ScopedEventId = ScopedEventId(BasicInformationTrait.id, 0x3u)

      /**
       * Same steps as LeaveImpl.read, unwrapping this event's id and reading a nullable Boolean.
       */
      override fun read(reader: ClusterPayloadReader): ReachableChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ReachableChangedImpl(
          reachableNewValue = clusterPayload.boolean.getNullable(0x0u, "ReachableNewValue"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ReachableChanged) {
        writer.wrapPayload(id)
        writer.boolean.write(0x0u, value.reachableNewValue)
      }
    }
  }

  /**
   * ShutDown carries no fields; only its scoped id tells it apart from the other events.
   */
  interface ShutDown : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BasicInformation.ShutDownEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * All ShutDownImpl instances equal each other and any ShutDown, and share the hash of an empty
   * list.
   */
  class ShutDownImpl(
  ) : ShutDown {
    override fun equals(other: Any?): Boolean =
      other is ShutDown

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "ShutDown()"

    companion object Adapter : StructAdapter<ShutDown> {
      /**
       * Event 0x1 within this cluster.
       */
      val id: ScopedEventId = ScopedEventId(BasicInformationTrait.id, 0x1u)

      /**
       * Unwraps the id, reads the payload and discards it, returning a new empty ShutDownImpl.
       */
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
   * StartUp payload: a nullable UInt softwareVersion at tag 0x0.
   */
  interface StartUp : ClusterStruct {
    val softwareVersion: UInt?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = BasicInformation.StartUpEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> softwareVersion
        else -> null
      }
  }

  class StartUpImpl(
    override val softwareVersion: UInt? = null,
  ) : StartUp {
    override fun equals(other: Any?): Boolean =
      other is StartUp && softwareVersion == other.softwareVersion

    override fun hashCode(): Int = listOf<Any?>(softwareVersion).hashCode()

    override fun toString(): String = "StartUp(softwareVersion=$softwareVersion)"

    companion object Adapter : StructAdapter<StartUp> {
      /**
       * Event 0x0 within this cluster.
       */
      val id: ScopedEventId = ScopedEventId(BasicInformationTrait.id, 0x0u)

      /**
       * Reads softwareVersion with getNullable, so a null value gives StartUpImpl(null).
       */
      override fun read(reader: ClusterPayloadReader): StartUp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StartUpImpl(
          softwareVersion = clusterPayload.uint.getNullable(0x0u, "SoftwareVersion"),
        )
      }

      /**
       * Writes the id wrapper, then softwareVersion at 0x0, null included.
       */
      override fun write(writer: ClusterPayloadWriter, value: StartUp) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.softwareVersion)
      }
    }
  }
}
