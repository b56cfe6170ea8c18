/*
 * Holds the wire-level model of the AccessControl cluster: its enums, the Feature bitmap, the
 * entry and restriction structs, the attribute set, the ReviewFabricRestrictions command and four
 * event payloads. Each struct has a StructFields table, a getFieldValueById switch and a companion
 * Adapter whose read and write use the same tags, so the three change together. Attributes.Adapter
 * reads a full attribute report and rebuilds attributeList from the values it finds, while
 * MutableAttributes.Adapter writes only the attributes a caller set. Command and event adapters
 * wrap or unwrap their payload with a scoped id before the fields.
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

/** Data model of the Matter cluster AccessControl (0x001f): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object AccessControlTrait {
  /**
   * Cluster id 0x1f. Every scoped command and event id in this object is built on it, and the
   * attribute adapters wrap and unwrap payloads with it.
   */
  val id: ClusterId = ClusterId(0x1fu, "AccessControl")

  /**
   * Like the other enums here, each entry defaults traitId to the same cluster 0x1f and typeName
   * to the class name. AccessControl's trait factory uses that typeName as the key for this
   * adapter.
   */
  enum class AccessControlAuxiliaryTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x1fu).traitId,
    override val typeName: String = "AccessControlAuxiliaryTypeEnum",
  ) : ClusterEnum {
    // Values 0 and 1.
    System(0x0UL),
    Groupcast(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * The descriptor name equals typeName, and its value map is built from all entries,
       * UnknownValue included.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AccessControlAuxiliaryTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * EnumAdapter over values(), registered with the trait factory under
       * AccessControlAuxiliaryTypeEnum.
       */
      val adapter: EnumAdapter<AccessControlAuxiliaryTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Auth modes used by the authMode field (tag 0x2) of both the entry and the auxiliary structs.
   */
  enum class AccessControlEntryAuthModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x1fu).traitId,
    override val typeName: String = "AccessControlEntryAuthModeEnum",
  ) : ClusterEnum {
    /**
     * Values start at 1, so no entry has 0.
     */
    Pase(0x1UL),
    Case(0x2UL),
    Group(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AccessControlEntryAuthModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the trait factory under AccessControlEntryAuthModeEnum.
       */
      val adapter: EnumAdapter<AccessControlEntryAuthModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Privileges used by the privilege field (tag 0x1) of both the entry and the auxiliary structs.
   */
  enum class AccessControlEntryPrivilegeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x1fu).traitId,
    override val typeName: String = "AccessControlEntryPrivilegeEnum",
  ) : ClusterEnum {
    /**
     * Values run 1 to 5 in the order listed, with View at 1 and Administer at 5.
     */
    View(0x1UL),
    ProxyView(0x2UL),
    Operate(0x3UL),
    Manage(0x4UL),
    Administer(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AccessControlEntryPrivilegeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the trait factory under AccessControlEntryPrivilegeEnum.
       */
      val adapter: EnumAdapter<AccessControlEntryPrivilegeEnum> = EnumAdapter(values())
    }
  }

  /**
   * The type carried by AccessRestrictionStruct at tag 0x0.
   */
  enum class AccessRestrictionTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x1fu).traitId,
    override val typeName: String = "AccessRestrictionTypeEnum",
  ) : ClusterEnum {
    /**
     * Values 0 to 3; AttributeAccessForbidden at 0 is also AccessRestrictionStruct's default type.
     */
    AttributeAccessForbidden(0x0UL),
    AttributeWriteForbidden(0x1UL),
    CommandForbidden(0x2UL),
    EventForbidden(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AccessRestrictionTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<AccessRestrictionTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * The change kind carried at tag 0x3 of both the entry and the extension change events.
   */
  enum class ChangeTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x1fu).traitId,
    override val typeName: String = "ChangeTypeEnum",
  ) : ClusterEnum {
    /**
     * Values 0 to 2 in the order Changed, Added, Removed.
     */
    Changed(0x0UL),
    Added(0x1UL),
    Removed(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ChangeTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ChangeTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Feature bitmap: each flag is one mask, 0x1 for extension, 0x2 for managedDevice and 0x4 for
   * auxiliary. All flags default to false, so Feature() has no mask set. Being a data class, it
   * compares and hashes by the three flags.
   */
  data class Feature(
    val extension: Boolean = false,
    val managedDevice: Boolean = false,
    val auxiliary: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x1fu).traitId, "Feature") {
    /**
     * Goes through the adapter below, so the masks are defined in one place. With extension and
     * auxiliary set, masks 0x1 and 0x4 are marked, which together make 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Sets each mask from its flag. The masks do not overlap, so the order of the set calls
          // does not change the result.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.extension)
              set(0x2uL, value.managedDevice)
              set(0x4uL, value.auxiliary)
            }

          // Reads each of the three masks back into its flag. Bits other than 0x1, 0x2 and 0x4
          // have no field and are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Display names for the same three masks the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Extension"), 0x2uL to EnumEntry("ManagedDevice"), 0x4uL to EnumEntry("Auxiliary"))
        }
    }
  }

  /**
   * One ACL entry. privilege, authMode and fabricIndex are required, subjects and targets are
   * nullable lists, and auxiliaryType is optional. The defaults give View over Pase with no
   * subjects or targets, auxiliaryType absent and fabric index 0.
   */
  class AccessControlEntryStruct(
    val privilege: AccessControlEntryPrivilegeEnum = AccessControlEntryPrivilegeEnum.View,
    val authMode: AccessControlEntryAuthModeEnum = AccessControlEntryAuthModeEnum.Pase,
    val subjects: List<ULong>? = null,
    val targets: List<AccessControlTargetStruct>? = null,
    val auxiliaryType: OptionalValue<AccessControlAuxiliaryTypeEnum> = OptionalValue.absent(),
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Field table. subjects and targets are the list fields, both nullable. auxiliaryType is
     * marked not nullable; its absence is held by OptionalValue instead.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      privilege("privilege", 0x1u, "AccessControlEntryPrivilegeEnum", Type.Enum, false, false),
      authMode("authMode", 0x2u, "AccessControlEntryAuthModeEnum", Type.Enum, false, false),
      subjects("subjects", 0x3u, "ULong", Type.ULong, true, true),
      targets("targets", 0x4u, "AccessControlTargetStruct", Type.Struct, true, true),
      auxiliaryType("auxiliaryType", 0x5u, "AccessControlAuxiliaryTypeEnum", Type.Enum, false, false),
      /**
       * 0xfe is the fabric index tag in every fabric-scoped struct and event here.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> privilege
        0x2u -> authMode
        0x3u -> subjects
        0x4u -> targets
        0x5u -> auxiliaryType
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Field-by-field equality. targets compare element by element through
     * AccessControlTargetStruct.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is AccessControlEntryStruct && privilege == other.privilege && authMode == other.authMode && subjects == other.subjects && targets == other.targets && auxiliaryType == other.auxiliaryType && fabricIndex == other.fabricIndex

    /**
     * Hashes the same six fields as equals, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(privilege, authMode, subjects, targets, auxiliaryType, fabricIndex).hashCode()

    override fun toString(): String =
      "AccessControlEntryStruct(privilege=$privilege, authMode=$authMode, subjects=$subjects, targets=$targets, auxiliaryType=$auxiliaryType, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AccessControlEntryStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts for privilege, authMode, auxiliaryType and fabricIndex are non-null, so a
          // map missing any of them throws. The list casts are unchecked, so element types are not
          // verified here.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AccessControlEntryStruct(fields[StructFields.privilege] as AccessControlEntryPrivilegeEnum, fields[StructFields.authMode] as AccessControlEntryAuthModeEnum, fields[StructFields.subjects] as List<ULong>?, fields[StructFields.targets] as List<AccessControlTargetStruct>?, fields[StructFields.auxiliaryType] as OptionalValue<AccessControlAuxiliaryTypeEnum>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Registers the target adapter for tag 0x4, the only struct-valued field, before reading.
       * Fields come back as required values (get), nullable lists (getNullableList) or an
       * OptionalValue (getOptional), matching the constructor's types.
       */
      override fun read(reader: ClusterPayloadReader): AccessControlEntryStruct {
        val clusterPayload = reader.readPayload(mapOf(0x4u to AccessControlTargetStruct.Adapter))
        return AccessControlEntryStruct(
          privilege = clusterPayload.enum(AccessControlEntryPrivilegeEnum.adapter).get(0x1u, "Privilege"),
          authMode = clusterPayload.enum(AccessControlEntryAuthModeEnum.adapter).get(0x2u, "AuthMode"),
          subjects = clusterPayload.ulong.getNullableList(0x3u, "Subjects"),
          targets = clusterPayload.struct(AccessControlTargetStruct.Adapter) { AccessControlTargetStruct() }.getNullableList(0x4u, "Targets"),
          auxiliaryType = clusterPayload.enum(AccessControlAuxiliaryTypeEnum.adapter).getOptional(0x5u, "AuxiliaryType"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes the fields in tag order. subjects and targets are passed even when null, while
       * auxiliaryType is written only when present, so an absent value adds no 0x5 field at all.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessControlEntryStruct) {
        writer.enum(AccessControlEntryPrivilegeEnum.adapter).write(0x1u, value.privilege)
        writer.enum(AccessControlEntryAuthModeEnum.adapter).write(0x2u, value.authMode)
        writer.ulong.writeList(0x3u, value.subjects)
        writer.struct(AccessControlTargetStruct.Adapter).writeList(0x4u, value.targets)
        if (value.auxiliaryType.isPresent) writer.enum(AccessControlAuxiliaryTypeEnum.adapter).write(0x5u, value.auxiliaryType.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Extension entry: an opaque byte array plus a fabric index. The defaults are an empty array and
   * fabric 0.
   */
  class AccessControlExtensionStruct(
    val `data`: ByteArray = ByteArray(0),
    val fabricIndex: UByte = 0u,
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
       * Both fields are required; the data field at 0x1 is a single ByteArray, not a list.
       */
      `data`("data", 0x1u, "ByteArray", Type.ByteArray, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> `data`
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Arrays compare by content because == on a ByteArray compares identity. Two structs built
     * from separate byteArrayOf(1, 2) arrays with the same fabric index are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is AccessControlExtensionStruct && `data`.contentEquals(other.`data`) && fabricIndex == other.fabricIndex

    /**
     * contentHashCode keeps the hash consistent with content equality.
     */
    override fun hashCode(): Int = listOf<Any?>(`data`.contentHashCode(), fabricIndex).hashCode()

    override fun toString(): String =
      "AccessControlExtensionStruct(data=${`data`}, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AccessControlExtensionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are non-null, so a map missing either field throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AccessControlExtensionStruct(fields[StructFields.`data`] as ByteArray, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * There are no struct-valued fields, so readPayload needs no nested adapters. Both fields
       * are read as required.
       */
      override fun read(reader: ClusterPayloadReader): AccessControlExtensionStruct {
        val clusterPayload = reader.readPayload()
        return AccessControlExtensionStruct(
          `data` = clusterPayload.bytearray.get(0x1u, "Data"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes data at 0x1, then the fabric index at 0xfe.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessControlExtensionStruct) {
        writer.bytearray.write(0x1u, value.`data`)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Target of an ACL entry. cluster, endpoint and deviceType are each nullable and default to
   * null, so AccessControlTargetStruct() sets none of them.
   */
  class AccessControlTargetStruct(
    val cluster: UInt? = null,
    val endpoint: UShort? = null,
    val deviceType: UInt? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      cluster("cluster", 0x0u, "UInt", Type.UInt, false, true),
      endpoint("endpoint", 0x1u, "UShort", Type.UShort, false, true),
      deviceType("deviceType", 0x2u, "UInt", Type.UInt, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags 0x0 to 0x2; anything else, 0xfe included, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> cluster
        0x1u -> endpoint
        0x2u -> deviceType
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is AccessControlTargetStruct && cluster == other.cluster && endpoint == other.endpoint && deviceType == other.deviceType

    override fun hashCode(): Int = listOf<Any?>(cluster, endpoint, deviceType).hashCode()

    override fun toString(): String =
      "AccessControlTargetStruct(cluster=$cluster, endpoint=$endpoint, deviceType=$deviceType)"

    companion object Adapter : StructAdapter<AccessControlTargetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All three casts are nullable, so an empty map builds a target with all fields null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AccessControlTargetStruct(fields[StructFields.cluster] as UInt?, fields[StructFields.endpoint] as UShort?, fields[StructFields.deviceType] as UInt?)
        }

      /**
       * Each field is read with getNullable into a nullable property; no nested adapters are
       * needed.
       */
      override fun read(reader: ClusterPayloadReader): AccessControlTargetStruct {
        val clusterPayload = reader.readPayload()
        return AccessControlTargetStruct(
          cluster = clusterPayload.uint.getNullable(0x0u, "Cluster"),
          endpoint = clusterPayload.ushort.getNullable(0x1u, "Endpoint"),
          deviceType = clusterPayload.uint.getNullable(0x2u, "DeviceType"),
        )
      }

      /**
       * Passes each value, null or not, straight to the writer for its tag; unlike auxiliaryType
       * in the entry structs, there is no presence check.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessControlTargetStruct) {
        writer.uint.write(0x0u, value.cluster)
        writer.ushort.write(0x1u, value.endpoint)
        writer.uint.write(0x2u, value.deviceType)
      }
    }
  }

  /**
   * Restriction entry for one endpoint and cluster on one fabric. restrictions is a required list
   * that defaults to empty, and the numeric fields default to 0.
   */
  class AccessRestrictionEntryStruct(
    val endpoint: UShort = 0u,
    val cluster: UInt = 0u,
    val restrictions: List<AccessRestrictionStruct> = listOf(),
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      endpoint("endpoint", 0x0u, "UShort", Type.UShort, false, false),
      cluster("cluster", 0x1u, "UInt", Type.UInt, false, false),
      /**
       * The only list field and the only struct-valued one, which is why read registers
       * AccessRestrictionStruct.Adapter for tag 0x2.
       */
      restrictions("restrictions", 0x2u, "AccessRestrictionStruct", Type.Struct, true, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> endpoint
        0x1u -> cluster
        0x2u -> restrictions
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * restrictions compare element by element through AccessRestrictionStruct.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is AccessRestrictionEntryStruct && endpoint == other.endpoint && cluster == other.cluster && restrictions == other.restrictions && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(endpoint, cluster, restrictions, fabricIndex).hashCode()

    override fun toString(): String =
      "AccessRestrictionEntryStruct(endpoint=$endpoint, cluster=$cluster, restrictions=$restrictions, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AccessRestrictionEntryStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All four casts are non-null, so any missing key throws. The list cast is unchecked.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AccessRestrictionEntryStruct(fields[StructFields.endpoint] as UShort, fields[StructFields.cluster] as UInt, fields[StructFields.restrictions] as List<AccessRestrictionStruct>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * restrictions uses getList rather than getNullableList, matching its non-null List type.
       */
      override fun read(reader: ClusterPayloadReader): AccessRestrictionEntryStruct {
        val clusterPayload = reader.readPayload(mapOf(0x2u to AccessRestrictionStruct.Adapter))
        return AccessRestrictionEntryStruct(
          endpoint = clusterPayload.ushort.get(0x0u, "Endpoint"),
          cluster = clusterPayload.uint.get(0x1u, "Cluster"),
          restrictions = clusterPayload.struct(AccessRestrictionStruct.Adapter) { AccessRestrictionStruct() }.getList(0x2u, "Restrictions"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes the fields in tag order, with the restrictions list through the nested adapter.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessRestrictionEntryStruct) {
        writer.ushort.write(0x0u, value.endpoint)
        writer.uint.write(0x1u, value.cluster)
        writer.struct(AccessRestrictionStruct.Adapter).writeList(0x2u, value.restrictions)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * One restriction: type is required and id nullable. The defaults give AttributeAccessForbidden
   * with no id.
   */
  class AccessRestrictionStruct(
    val `type`: AccessRestrictionTypeEnum = AccessRestrictionTypeEnum.AttributeAccessForbidden,
    val id: UInt? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      `type`("type", 0x0u, "AccessRestrictionTypeEnum", Type.Enum, false, false),
      /**
       * id is the only nullable field here.
       */
      id("id", 0x1u, "UInt", Type.UInt, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> `type`
        0x1u -> id
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is AccessRestrictionStruct && `type` == other.`type` && id == other.id

    override fun hashCode(): Int = listOf<Any?>(`type`, id).hashCode()

    override fun toString(): String =
      "AccessRestrictionStruct(type=${`type`}, id=$id)"

    companion object Adapter : StructAdapter<AccessRestrictionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AccessRestrictionStruct(fields[StructFields.`type`] as AccessRestrictionTypeEnum, fields[StructFields.id] as UInt?)
        }

      /**
       * No nested adapters are needed. type is required, and id is read with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): AccessRestrictionStruct {
        val clusterPayload = reader.readPayload()
        return AccessRestrictionStruct(
          `type` = clusterPayload.enum(AccessRestrictionTypeEnum.adapter).get(0x0u, "Type"),
          id = clusterPayload.uint.getNullable(0x1u, "Id"),
        )
      }

      /**
       * Writes type at 0x0, then id at 0x1 even when it is null.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessRestrictionStruct) {
        writer.enum(AccessRestrictionTypeEnum.adapter).write(0x0u, value.`type`)
        writer.uint.write(0x1u, value.id)
      }
    }
  }

  /**
   * Same six fields, tags, defaults and nullability as AccessControlEntryStruct, as a separate
   * type. It is the element type of the auxiliaryAcl attribute (tag 0x7).
   */
  class AuxiliaryAccessStruct(
    val privilege: AccessControlEntryPrivilegeEnum = AccessControlEntryPrivilegeEnum.View,
    val authMode: AccessControlEntryAuthModeEnum = AccessControlEntryAuthModeEnum.Pase,
    val subjects: List<ULong>? = null,
    val targets: List<AccessControlTargetStruct>? = null,
    val auxiliaryType: OptionalValue<AccessControlAuxiliaryTypeEnum> = OptionalValue.absent(),
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      privilege("privilege", 0x1u, "AccessControlEntryPrivilegeEnum", Type.Enum, false, false),
      authMode("authMode", 0x2u, "AccessControlEntryAuthModeEnum", Type.Enum, false, false),
      subjects("subjects", 0x3u, "ULong", Type.ULong, true, true),
      targets("targets", 0x4u, "AccessControlTargetStruct", Type.Struct, true, true),
      auxiliaryType("auxiliaryType", 0x5u, "AccessControlAuxiliaryTypeEnum", Type.Enum, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> privilege
        0x2u -> authMode
        0x3u -> subjects
        0x4u -> targets
        0x5u -> auxiliaryType
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Equality only matches another AuxiliaryAccessStruct, never an AccessControlEntryStruct with
     * the same values.
     */
    override fun equals(other: Any?): Boolean =
      other is AuxiliaryAccessStruct && privilege == other.privilege && authMode == other.authMode && subjects == other.subjects && targets == other.targets && auxiliaryType == other.auxiliaryType && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(privilege, authMode, subjects, targets, auxiliaryType, fabricIndex).hashCode()

    override fun toString(): String =
      "AuxiliaryAccessStruct(privilege=$privilege, authMode=$authMode, subjects=$subjects, targets=$targets, auxiliaryType=$auxiliaryType, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AuxiliaryAccessStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The same casts as the entry struct: non-null for the four required fields and
          // unchecked for the lists.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AuxiliaryAccessStruct(fields[StructFields.privilege] as AccessControlEntryPrivilegeEnum, fields[StructFields.authMode] as AccessControlEntryAuthModeEnum, fields[StructFields.subjects] as List<ULong>?, fields[StructFields.targets] as List<AccessControlTargetStruct>?, fields[StructFields.auxiliaryType] as OptionalValue<AccessControlAuxiliaryTypeEnum>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Same read path as AccessControlEntryStruct.read: the target adapter is registered at 0x4
       * and auxiliaryType is read as optional at 0x5.
       */
      override fun read(reader: ClusterPayloadReader): AuxiliaryAccessStruct {
        val clusterPayload = reader.readPayload(mapOf(0x4u to AccessControlTargetStruct.Adapter))
        return AuxiliaryAccessStruct(
          privilege = clusterPayload.enum(AccessControlEntryPrivilegeEnum.adapter).get(0x1u, "Privilege"),
          authMode = clusterPayload.enum(AccessControlEntryAuthModeEnum.adapter).get(0x2u, "AuthMode"),
          subjects = clusterPayload.ulong.getNullableList(0x3u, "Subjects"),
          targets = clusterPayload.struct(AccessControlTargetStruct.Adapter) { AccessControlTargetStruct() }.getNullableList(0x4u, "Targets"),
          auxiliaryType = clusterPayload.enum(AccessControlAuxiliaryTypeEnum.adapter).getOptional(0x5u, "AuxiliaryType"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * As with the entry struct, auxiliaryType at 0x5 is written only when present.
       */
      override fun write(writer: ClusterPayloadWriter, value: AuxiliaryAccessStruct) {
        writer.enum(AccessControlEntryPrivilegeEnum.adapter).write(0x1u, value.privilege)
        writer.enum(AccessControlEntryAuthModeEnum.adapter).write(0x2u, value.authMode)
        writer.ulong.writeList(0x3u, value.subjects)
        writer.struct(AccessControlTargetStruct.Adapter).writeList(0x4u, value.targets)
        if (value.auxiliaryType.isPresent) writer.enum(AccessControlAuxiliaryTypeEnum.adapter).write(0x5u, value.auxiliaryType.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Like AccessRestrictionEntryStruct without fabricIndex: endpoint, cluster and a required
   * restrictions list. It is the element type of the commissioningArl attribute and of the
   * ReviewFabricRestrictions request.
   */
  class CommissioningAccessRestrictionEntryStruct(
    val endpoint: UShort = 0u,
    val cluster: UInt = 0u,
    val restrictions: List<AccessRestrictionStruct> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      endpoint("endpoint", 0x0u, "UShort", Type.UShort, false, false),
      cluster("cluster", 0x1u, "UInt", Type.UInt, false, false),
      restrictions("restrictions", 0x2u, "AccessRestrictionStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> endpoint
        0x1u -> cluster
        0x2u -> restrictions
        else -> null
      }

    /**
     * Compares the three fields; restrictions compare through AccessRestrictionStruct.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is CommissioningAccessRestrictionEntryStruct && endpoint == other.endpoint && cluster == other.cluster && restrictions == other.restrictions

    override fun hashCode(): Int = listOf<Any?>(endpoint, cluster, restrictions).hashCode()

    override fun toString(): String =
      "CommissioningAccessRestrictionEntryStruct(endpoint=$endpoint, cluster=$cluster, restrictions=$restrictions)"

    companion object Adapter : StructAdapter<CommissioningAccessRestrictionEntryStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All three casts are non-null; the list cast is unchecked.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CommissioningAccessRestrictionEntryStruct(fields[StructFields.endpoint] as UShort, fields[StructFields.cluster] as UInt, fields[StructFields.restrictions] as List<AccessRestrictionStruct>)
        }

      /**
       * Registers AccessRestrictionStruct.Adapter for tag 0x2 so that the nested list decodes.
       */
      override fun read(reader: ClusterPayloadReader): CommissioningAccessRestrictionEntryStruct {
        val clusterPayload = reader.readPayload(mapOf(0x2u to AccessRestrictionStruct.Adapter))
        return CommissioningAccessRestrictionEntryStruct(
          endpoint = clusterPayload.ushort.get(0x0u, "Endpoint"),
          cluster = clusterPayload.uint.get(0x1u, "Cluster"),
          restrictions = clusterPayload.struct(AccessRestrictionStruct.Adapter) { AccessRestrictionStruct() }.getList(0x2u, "Restrictions"),
        )
      }

      /**
       * Writes the three fields in tag order, with no fabric index to add.
       */
      override fun write(writer: ClusterPayloadWriter, value: CommissioningAccessRestrictionEntryStruct) {
        writer.ushort.write(0x0u, value.endpoint)
        writer.uint.write(0x1u, value.cluster)
        writer.struct(AccessRestrictionStruct.Adapter).writeList(0x2u, value.restrictions)
      }
    }
  }

  /**
   * Read view of all 13 attributes. The cluster-specific ones, 0x0 to 0x7, are nullable; the
   * global ones are non-null.
   */
  interface Attributes : ClusterStruct {
    val acl: List<AccessControlEntryStruct>?
    val extension: List<AccessControlExtensionStruct>?
    val subjectsPerAccessControlEntry: UShort?
    val targetsPerAccessControlEntry: UShort?
    val accessControlEntriesPerFabric: UShort?
    val commissioningArl: List<CommissioningAccessRestrictionEntryStruct>?
    val arl: List<AccessRestrictionEntryStruct>?
    val auxiliaryAcl: List<AuxiliaryAccessStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    /**
     * featureMap and clusterRevision are single values; the three global lists hold UInt ids.
     */
    val clusterRevision: UShort

    /**
     * Shared descriptor from AccessControl.Attribute, the same for every implementation.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccessControl.Attribute.structDescriptor

    /**
     * Tags match AccessControl.Attribute. 0xfffa, and any tag not listed, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> acl
        0x1u -> extension
        0x2u -> subjectsPerAccessControlEntry
        0x3u -> targetsPerAccessControlEntry
        0x4u -> accessControlEntriesPerFabric
        0x5u -> commissioningArl
        0x6u -> arl
        0x7u -> auxiliaryAcl
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Adapter for a full attribute report, framed by the cluster id on both read and write.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps with the cluster id and registers nested adapters for the five struct-list
       * attributes. It then reads each attribute from 0x0 to 0x7 as optional and nullable.
       * attributeList is never read from the payload; it is rebuilt while reading.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to AccessControlEntryStruct.Adapter, 0x1u to AccessControlExtensionStruct.Adapter, 0x5u to CommissioningAccessRestrictionEntryStruct.Adapter, 0x6u to AccessRestrictionEntryStruct.Adapter, 0x7u to AuxiliaryAccessStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An attribute is listed only if it is present and non-null. A report with acl present and
        // extension present but null lists 0x0 but not 0x1, and both read as a plain list or null
        // afterwards.
        val acl: List<AccessControlEntryStruct>? = clusterPayload.struct(AccessControlEntryStruct.Adapter) { AccessControlEntryStruct() }.getOptionalNullableList(0x0u, "Acl").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val extension: List<AccessControlExtensionStruct>? = clusterPayload.struct(AccessControlExtensionStruct.Adapter) { AccessControlExtensionStruct() }.getOptionalNullableList(0x1u, "Extension").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The same present-and-non-null rule applies to the three UShort limits at 0x2 to 0x4.
        val subjectsPerAccessControlEntry: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "SubjectsPerAccessControlEntry").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val targetsPerAccessControlEntry: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "TargetsPerAccessControlEntry").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val accessControlEntriesPerFabric: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "AccessControlEntriesPerFabric").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // The restriction lists at 0x5 and 0x6 follow the same rule, each through its registered
        // struct adapter.
        val commissioningArl: List<CommissioningAccessRestrictionEntryStruct>? = clusterPayload.struct(CommissioningAccessRestrictionEntryStruct.Adapter) { CommissioningAccessRestrictionEntryStruct() }.getOptionalNullableList(0x5u, "CommissioningArl").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val arl: List<AccessRestrictionEntryStruct>? = clusterPayload.struct(AccessRestrictionEntryStruct.Adapter) { AccessRestrictionEntryStruct() }.getOptionalNullableList(0x6u, "Arl").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val auxiliaryAcl: List<AuxiliaryAccessStruct>? = clusterPayload.struct(AuxiliaryAccessStruct.Adapter) { AuxiliaryAccessStruct() }.getOptionalNullableList(0x7u, "AuxiliaryAcl").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The global attributes are read as required values with get or getList, and each is
        // listed once read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without being read, so the rebuilt list always names itself. A report
        // with only acl among 0x0 to 0x7 yields [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // All arguments are positional, so their order has to follow the AttributesImpl
        // constructor exactly.
        return AttributesImpl(acl, extension, subjectsPerAccessControlEntry, targetsPerAccessControlEntry, accessControlEntriesPerFabric, commissioningArl, arl, auxiliaryAcl, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the cluster id first. Under strictOperationValidation, each attribute from 0x0
       * to 0x7 is written only if value.attributeList holds its tag; otherwise all eight are
       * written, null or not. The global attributes are written in every case.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // For example, with strict validation and an attributeList of [0x0, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd], acl is the only one of the eight that is written.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(AccessControlEntryStruct.Adapter).writeList(0x0u, value.acl)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(AccessControlExtensionStruct.Adapter).writeList(0x1u, value.extension)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.subjectsPerAccessControlEntry)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.targetsPerAccessControlEntry)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.accessControlEntriesPerFabric)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(CommissioningAccessRestrictionEntryStruct.Adapter).writeList(0x5u, value.commissioningArl)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.struct(AccessRestrictionEntryStruct.Adapter).writeList(0x6u, value.arl)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.struct(AuxiliaryAccessStruct.Adapter).writeList(0x7u, value.auxiliaryAcl)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written as stored in value, not rebuilt as it is in read.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder. It defaults to null attributes, empty command lists, an empty Feature, revision
   * 0 and an attributeList naming all 13 tags. A default-built instance therefore reports every
   * attribute as supported through AccessControlImpl.supports.
   */
  open class AttributesImpl(
    override val acl: List<AccessControlEntryStruct>? = null,
    override val extension: List<AccessControlExtensionStruct>? = null,
    override val subjectsPerAccessControlEntry: UShort? = null,
    override val targetsPerAccessControlEntry: UShort? = null,
    override val accessControlEntriesPerFabric: UShort? = null,
    override val commissioningArl: List<CommissioningAccessRestrictionEntryStruct>? = null,
    override val arl: List<AccessRestrictionEntryStruct>? = null,
    override val auxiliaryAcl: List<AuxiliaryAccessStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copy constructor that takes each of the 13 properties from any Attributes. MutableAttributes
     * starts from an existing report this way.
     */
    constructor(other: Attributes) : this(other.acl, other.extension, other.subjectsPerAccessControlEntry, other.targetsPerAccessControlEntry, other.accessControlEntriesPerFabric, other.commissioningArl, other.arl, other.auxiliaryAcl, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(acl = x) changes only acl. The result
     * is always a plain AttributesImpl, even when this is a MutableAttributes.
     */
    fun copy(
      acl: List<AccessControlEntryStruct>? = this.acl,
      extension: List<AccessControlExtensionStruct>? = this.extension,
      subjectsPerAccessControlEntry: UShort? = this.subjectsPerAccessControlEntry,
      targetsPerAccessControlEntry: UShort? = this.targetsPerAccessControlEntry,
      accessControlEntriesPerFabric: UShort? = this.accessControlEntriesPerFabric,
      commissioningArl: List<CommissioningAccessRestrictionEntryStruct>? = this.commissioningArl,
      arl: List<AccessRestrictionEntryStruct>? = this.arl,
      auxiliaryAcl: List<AuxiliaryAccessStruct>? = this.auxiliaryAcl,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(acl, extension, subjectsPerAccessControlEntry, targetsPerAccessControlEntry, accessControlEntriesPerFabric, commissioningArl, arl, auxiliaryAcl, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes and compares all 13 properties in tag order, stopping at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (acl != other.acl) return false
      if (extension != other.extension) return false
      if (subjectsPerAccessControlEntry != other.subjectsPerAccessControlEntry) return false
      if (targetsPerAccessControlEntry != other.targetsPerAccessControlEntry) return false
      if (accessControlEntriesPerFabric != other.accessControlEntriesPerFabric) return false
      if (commissioningArl != other.commissioningArl) return false
      if (arl != other.arl) return false
      if (auxiliaryAcl != other.auxiliaryAcl) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same 13 properties as equals.
     */
    override fun hashCode(): Int = listOf<Any?>(acl, extension, subjectsPerAccessControlEntry, targetsPerAccessControlEntry, accessControlEntriesPerFabric, commissioningArl, arl, auxiliaryAcl, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "AccessControl(acl=$acl, extension=$extension, subjectsPerAccessControlEntry=$subjectsPerAccessControlEntry, targetsPerAccessControlEntry=$targetsPerAccessControlEntry, accessControlEntriesPerFabric=$accessControlEntriesPerFabric, commissioningArl=$commissioningArl, arl=$arl, auxiliaryAcl=$auxiliaryAcl, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable copy used by AccessControlImpl.update. Only acl and extension are writable, and each
   * is backed by an underscore field that stays null until it is set.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not set; the adapter below writes this field only when it is non-null.
     */
    internal var _acl: List<AccessControlEntryStruct>? = null
    /**
     * Returns the set value if there is one, otherwise the value copied from the base attributes.
     * Assigning null therefore reads back the base value.
     */
    override var acl: List<AccessControlEntryStruct>?
      get() = _acl ?: super.acl
      set(value) {
        _acl = value
      }

    internal var _extension: List<AccessControlExtensionStruct>? = null
    /**
     * Same scheme as acl: _extension holds the set value and the getter falls back to the copied
     * one.
     */
    override var extension: List<AccessControlExtensionStruct>?
      get() = _extension ?: super.extension
      set(value) {
        _extension = value
      }

    /**
     * Equal only to another MutableAttributes whose 13 values match.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "AccessControl.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full report and wraps it, so both underscore fields start null.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Wraps with the cluster id. When both are set, extension at 0x1 follows acl at 0x0. With
        // neither set, nothing follows the wrapper.
        writer.wrapPayload(id)
        value._acl?.let { writer.struct(AccessControlEntryStruct.Adapter).writeList(0x0u, it) }
        value._extension?.let { writer.struct(AccessControlExtensionStruct.Adapter).writeList(0x1u, it) }
      }
    }
  }

  /**
   * The ReviewFabricRestrictions command: the request is command 0x0 of the cluster and the
   * response is command 0x1.
   */
  object ReviewFabricRestrictionsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Request holding a required list of commissioning restriction entries, empty by default.
     */
    class Request(
      val arl: List<CommissioningAccessRestrictionEntryStruct> = listOf(),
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
         * The request's arl at 0x0 is a non-null list of
         * CommissioningAccessRestrictionEntryStruct.
         */
        arl("arl", 0x0u, "CommissioningAccessRestrictionEntryStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> arl
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && arl == other.arl

      override fun hashCode(): Int = listOf<Any?>(arl).hashCode()

      override fun toString(): String =
        "Request(arl=$arl)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing arl key throws on the non-null cast; the list cast is unchecked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.arl] as List<CommissioningAccessRestrictionEntryStruct>)
          }

        /**
         * Unwraps with requestId, then reads the list at tag 0x0 with the commissioning entry
         * adapter registered for it.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to CommissioningAccessRestrictionEntryStruct.Adapter))
          return Request(
            arl = clusterPayload.struct(CommissioningAccessRestrictionEntryStruct.Adapter) { CommissioningAccessRestrictionEntryStruct() }.getList(0x0u, "Arl"),
          )
        }

        /**
         * Mirrors read: the requestId wrapper first, then the list at 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(CommissioningAccessRestrictionEntryStruct.Adapter).writeList(0x0u, value.arl)
        }
      }
    }

    /**
     * Response carrying a single required ULong token, 0 by default.
     */
    class Response(
      val token: ULong = 0uL,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        token("token", 0x0u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> token
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && token == other.token

      override fun hashCode(): Int = listOf<Any?>(token).hashCode()

      override fun toString(): String =
        "Response(token=$token)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.token] as ULong)
          }

        /**
         * Unwraps with responseId, not requestId, then reads the token at 0x0 as required.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            token = clusterPayload.ulong.get(0x0u, "Token"),
          )
        }

        /**
         * Mirrors read: the responseId wrapper, then the token.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ulong.write(0x0u, value.token)
        }
      }
    }
  }

  /**
   * Payload of event 0x0, with five nullable fields.
   */
  interface AccessControlEntryChanged : ClusterStruct {
    val adminNodeId: ULong?
    val adminPasscodeId: UShort?
    val changeType: ChangeTypeEnum?
    val latestValue: AccessControlEntryStruct?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccessControl.AccessControlEntryChangedEvent.EventFields.structDescriptor

    /**
     * Tags 0x1 to 0x4 and 0xfe, matching the EventFields table of AccessControlEntryChangedEvent.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> adminNodeId
        0x2u -> adminPasscodeId
        0x3u -> changeType
        0x4u -> latestValue
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Implementation with all fields defaulting to null. Both the adapter's read and the event field
   * descriptor build this class.
   */
  class AccessControlEntryChangedImpl(
    override val adminNodeId: ULong? = null,
    override val adminPasscodeId: UShort? = null,
    override val changeType: ChangeTypeEnum? = null,
    override val latestValue: AccessControlEntryStruct? = null,
    override val fabricIndex: UByte? = null,
  ) : AccessControlEntryChanged {
    /**
     * Accepts any AccessControlEntryChanged and compares its five fields.
     */
    override fun equals(other: Any?): Boolean =
      other is AccessControlEntryChanged && adminNodeId == other.adminNodeId && adminPasscodeId == other.adminPasscodeId && changeType == other.changeType && latestValue == other.latestValue && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(adminNodeId, adminPasscodeId, changeType, latestValue, fabricIndex).hashCode()

    override fun toString(): String = "AccessControlEntryChanged(adminNodeId=$adminNodeId, adminPasscodeId=$adminPasscodeId, changeType=$changeType, latestValue=$latestValue, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AccessControlEntryChanged> {
      /**
       * Event 0x0 of the cluster. AccessControlEntryChangedEvent takes its eventId from it, and
       * the event factory is built with it.
       */
      val id: ScopedEventId = ScopedEventId(AccessControlTrait.id, 0x0u)

      /**
       * Unwraps with the event id, registers the entry adapter for latestValue at 0x4, and reads
       * every field with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): AccessControlEntryChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x4u to AccessControlEntryStruct.Adapter))
        return AccessControlEntryChangedImpl(
          adminNodeId = clusterPayload.ulong.getNullable(0x1u, "AdminNodeId"),
          adminPasscodeId = clusterPayload.ushort.getNullable(0x2u, "AdminPasscodeId"),
          changeType = clusterPayload.enum(ChangeTypeEnum.adapter).getNullable(0x3u, "ChangeType"),
          latestValue = clusterPayload.struct(AccessControlEntryStruct.Adapter) { AccessControlEntryStruct() }.getNullable(0x4u, "LatestValue"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes every field, null or not, after the event-id wrapper.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessControlEntryChanged) {
        writer.wrapPayload(id)
        writer.ulong.write(0x1u, value.adminNodeId)
        writer.ushort.write(0x2u, value.adminPasscodeId)
        writer.enum(ChangeTypeEnum.adapter).write(0x3u, value.changeType)
        writer.struct(AccessControlEntryStruct.Adapter).write(0x4u, value.latestValue)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Payload of event 0x1. It uses the same tags as the entry event, but latestValue is an
   * extension struct.
   */
  interface AccessControlExtensionChanged : ClusterStruct {
    val adminNodeId: ULong?
    val adminPasscodeId: UShort?
    val changeType: ChangeTypeEnum?
    val latestValue: AccessControlExtensionStruct?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccessControl.AccessControlExtensionChangedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> adminNodeId
        0x2u -> adminPasscodeId
        0x3u -> changeType
        0x4u -> latestValue
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Implementation with all fields defaulting to null, built by the adapter and the event field
   * descriptor.
   */
  class AccessControlExtensionChangedImpl(
    override val adminNodeId: ULong? = null,
    override val adminPasscodeId: UShort? = null,
    override val changeType: ChangeTypeEnum? = null,
    override val latestValue: AccessControlExtensionStruct? = null,
    override val fabricIndex: UByte? = null,
  ) : AccessControlExtensionChanged {
    override fun equals(other: Any?): Boolean =
      other is AccessControlExtensionChanged && adminNodeId == other.adminNodeId && adminPasscodeId == other.adminPasscodeId && changeType == other.changeType && latestValue == other.latestValue && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(adminNodeId, adminPasscodeId, changeType, latestValue, fabricIndex).hashCode()

    override fun toString(): String = "AccessControlExtensionChanged(adminNodeId=$adminNodeId, adminPasscodeId=$adminPasscodeId, changeType=$changeType, latestValue=$latestValue, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AccessControlExtensionChanged> {
      /**
       * Event 0x1 of the cluster, and the source of AccessControlExtensionChangedEvent's eventId.
       */
      val id: ScopedEventId = ScopedEventId(AccessControlTrait.id, 0x1u)

      /**
       * Unwraps with the event id and registers the extension adapter for latestValue at 0x4;
       * every field is read with getNullable.
       */
      override fun read(reader: ClusterPayloadReader): AccessControlExtensionChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x4u to AccessControlExtensionStruct.Adapter))
        return AccessControlExtensionChangedImpl(
          adminNodeId = clusterPayload.ulong.getNullable(0x1u, "AdminNodeId"),
          adminPasscodeId = clusterPayload.ushort.getNullable(0x2u, "AdminPasscodeId"),
          changeType = clusterPayload.enum(ChangeTypeEnum.adapter).getNullable(0x3u, "ChangeType"),
          latestValue = clusterPayload.struct(AccessControlExtensionStruct.Adapter) { AccessControlExtensionStruct() }.getNullable(0x4u, "LatestValue"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes all five fields after the event-id wrapper, null or not.
       */
      override fun write(writer: ClusterPayloadWriter, value: AccessControlExtensionChanged) {
        writer.wrapPayload(id)
        writer.ulong.write(0x1u, value.adminNodeId)
        writer.ushort.write(0x2u, value.adminPasscodeId)
        writer.enum(ChangeTypeEnum.adapter).write(0x3u, value.changeType)
        writer.struct(AccessControlExtensionStruct.Adapter).write(0x4u, value.latestValue)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Payload of event 0x3: the admin node id at tag 0x0 and the fabric index at 0xfe.
   */
  interface AuxiliaryAccessUpdated : ClusterStruct {
    val adminNodeId: ULong?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccessControl.AuxiliaryAccessUpdatedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> adminNodeId
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Both fields default to null.
   */
  class AuxiliaryAccessUpdatedImpl(
    override val adminNodeId: ULong? = null,
    override val fabricIndex: UByte? = null,
  ) : AuxiliaryAccessUpdated {
    override fun equals(other: Any?): Boolean =
      other is AuxiliaryAccessUpdated && adminNodeId == other.adminNodeId && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(adminNodeId, fabricIndex).hashCode()

    override fun toString(): String = "AuxiliaryAccessUpdated(adminNodeId=$adminNodeId, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<AuxiliaryAccessUpdated> {
      /**
       * Event 0x3, and the source of AuxiliaryAccessUpdatedEvent's eventId.
       */
      val id: ScopedEventId = ScopedEventId(AccessControlTrait.id, 0x3u)

      /**
       * There are no struct-valued fields, so readPayload needs no nested adapters.
       */
      override fun read(reader: ClusterPayloadReader): AuxiliaryAccessUpdated {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AuxiliaryAccessUpdatedImpl(
          adminNodeId = clusterPayload.ulong.getNullable(0x0u, "AdminNodeId"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: AuxiliaryAccessUpdated) {
        writer.wrapPayload(id)
        writer.ulong.write(0x0u, value.adminNodeId)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Payload of event 0x2: a token, two strings and the fabric index, all nullable.
   */
  interface FabricRestrictionReviewUpdate : ClusterStruct {
    val token: ULong?
    val instruction: String?
    val arlRequestFlowUrl: String?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AccessControl.FabricRestrictionReviewUpdateEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> token
        0x1u -> instruction
        0x2u -> arlRequestFlowUrl
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * All four fields default to null.
   */
  class FabricRestrictionReviewUpdateImpl(
    override val token: ULong? = null,
    override val instruction: String? = null,
    override val arlRequestFlowUrl: String? = null,
    override val fabricIndex: UByte? = null,
  ) : FabricRestrictionReviewUpdate {
    override fun equals(other: Any?): Boolean =
      other is FabricRestrictionReviewUpdate && token == other.token && instruction == other.instruction && arlRequestFlowUrl == other.arlRequestFlowUrl && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(token, instruction, arlRequestFlowUrl, fabricIndex).hashCode()

    override fun toString(): String = "FabricRestrictionReviewUpdate(token=$token, instruction=$instruction, arlRequestFlowUrl=$arlRequestFlowUrl, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<FabricRestrictionReviewUpdate> {
      /**
       * Event 0x2, and the source of FabricRestrictionReviewUpdateEvent's eventId.
       */
      val id: ScopedEventId = ScopedEventId(AccessControlTrait.id, 0x2u)

      /**
       * Unwraps with the event id and reads the four fields with getNullable; there are no nested
       * adapters.
       */
      override fun read(reader: ClusterPayloadReader): FabricRestrictionReviewUpdate {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return FabricRestrictionReviewUpdateImpl(
          token = clusterPayload.ulong.getNullable(0x0u, "Token"),
          instruction = clusterPayload.string.getNullable(0x1u, "Instruction"),
          arlRequestFlowUrl = clusterPayload.string.getNullable(0x2u, "ArlRequestFlowUrl"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes all four fields after the event-id wrapper, null or not.
       */
      override fun write(writer: ClusterPayloadWriter, value: FabricRestrictionReviewUpdate) {
        writer.wrapPayload(id)
        writer.ulong.write(0x0u, value.token)
        writer.string.write(0x1u, value.instruction)
        writer.string.write(0x2u, value.arlRequestFlowUrl)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }
}
