/*
 * Models the Mount cluster (number 1611070605): three coded enums, two events, a two-flag feature
 * bitmap, and an attribute struct in read-only and mutable forms. Data moves through the
 * StructAdapter companions. read unwraps the payload for a cluster or event id and pulls each
 * field by its numeric tag into an immutable Impl. write wraps the payload and emits fields by the
 * same tags. Attributes.Adapter.read records which tags carried values in attributeList, and under
 * strict validation the writers emit optional fields only when their tag is in that list.
 * MutableAttributes lays a settable mountTypeOverride over a copied snapshot; its adapter writes
 * only that override, and AttributesImpl.mutate folds the change back into a new immutable
 * AttributesImpl.
 */
package com.google.home.google

import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.HomeException
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.CanMutate
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

public object MountTrait {
  /**
   * The same number is repeated literally in every enum's traitId and in Feature's base class, so
   * changing it here alone leaves those out of step.
   */
  public val id: ClusterId = ClusterId(1611070605u, "Mount")

  /**
   * Defined wire codes are 0 to 2; UnknownValue sits at ULong.MAX_VALUE, far from every defined
   * code.
   */
  public enum class MountStateEnum(override val value: ULong) : ClusterEnum {
    Unspecified(0u),

    Attached(1u),

    Detached(2u),

    UnknownValue(ULong.MAX_VALUE),

    ;

    @HomeExperimentalGenericApi
    public fun toDescription(): String =
        DescriptionHelper.describe(this, "MountStateEnum".upperCamelToSnakeUpper())

    // Built from a fresh ClusterId with the same number rather than from MountTrait.id, so the two
    // must be kept equal by hand.
    override val traitId: String = ClusterId(1611070605u).traitId

    override val typeName: String = "MountStateEnum"

    public companion object {
      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MountStateEnum"

        // Keyed by each entry's wire value and built from every declared entry through entries.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Payload readers and writers below use this adapter through payload.enum and writer.enum to
       * convert between codes and entries.
       */
      public val adapter: EnumAdapter<MountStateEnum> = EnumAdapter(entries.toTypedArray())
    }
  }

  /**
   * Wire codes 0 to 3, with UnknownValue again at ULong.MAX_VALUE.
   */
  public enum class MountDetectionTypeEnum(
    override val value: ULong,
  ) : ClusterEnum {
    Unspecified(0u),

    UserOverride(1u),

    Magnetic(2u),

    Other(3u),

    UnknownValue(ULong.MAX_VALUE),

    ;

    @HomeExperimentalGenericApi
    public fun toDescription(): String =
        DescriptionHelper.describe(this, "MountDetectionTypeEnum".upperCamelToSnakeUpper())

    override val traitId: String = ClusterId(1611070605u).traitId

    override val typeName: String = "MountDetectionTypeEnum"

    public companion object {
      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MountDetectionTypeEnum"

        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      public val adapter: EnumAdapter<MountDetectionTypeEnum> = EnumAdapter(entries.toTypedArray())
    }
  }

  /**
   * The one enum whose attribute MutableAttributes can set and write back.
   */
  public enum class MountTypeOverrideEnum(override val value: ULong) : ClusterEnum {
    Unspecified(0u),

    Official(1u),

    Unofficial(2u),

    UnknownValue(ULong.MAX_VALUE),

    ;

    @HomeExperimentalGenericApi
    public fun toDescription(): String =
        DescriptionHelper.describe(this, "MountTypeOverrideEnum".upperCamelToSnakeUpper())

    override val traitId: String = ClusterId(1611070605u).traitId

    override val typeName: String = "MountTypeOverrideEnum"

    public companion object {
      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MountTypeOverrideEnum"

        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      public val adapter: EnumAdapter<MountTypeOverrideEnum> = EnumAdapter(entries.toTypedArray())
    }
  }

  /**
   * Field tags come from the Mount event descriptor; the adapter below reads and writes them as
   * tags 0, 1 and 2.
   */
  public interface MountStateChangeEvent : ClusterStruct {
    public val mountState: MountStateEnum?

    public val mountDetectionType: MountDetectionTypeEnum?

    public val mountTypeName: String?

