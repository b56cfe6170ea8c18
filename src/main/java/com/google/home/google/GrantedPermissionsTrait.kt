package com.google.home.google

import com.google.android.gms.internal.home.ConsentStatusProto
import com.google.android.gms.internal.home.FeatureProto
import com.google.home.Descriptor
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The platform trait of the user's application object in a structure: the structure it belongs to,
 * the device types the user consented to share with the application, and the user's consent to
 * each feature. No public specification gives its id or field tags: the id follows
 * [UserApplicationSettingsTrait.ID]'s form and fields are numbered from 1 in the order the callers
 * read them; the feature and status numbers are those of [FeatureProto] and [ConsentStatusProto].
 */
@OptIn(HomeExperimentalGenericApi::class)
class GrantedPermissionsTrait internal constructor() {
  interface Attributes {
    val structureObjectId: String?
    val applicationGrantsList: List<ApplicationGrant>
    val featureStatusesList: List<FeatureStatus>

    companion object : Parser<Attributes> {
      private val fields = listOf(Fields.structureObjectId, Fields.applicationGrantsList, Fields.featureStatusesList)

      @Suppress("UNCHECKED_CAST")
      override fun parseFrom(byteArray: ByteArray): Attributes =
        FieldsParser(fields).parseFrom(byteArray).let {
          AttributesImpl(
            it[Fields.structureObjectId] as String?,
            it[Fields.applicationGrantsList] as List<ApplicationGrant>,
            it[Fields.featureStatusesList] as List<FeatureStatus>,
          )
        }

      override fun encode(payload: Attributes): ByteArray =
        FieldsParser(fields).encode(
          mapOf(
            Fields.structureObjectId to payload.structureObjectId,
            Fields.applicationGrantsList to payload.applicationGrantsList,
            Fields.featureStatusesList to payload.featureStatusesList,
          )
        )
    }
  }

  class AttributesImpl(
    override val structureObjectId: String? = null,
    override val applicationGrantsList: List<ApplicationGrant> = emptyList(),
    override val featureStatusesList: List<FeatureStatus> = emptyList(),
  ) : Attributes

  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
    private val struct: () -> Descriptor = { NoOpDescriptor },
  ) : MessageField {
    structureObjectId(1u, Type.String),
    applicationGrantsList(2u, Type.Struct, true, { ApplicationGrant }),
    featureStatusesList(3u, Type.Struct, true, { FeatureStatus }),
    deviceType(1u, Type.Struct, struct = { DeviceTypeInfo }),
    uddmTypeId(1u, Type.Int),
    feature(1u, Type.Enum, struct = { PlatformEnumDescriptor(Feature.adapter) }),
    status(2u, Type.Enum, struct = { PlatformEnumDescriptor(Status.adapter) });

    override val descriptor: Descriptor
      get() = struct()
  }

  /** A device type the user consented to share. */
  class ApplicationGrant(val deviceType: DeviceTypeInfo? = null) : FieldsStruct(mapOf(Fields.deviceType to deviceType)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter :
      FieldsStructAdapter(listOf(Fields.deviceType), { ApplicationGrant(it[Fields.deviceType] as DeviceTypeInfo?) })
  }

  /** A device type by its 32-bit id: the vendor in the upper 16 bits, the type in the lower. */
  class DeviceTypeInfo(val uddmTypeId: UInt? = null) : FieldsStruct(mapOf(Fields.uddmTypeId to uddmTypeId?.toInt())) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter :
      FieldsStructAdapter(listOf(Fields.uddmTypeId), { DeviceTypeInfo((it[Fields.uddmTypeId] as Int?)?.toUInt()) })
  }

  /** The user's consent to a feature. */
  class FeatureStatus(val feature: Feature, val status: Status) :
    FieldsStruct(mapOf(Fields.feature to feature, Fields.status to status)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter :
      FieldsStructAdapter(listOf(Fields.feature, Fields.status), {
        FeatureStatus(
          it[Fields.feature] as Feature? ?: Feature.FeatureUnspecified,
          it[Fields.status] as Status? ?: Status.ConsentStatusUnspecified,
        )
      })
  }

  enum class Feature(override val id: ULong, override val value: String) : PlatformEnum {
    FeatureUnspecified(0u, "FeatureUnspecified"),
    FaceLibrary(1u, "FaceLibrary"),
    ProfessionalMonitoring(2u, "ProfessionalMonitoring"),
    PresenceSensing(3u, "PresenceSensing"),
    /** A value this client does not know; it cannot be sent. */
    UnknownValue(ULong.MAX_VALUE, "Unknown");

    override val traitId: String = ID

    override val typeName: String = "Feature"

    fun toProto(): FeatureProto = FeatureProto.zza(id.toInt()) ?: FeatureProto.UNRECOGNIZED

    companion object {
      val adapter: PlatformEnumAdapter<Feature> = PlatformEnumAdapter(values())
    }
  }

  enum class Status(override val id: ULong, override val value: String) : PlatformEnum {
    ConsentStatusUnspecified(0u, "ConsentStatusUnspecified"),
    Consented(1u, "Consented"),
    NotConsented(2u, "NotConsented"),
    /** A value this client does not know; it cannot be sent. */
    UnknownValue(ULong.MAX_VALUE, "Unknown");

    override val traitId: String = ID

    override val typeName: String = "Status"

    fun toProto(): ConsentStatusProto = ConsentStatusProto.entries.firstOrNull { it.ordinal.toULong() == id } ?: ConsentStatusProto.CONSENT_STATUS_UNSPECIFIED

    companion object {
      val adapter: PlatformEnumAdapter<Status> = PlatformEnumAdapter(values())
    }
  }

  companion object {
    const val ID = "home.platform.traits.applicationinfo.GrantedPermissionsTrait"
  }
}