    override val descriptor: StructDescriptor
      @OptIn(HomeExperimentalGenericApi::class)
      get() = Mount.MountStateChangeEventEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? = when(tagId) {
        Mount.MountStateChangeEventEvent.EventFields.mountState.tag -> mountState
        Mount.MountStateChangeEventEvent.EventFields.mountDetectionType.tag -> mountDetectionType
        Mount.MountStateChangeEventEvent.EventFields.mountTypeName.tag -> mountTypeName
        else -> null
      }
  }

  public class MountStateChangeEventImpl(
    override val mountState: MountStateEnum? = null,
    override val mountDetectionType: MountDetectionTypeEnum? = null,
    override val mountTypeName: String? = null,
  ) : MountStateChangeEvent {
    /**
     * Accepts any MountStateChangeEvent, not only this class, and compares the three fields with
     * ==, so null equals null.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null) return false
      if (other !is MountStateChangeEvent) return false
      if (this.mountState != other.mountState) return false
      if (this.mountDetectionType != other.mountDetectionType) return false
      if (this.mountTypeName != other.mountTypeName) return false
      return true
    }

    /**
     * Folds the three fields with the usual 31 multiplier, counting null as 0, so equal objects by
     * the equals above hash alike.
     */
    override fun hashCode(): Int {
      var `$result`: Int = 1
      `$result` = 31 * `$result` + (this.mountState?.hashCode() ?: 0)
      `$result` = 31 * `$result` + (this.mountDetectionType?.hashCode() ?: 0)
      `$result` = 31 * `$result` + (this.mountTypeName?.hashCode() ?: 0)
      return `$result`
    }

    override fun toString(): String =
        "MountStateChangeEvent(mountState=$mountState, mountDetectionType=$mountDetectionType, mountTypeName=$mountTypeName)"

    public companion object Adapter : StructAdapter<MountStateChangeEvent> {
      /**
       * Inside this companion, id resolves to the ScopedEventId below, not MountTrait.id, so the
       * payload is unwrapped against event 0. A field that is absent and one that is present but
       * null both come out as null through orNull.
       */
      override fun read(reader: ClusterPayloadReader): MountStateChangeEvent {
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        return MountStateChangeEventImpl(mountState =
            payload.enum(MountStateEnum.adapter).getOptionalNullable(0u, "MountState").orNull, mountDetectionType =
            payload.enum(MountDetectionTypeEnum.adapter).getOptionalNullable(1u,
            "MountDetectionType").orNull, mountTypeName = payload.string.getOptionalNullable(2u,
            "MountTypeName").orNull)
      }

      /**
       * Writes all three tags every time, passing null straight to the writer for unset fields;
       * there is no strict-validation filter here, unlike the attribute writer.
       */
      override fun write(writer: ClusterPayloadWriter, `value`: MountStateChangeEvent) {
        writer.wrapPayload(id)
        writer.enum(MountStateEnum.adapter).write(0u, `value`.mountState)
        writer.enum(MountDetectionTypeEnum.adapter).write(1u, `value`.mountDetectionType)
        writer.string.write(2u, `value`.mountTypeName)
      }

      /**
       * Event number 0 within this cluster; read and write above use this id.
       */
      public val id: ScopedEventId = ScopedEventId(MountTrait.id, 0u)
    }
  }

  /**
   * The event has no fields, so read ignores the reader entirely, does not unwrap, and always
   * returns a new empty instance.
   */
  public class DeviceMovedEventImpl : DeviceMovedEvent {
    public companion object Adapter : StructAdapter<DeviceMovedEvent> {
      override fun read(reader: ClusterPayloadReader): DeviceMovedEventImpl =
          DeviceMovedEventImpl()

      /**
       * Event number 1 within this cluster.
       */
      public val id: ScopedEventId = ScopedEventId(MountTrait.id, 1u)
    }
  }

  public data class Feature(
    val mountStateChangeEventSupported: Boolean = false,
    val deviceMovedEventSupported: Boolean = false,
  ) : ClusterBitmap(ClusterId(1611070605u).traitId, "Feature") {
    /**
     * Builds a Bitmap through adapter.toRaw, then flattens it to a ULong with Bitmap.toRaw.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    override fun toString(): String =
        "Feature(mountStateChangeEventSupported=$mountStateChangeEventSupported, deviceMovedEventSupported=$deviceMovedEventSupported)"

    public companion object {
      public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        // Bit positions come from the values of two ATTRIBUTE_LIST entries; toRuntime reads the
        // same positions, so both flags survive a round trip and any other set bit is dropped.
        override fun toRaw(`value`: Feature): Bitmap = MutableBitmap().apply {
          set(ATTRIBUTE_LIST.MountStateChangeEventSupported.value, value.mountStateChangeEventSupported)
          set(ATTRIBUTE_LIST.DeviceMovedEventSupported.value, value.deviceMovedEventSupported)
        }

        override fun toRuntime(`value`: Bitmap): Feature {
          // The names bit0 and bit1 do not fix the positions; the ATTRIBUTE_LIST values do.
          val bit0 = value.get(ATTRIBUTE_LIST.MountStateChangeEventSupported.value)
          val bit1 = value.get(ATTRIBUTE_LIST.DeviceMovedEventSupported.value)
          return Feature(mountStateChangeEventSupported = bit0, deviceMovedEventSupported = bit1)
        }
      }

      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        override val name: String = "Feature"

        // Built from every ATTRIBUTE_LIST entry.
        override val values: Map<ULong, EnumEntry> = ATTRIBUTE_LIST.entries.toBitmapDescriptor()
      }
    }
  }

  /**
   * Tags 0 to 3 are optional and nullable; the list, bitmap and revision fields use tags 65528 to
   * 65533 and are always present.
   */
  public interface Attributes : ClusterStruct {
    public val mountState: MountStateEnum?

    public val mountDetectionType: MountDetectionTypeEnum?

    public val mountTypeName: String?

    public val mountTypeOverride: MountTypeOverrideEnum?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    /**
     * Holds the tags that carried values when read. The strict writers check it before emitting an
     * optional field.
     */
    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    override val descriptor: StructDescriptor
      @OptIn(HomeExperimentalGenericApi::class)
      get() = Mount.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? = when(tagId) {
        Mount.Attribute.mountState.tag -> mountState
        Mount.Attribute.mountDetectionType.tag -> mountDetectionType
        Mount.Attribute.mountTypeName.tag -> mountTypeName
        Mount.Attribute.mountTypeOverride.tag -> mountTypeOverride
        Mount.Attribute.generatedCommandList.tag -> generatedCommandList
        Mount.Attribute.acceptedCommandList.tag -> acceptedCommandList
        Mount.Attribute.attributeList.tag -> attributeList
        Mount.Attribute.featureMap.tag -> featureMap
        Mount.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    public companion object Adapter : StructAdapter<Attributes> {
      /**
       * Fields are read in ascending tag order and each tag is appended as it is handled, so a
       * full payload yields exactly AttributesImpl's default list, 0, 1, 2, 3, 0xFFF8, 0xFFF9,
       * 0xFFFB, 0xFFFC, 0xFFFD. This matters because equals compares the lists in order.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(MountTrait.id)
        val payload = reader.readPayload()
        // Optional attributes are listed only when the payload carries a non-null value.
        val attributeList = mutableListOf<UInt>()
        // Example: if tag 0 holds Attached and tag 1 is present but null, mountState is Attached
        // and mountDetectionType is null, and only 0u is listed for the two.
        val mountState = payload.enum(MountStateEnum.adapter).getOptionalNullable(0u,
            "MountState").apply {
          if (isPresent && value != null) attributeList += 0u
        }.orNull
        val mountDetectionType = payload.enum(MountDetectionTypeEnum.adapter).getOptionalNullable(1u,
            "MountDetectionType").apply {
          if (isPresent && value != null) attributeList += 1u
        }.orNull
        val mountTypeName = payload.string.getOptionalNullable(2u, "MountTypeName").apply {
          if (isPresent && value != null) attributeList += 2u
        }.orNull
        val mountTypeOverride = payload.enum(MountTypeOverrideEnum.adapter).getOptionalNullable(3u,
            "MountTypeOverride").apply {
          if (isPresent && value != null) attributeList += 3u
        }.orNull
        // The command lists use getList rather than an optional getter, so their tags are always
        // listed.
        val generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList").apply {
          attributeList += 65528u
        }
        val acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList").apply {
          attributeList += 65529u
        }
        // 65531 is attributeList's own tag. It is listed unconditionally and its value is never
        // read from the payload, so any incoming list is replaced by the one rebuilt here.
        attributeList += 65531u
        val featureMap = payload.bitmap(Feature.adapter).get(65532u, "FeatureMap").apply {
          attributeList += 65532u
        }
        val clusterRevision = payload.ushort.get(65533u, "ClusterRevision").apply {
          attributeList += 65533u
        }
        return AttributesImpl(attributeList = attributeList, mountState = mountState,
            mountDetectionType = mountDetectionType, mountTypeName = mountTypeName, mountTypeOverride
            = mountTypeOverride, generatedCommandList = generatedCommandList, acceptedCommandList =
            acceptedCommandList, featureMap = featureMap, clusterRevision = clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, `value`: Attributes) {
        // A mutable value goes to its own adapter, which emits only the override and none of the
        // other fields.
        if (value is MutableAttributes) {
          MutableAttributes.Adapter.write(writer, value)
        } else {
          writer.wrapPayload(MountTrait.id)
          // With strict validation off, all four optional tags are written, even when null. With
          // it on, a tag missing from attributeList is skipped; for example, a list without 2u
          // leaves mountTypeName out.
          if (!writer.strictOperationValidation || 0u in value.attributeList) {
            writer.enum(MountStateEnum.adapter).write(0u, value.mountState)
          }
          if (!writer.strictOperationValidation || 1u in value.attributeList) {
            writer.enum(MountDetectionTypeEnum.adapter).write(1u, value.mountDetectionType)
          }
          if (!writer.strictOperationValidation || 2u in value.attributeList) {
            writer.string.write(2u, value.mountTypeName)
          }
          if (!writer.strictOperationValidation || 3u in value.attributeList) {
            writer.enum(MountTypeOverrideEnum.adapter).write(3u, value.mountTypeOverride)
          }
          // Global fields are written regardless of validation mode, including attributeList
          // itself at 65531.
          writer.uint.writeList(65528u, value.generatedCommandList)
          writer.uint.writeList(65529u, value.acceptedCommandList)
          writer.uint.writeList(65531u, value.attributeList)
          writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
          writer.ushort.write(65533u, value.clusterRevision)
        }
      }
    }
  }

  /**
   * The event has no fields, so every tag lookup returns null.
   */
  public interface DeviceMovedEvent : ClusterStruct {
    override val descriptor: StructDescriptor
      @OptIn(HomeExperimentalGenericApi::class)
      get() = Mount.DeviceMovedEventEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? = null
  }

  /**
   * The default attributeList names all nine tags even though tags 0 to 3 default to null, so a
   * default instance written strictly still emits nulls for them.
   */
  public open class AttributesImpl(
    override val mountState: MountStateEnum? = null,
    override val mountDetectionType: MountDetectionTypeEnum? = null,
    override val mountTypeName: String? = null,
    override val mountTypeOverride: MountTypeOverrideEnum? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0x0u, 0x1u, 0x2u, 0x3u, 0xFFF8u, 0xFFF9u,
        0xFFFBu, 0xFFFCu, 0xFFFDu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes, CanMutate<Attributes, MutableAttributes> {
    /**
     * Copies through the interface getters, so passing a MutableAttributes captures its effective
     * override.
     */
    public constructor(other: Attributes) : this(generatedCommandList =
        other.generatedCommandList, acceptedCommandList = other.acceptedCommandList, attributeList
        = other.attributeList, featureMap = other.featureMap, clusterRevision =
        other.clusterRevision, mountState = other.mountState, mountDetectionType =
        other.mountDetectionType, mountTypeName = other.mountTypeName, mountTypeOverride =
        other.mountTypeOverride)

    /**
     * Always returns a plain AttributesImpl. On a MutableAttributes, the default for
     * mountTypeOverride reads the overriding getter, so a set override is kept.
     */
    public fun copy(
      mountState: MountStateEnum? = this.mountState,
      mountDetectionType: MountDetectionTypeEnum? = this.mountDetectionType,
      mountTypeName: String? = this.mountTypeName,
      mountTypeOverride: MountTypeOverrideEnum? = this.mountTypeOverride,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(mountState, mountDetectionType, mountTypeName,
        mountTypeOverride, generatedCommandList, acceptedCommandList, attributeList, featureMap,
        clusterRevision)

    /**
     * Accepts any Attributes and compares all nine fields; attributeList must match in order as
     * well as content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (this.mountState != other.mountState) return false
      if (this.mountDetectionType != other.mountDetectionType) return false
      if (this.mountTypeName != other.mountTypeName) return false
      if (this.mountTypeOverride != other.mountTypeOverride) return false
      if (this.generatedCommandList != other.generatedCommandList) return false
      if (this.acceptedCommandList != other.acceptedCommandList) return false
      if (this.attributeList != other.attributeList) return false
      if (this.featureMap != other.featureMap) return false
      if (this.clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int {
      var `$result`: Int = 1
      `$result` = 31 * `$result` + (this.mountState?.hashCode() ?: 0)
      `$result` = 31 * `$result` + (this.mountDetectionType?.hashCode() ?: 0)
      `$result` = 31 * `$result` + (this.mountTypeName?.hashCode() ?: 0)
      `$result` = 31 * `$result` + (this.mountTypeOverride?.hashCode() ?: 0)
      `$result` = 31 * `$result` + this.generatedCommandList.hashCode()
      `$result` = 31 * `$result` + this.acceptedCommandList.hashCode()
      `$result` = 31 * `$result` + this.attributeList.hashCode()
      `$result` = 31 * `$result` + this.featureMap.hashCode()
      `$result` = 31 * `$result` + this.clusterRevision.hashCode()
      return `$result`
    }

    /**
     * init changes a throwaway MutableAttributes snapshot. The secondary constructor then copies
     * it through its getters, so a set override ends up as an ordinary field of the returned
     * immutable object.
     */
    override fun mutate(init: MutableAttributes.() -> Unit): Attributes {
      val mutableAttributes = MutableAttributes(this)
      init(mutableAttributes)
      return AttributesImpl(mutableAttributes)
    }

    /**
     * Prefixed with Mount rather than the class name; MutableAttributes wraps this text in its own
     * prefix.
     */
    override fun toString(): String =
        "Mount(mountState=${this.mountState}, mountDetectionType=${this.mountDetectionType}, mountTypeName=${this.mountTypeName}, mountTypeOverride=${this.mountTypeOverride}, generatedCommandList=${this.generatedCommandList}, acceptedCommandList=${this.acceptedCommandList}, attributeList=${this.attributeList}, featureMap=${this.featureMap}, clusterRevision=${this.clusterRevision})"

    public companion object {
      /**
       * Points to the same Attributes.Adapter object, so reading or writing through either name
       * behaves identically.
       */
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /**
   * Attributes whose mountTypeOverride can be set; only a set override is written out.
   */
  public class MutableAttributes(
    attributes: Attributes,
  ) : AttributesImpl(mountState = attributes.mountState, mountDetectionType =
      attributes.mountDetectionType, mountTypeName = attributes.mountTypeName, mountTypeOverride =
      attributes.mountTypeOverride, generatedCommandList = attributes.generatedCommandList,
      acceptedCommandList = attributes.acceptedCommandList, attributeList =
      attributes.attributeList, featureMap = attributes.featureMap, clusterRevision =
      attributes.clusterRevision) {
    /**
     * Null means no override was set. Because the setter takes only non-null values, an override
     * cannot be cleared once set, and a null override cannot be requested.
     */
    internal var _mountTypeOverride: MountTypeOverrideEnum? = null

    /**
     * Falls back to the value copied from the source attributes when no override was set.
     */
    override val mountTypeOverride: MountTypeOverrideEnum?
      get() = _mountTypeOverride ?: super.mountTypeOverride

    /**
     * Requires a MutableAttributes on the other side, then compares the effective getter values,
     * so whether the override was set, as opposed to copied, is not compared.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MutableAttributes) return false
      return super.equals(other)
    }

    override fun toString(): String = "Mount.MutableAttributes(${super.toString()})"

    public fun setMountTypeOverride(`value`: MountTypeOverrideEnum) {
      _mountTypeOverride = value
    }

    public companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes and wraps it. _mountTypeOverride starts null, so writing the
       * result straight back emits only the payload wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
          MutableAttributes(Attributes.Adapter.read(reader))

      /**
       * Emits tag 3 only when an override was set. Under strict validation, setting it on
       * attributes whose attributeList lacks 3u fails. For example, attributes read from a payload
       * with tag 3 absent or null, then given an override, throw invalidArgument for
       * mountTypeOverride instead of writing.
       */
      override fun write(writer: ClusterPayloadWriter, `value`: MutableAttributes) {
        writer.wrapPayload(MountTrait.id)
        if (`value`._mountTypeOverride != null) {
          if (!writer.strictOperationValidation || 3u in `value`.attributeList) {
            writer.enum(MountTypeOverrideEnum.adapter).write(3u, `value`._mountTypeOverride)
          } else {
            throw HomeException.invalidArgument("mountTypeOverride")
          }
        }
      }
    }
  }
}
