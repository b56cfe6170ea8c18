/*
 * Holds the wire-level model of the PowerSource cluster. It defines the cluster id, one enum class
 * per enumerated type with its raw values and adapter, the Feature bitmap, the Attributes struct
 * with its reader and writer, and three fault-change event structs. Attributes.Adapter.read turns
 * a cluster payload into an AttributesImpl and derives attributeList from the tags it found. Its
 * write emits the fields back under the same tags, filtered by attributeList when the writer is
 * strict. PowerSource's factory registers the enum and Feature adapters here by type name, and its
 * event classes take their eventId from the scoped ids of the event adapters.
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

/** Data model of the Matter cluster PowerSource (0x002f): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object PowerSourceTrait {
  /**
   * Cluster id 0x2f with its name; the enums and Feature build an unnamed ClusterId from the same
   * number to obtain their traitId.
   */
  val id: ClusterId = ClusterId(0x2fu, "PowerSource")

  /**
   * Type of batApprovedChemistry, tag 0x17. Raw values run 0x0 to 0x20 in declaration order, and
   * both the descriptor and the adapter are built from the constant list, so a new constant
   * appears in both.
   */
  enum class BatApprovedChemistryEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatApprovedChemistryEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Alkaline(0x1UL),
    LithiumCarbonFluoride(0x2UL),
    LithiumChromiumOxide(0x3UL),
    LithiumCopperOxide(0x4UL),
    LithiumIronDisulfide(0x5UL),
    LithiumManganeseDioxide(0x6UL),
    LithiumThionylChloride(0x7UL),
    Magnesium(0x8UL),
    MercuryOxide(0x9UL),
    NickelOxyhydride(0xaUL),
    SilverOxide(0xbUL),
    ZincAir(0xcUL),
    ZincCarbon(0xdUL),
    ZincChloride(0xeUL),
    ZincManganeseDioxide(0xfUL),
    LeadAcid(0x10UL),
    LithiumCobaltOxide(0x11UL),
    LithiumIon(0x12UL),
    LithiumIonPolymer(0x13UL),
    LithiumIronPhosphate(0x14UL),
    LithiumSulfur(0x15UL),
    LithiumTitanate(0x16UL),
    NickelCadmium(0x17UL),
    NickelHydrogen(0x18UL),
    NickelIron(0x19UL),
    NickelMetalHydride(0x1aUL),
    NickelZinc(0x1bUL),
    SilverZinc(0x1cUL),
    SodiumIon(0x1dUL),
    SodiumSulfur(0x1eUL),
    ZincBromide(0x1fUL),
    ZincCerium(0x20UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatApprovedChemistryEnum"
        // Keyed by raw value, built from entries through toEnumDescriptor.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so the adapter converts among exactly the constants declared above,
       * UnknownValue included.
       */
      val adapter: EnumAdapter<BatApprovedChemistryEnum> = EnumAdapter(values())
    }
  }

  /**
   * Element type of activeBatChargeFaults, tag 0x1e, and of both lists in BatChargeFaultChange.
   */
  enum class BatChargeFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatChargeFaultEnum",
  ) : ClusterEnum {
    /**
     * Values 0x0 through 0xa are declared; the adapter below works over this same set.
     */
    Unspecified(0x0UL),
    AmbientTooHot(0x1UL),
    AmbientTooCold(0x2UL),
    BatteryTooHot(0x3UL),
    BatteryTooCold(0x4UL),
    BatteryAbsent(0x5UL),
    BatteryOverVoltage(0x6UL),
    BatteryUnderVoltage(0x7UL),
    ChargerOverVoltage(0x8UL),
    ChargerUnderVoltage(0x9UL),
    SafetyTimeout(0xaUL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatChargeFaultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used both by the attribute reader for tag 0x1e and by BatChargeFaultChangeImpl.Adapter for
       * the event lists.
       */
      val adapter: EnumAdapter<BatChargeFaultEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of batChargeLevel, tag 0xe, with three declared levels besides UnknownValue.
   */
  enum class BatChargeLevelEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatChargeLevelEnum",
  ) : ClusterEnum {
    Ok(0x0UL),
    Warning(0x1UL),
    Critical(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatChargeLevelEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered in PowerSource's factory under the key BatChargeLevelEnum.
       */
      val adapter: EnumAdapter<BatChargeLevelEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of batChargeState, tag 0x1a.
   */
  enum class BatChargeStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatChargeStateEnum",
  ) : ClusterEnum {
    /**
     * Unknown here is a declared value with raw value 0x0, distinct from the UnknownValue constant
     * at the end.
     */
    Unknown(0x0UL),
    IsCharging(0x1UL),
    IsAtFullCharge(0x2UL),
    IsNotCharging(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatChargeStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under the key BatChargeStateEnum, the typeName of the batChargeState field.
       */
      val adapter: EnumAdapter<BatChargeStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of batCommonDesignation, tag 0x14, with raw values 0x0 to 0x50.
   */
  enum class BatCommonDesignationEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatCommonDesignationEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Aaa(0x1UL),
    Aa(0x2UL),
    C(0x3UL),
    D(0x4UL),
    /**
     * Names that begin with a digit are backquoted to form legal identifiers; for example `9V0`
     * below carries raw value 0x7.
     */
    `4V5`(0x5UL),
    `6V0`(0x6UL),
    `9V0`(0x7UL),
    `12Aa`(0x8UL),
    Aaaa(0x9UL),
    A(0xaUL),
    B(0xbUL),
    F(0xcUL),
    N(0xdUL),
    No6(0xeUL),
    SubC(0xfUL),
    A23(0x10UL),
    A27(0x11UL),
    Ba5800(0x12UL),
    Duplex(0x13UL),
    `4Sr44`(0x14UL),
    `523`(0x15UL),
    `531`(0x16UL),
    `15V0`(0x17UL),
    `22V5`(0x18UL),
    `30V0`(0x19UL),
    `45V0`(0x1aUL),
    `67V5`(0x1bUL),
    J(0x1cUL),
    Cr123A(0x1dUL),
    Cr2(0x1eUL),
    `2Cr5`(0x1fUL),
    CrP2(0x20UL),
    CrV3(0x21UL),
    Sr41(0x22UL),
    Sr43(0x23UL),
    Sr44(0x24UL),
    Sr45(0x25UL),
    Sr48(0x26UL),
    Sr54(0x27UL),
    Sr55(0x28UL),
    Sr57(0x29UL),
    Sr58(0x2aUL),
    Sr59(0x2bUL),
    Sr60(0x2cUL),
    Sr63(0x2dUL),
    Sr64(0x2eUL),
    Sr65(0x2fUL),
    Sr66(0x30UL),
    Sr67(0x31UL),
    Sr68(0x32UL),
    Sr69(0x33UL),
    Sr516(0x34UL),
    Sr731(0x35UL),
    Sr712(0x36UL),
    Lr932(0x37UL),
    A5(0x38UL),
    A10(0x39UL),
    A13(0x3aUL),
    A312(0x3bUL),
    A675(0x3cUL),
    Ac41E(0x3dUL),
    `10180`(0x3eUL),
    `10280`(0x3fUL),
    `10440`(0x40UL),
    `14250`(0x41UL),
    `14430`(0x42UL),
    `14500`(0x43UL),
    `14650`(0x44UL),
    `15270`(0x45UL),
    `16340`(0x46UL),
    Rcr123A(0x47UL),
    `17500`(0x48UL),
    `17670`(0x49UL),
    `18350`(0x4aUL),
    `18500`(0x4bUL),
    `18650`(0x4cUL),
    `19670`(0x4dUL),
    `25500`(0x4eUL),
    `26650`(0x4fUL),
    `32600`(0x50UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatCommonDesignationEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under the key BatCommonDesignationEnum.
       */
      val adapter: EnumAdapter<BatCommonDesignationEnum> = EnumAdapter(values())
    }
  }

  /**
   * Element type of activeBatFaults, tag 0x12, and of both lists in BatFaultChange.
   */
  enum class BatFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatFaultEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    OverTemp(0x1UL),
    UnderTemp(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatFaultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by the attribute reader and writer for tag 0x12 and by BatFaultChangeImpl.Adapter.
       */
      val adapter: EnumAdapter<BatFaultEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of batReplaceability, tag 0x10.
   */
  enum class BatReplaceabilityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "BatReplaceabilityEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    NotReplaceable(0x1UL),
    UserReplaceable(0x2UL),
    FactoryReplaceable(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "BatReplaceabilityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under the key BatReplaceabilityEnum.
       */
      val adapter: EnumAdapter<BatReplaceabilityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of status, tag 0x0.
   */
  enum class PowerSourceStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "PowerSourceStatusEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Active(0x1UL),
    Standby(0x2UL),
    Unavailable(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PowerSourceStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under the key PowerSourceStatusEnum, which is the typeName of Attribute.status.
       */
      val adapter: EnumAdapter<PowerSourceStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of wiredCurrentType, tag 0x5; its first constant has raw value 0x0.
   */
  enum class WiredCurrentTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "WiredCurrentTypeEnum",
  ) : ClusterEnum {
    Ac(0x0UL),
    Dc(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "WiredCurrentTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under the key WiredCurrentTypeEnum.
       */
      val adapter: EnumAdapter<WiredCurrentTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Element type of activeWiredFaults, tag 0xa, and of both lists in WiredFaultChange.
   */
  enum class WiredFaultEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2fu).traitId,
    override val typeName: String = "WiredFaultEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    OverVoltage(0x1UL),
    UnderVoltage(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "WiredFaultEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by the attribute codec for tag 0xa and by WiredFaultChangeImpl.Adapter.
       */
      val adapter: EnumAdapter<WiredFaultEnum> = EnumAdapter(values())
    }
  }

  /**
   * Four feature flags, one bit each: wired 0x1, battery 0x2, rechargeable 0x4 and replaceable
   * 0x8. The default value has all four false.
   */
  data class Feature(
    val wired: Boolean = false,
    val battery: Boolean = false,
    val rechargeable: Boolean = false,
    val replaceable: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x2fu).traitId, "Feature") {
    /**
     * Goes through the adapter's bitmap; for example Feature(wired = true, rechargeable = true)
     * gives 0x1 | 0x4 = 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag sets or clears its own mask, so the bit positions here must match toRuntime
          // and the descriptor below.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.wired)
              set(0x2uL, value.battery)
              set(0x4uL, value.rechargeable)
              set(0x8uL, value.replaceable)
            }

          // Only these four bits are read back, so other bits are dropped; for example raw 0x15
          // (0x10 | 0x4 | 0x1) decodes to wired and rechargeable, like 0x5.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Wired"), 0x2uL to EnumEntry("Battery"), 0x4uL to EnumEntry("Rechargeable"), 0x8uL to EnumEntry("Replaceable"))
        }
    }
  }

  /**
   * Read-only view of the cluster's attributes. A cluster attribute is null when the payload lacks
   * it or carries it as null, while the global attributes at 0xfff8 and above have non-nullable
   * types.
   */
  interface Attributes : ClusterStruct {
    val status: PowerSourceStatusEnum?
    val order: UByte?
    val description: String?
    val wiredAssessedInputVoltage: UInt?
    val wiredAssessedInputFrequency: UShort?
    val wiredCurrentType: WiredCurrentTypeEnum?
    val wiredAssessedCurrent: UInt?
    val wiredNominalVoltage: UInt?
    val wiredMaximumCurrent: UInt?
    val wiredPresent: Boolean?
    val activeWiredFaults: List<WiredFaultEnum>?
    val batVoltage: UInt?
    val batPercentRemaining: UByte?
    val batTimeRemaining: UInt?
    val batChargeLevel: BatChargeLevelEnum?
    val batReplacementNeeded: Boolean?
    val batReplaceability: BatReplaceabilityEnum?
    val batPresent: Boolean?
    val activeBatFaults: List<BatFaultEnum>?
    val batReplacementDescription: String?
    val batCommonDesignation: BatCommonDesignationEnum?
    val batAnsiDesignation: String?
    val batIecDesignation: String?
    val batApprovedChemistry: BatApprovedChemistryEnum?
    val batCapacity: UInt?
    val batQuantity: UByte?
    val batChargeState: BatChargeStateEnum?
    val batTimeToFullCharge: UInt?
    val batFunctionalWhileCharging: Boolean?
    val batChargingCurrent: UInt?
    val activeBatChargeFaults: List<BatChargeFaultEnum>?
    val endpointList: List<UShort>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Filled by Adapter.read from the tags it found, not taken from the payload, and consulted by
     * write under strict validation and by PowerSourceImpl.supports.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PowerSource.Attribute.structDescriptor

    /**
     * Null comes back both for a tag with no branch, such as 0x20, and for a known attribute whose
     * value is null, so the result alone cannot tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> status
        0x1u -> order
        0x2u -> description
        0x3u -> wiredAssessedInputVoltage
        0x4u -> wiredAssessedInputFrequency
        0x5u -> wiredCurrentType
        0x6u -> wiredAssessedCurrent
        0x7u -> wiredNominalVoltage
        0x8u -> wiredMaximumCurrent
        0x9u -> wiredPresent
        0xau -> activeWiredFaults
        0xbu -> batVoltage
        0xcu -> batPercentRemaining
        0xdu -> batTimeRemaining
        0xeu -> batChargeLevel
        0xfu -> batReplacementNeeded
        0x10u -> batReplaceability
        0x11u -> batPresent
        0x12u -> activeBatFaults
        0x13u -> batReplacementDescription
        0x14u -> batCommonDesignation
        0x15u -> batAnsiDesignation
        0x16u -> batIecDesignation
        0x17u -> batApprovedChemistry
        0x18u -> batCapacity
        0x19u -> batQuantity
        0x1au -> batChargeState
        0x1bu -> batTimeToFullCharge
        0x1cu -> batFunctionalWhileCharging
        0x1du -> batChargingCurrent
        0x1eu -> activeBatChargeFaults
        0x1fu -> endpointList
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps against this cluster's id, reads the payload once, then pulls each tag in
       * ascending order. attributeList therefore grows sorted: cluster tags first, then 0xfff8,
       * 0xfff9, 0xfffb, 0xfffc and 0xfffd.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For status a present null does not add 0x0, and getOrNull yields null whether the value
        // was absent or null.
        val status: PowerSourceStatusEnum? = clusterPayload.enum(PowerSourceStatusEnum.adapter).getOptionalNullable(0x0u, "Status").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val order: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "Order").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val description: String? = clusterPayload.string.getOptionalNullable(0x2u, "Description").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Here presence alone adds the tag, so a payload carrying WiredAssessedInputVoltage as
        // null still lists 0x3 while the property is null. Tags 0x4, 0x6, 0xb, 0xc, 0xd, 0x1b and
        // 0x1d follow the same rule.
        val wiredAssessedInputVoltage: UInt? = clusterPayload.uint.getOptionalNullable(0x3u, "WiredAssessedInputVoltage").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val wiredAssessedInputFrequency: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "WiredAssessedInputFrequency").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val wiredCurrentType: WiredCurrentTypeEnum? = clusterPayload.enum(WiredCurrentTypeEnum.adapter).getOptionalNullable(0x5u, "WiredCurrentType").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val wiredAssessedCurrent: UInt? = clusterPayload.uint.getOptionalNullable(0x6u, "WiredAssessedCurrent").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        // Unlike 0x6 just before it, 0x7 is listed only with a non-null value.
        val wiredNominalVoltage: UInt? = clusterPayload.uint.getOptionalNullable(0x7u, "WiredNominalVoltage").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val wiredMaximumCurrent: UInt? = clusterPayload.uint.getOptionalNullable(0x8u, "WiredMaximumCurrent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val wiredPresent: Boolean? = clusterPayload.boolean.getOptionalNullable(0x9u, "WiredPresent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        // Lists use getOptionalNullableList; a present null list is left out of attributeList,
        // while an empty list is non-null and so is listed.
        val activeWiredFaults: List<WiredFaultEnum>? = clusterPayload.enum(WiredFaultEnum.adapter).getOptionalNullableList(0xau, "ActiveWiredFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // Example: BatVoltage present as null gives batVoltage null with 0xb listed, so
        // supports(batVoltage) is true.
        val batVoltage: UInt? = clusterPayload.uint.getOptionalNullable(0xbu, "BatVoltage").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val batPercentRemaining: UByte? = clusterPayload.ubyte.getOptionalNullable(0xcu, "BatPercentRemaining").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        val batTimeRemaining: UInt? = clusterPayload.uint.getOptionalNullable(0xdu, "BatTimeRemaining").let {
          if (it.isPresent) attributeList.add(0xdu)
          it.getOrNull()
        }
        val batChargeLevel: BatChargeLevelEnum? = clusterPayload.enum(BatChargeLevelEnum.adapter).getOptionalNullable(0xeu, "BatChargeLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0xeu)
          it.getOrNull()
        }
        val batReplacementNeeded: Boolean? = clusterPayload.boolean.getOptionalNullable(0xfu, "BatReplacementNeeded").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        val batReplaceability: BatReplaceabilityEnum? = clusterPayload.enum(BatReplaceabilityEnum.adapter).getOptionalNullable(0x10u, "BatReplaceability").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val batPresent: Boolean? = clusterPayload.boolean.getOptionalNullable(0x11u, "BatPresent").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        // Same list rule as 0xa: listed only when the list itself is non-null.
        val activeBatFaults: List<BatFaultEnum>? = clusterPayload.enum(BatFaultEnum.adapter).getOptionalNullableList(0x12u, "ActiveBatFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val batReplacementDescription: String? = clusterPayload.string.getOptionalNullable(0x13u, "BatReplacementDescription").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val batCommonDesignation: BatCommonDesignationEnum? = clusterPayload.enum(BatCommonDesignationEnum.adapter).getOptionalNullable(0x14u, "BatCommonDesignation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val batAnsiDesignation: String? = clusterPayload.string.getOptionalNullable(0x15u, "BatAnsiDesignation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val batIecDesignation: String? = clusterPayload.string.getOptionalNullable(0x16u, "BatIecDesignation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val batApprovedChemistry: BatApprovedChemistryEnum? = clusterPayload.enum(BatApprovedChemistryEnum.adapter).getOptionalNullable(0x17u, "BatApprovedChemistry").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val batCapacity: UInt? = clusterPayload.uint.getOptionalNullable(0x18u, "BatCapacity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        val batQuantity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x19u, "BatQuantity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        val batChargeState: BatChargeStateEnum? = clusterPayload.enum(BatChargeStateEnum.adapter).getOptionalNullable(0x1au, "BatChargeState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        // Presence alone lists 0x1b, as for 0x1d further down.
        val batTimeToFullCharge: UInt? = clusterPayload.uint.getOptionalNullable(0x1bu, "BatTimeToFullCharge").let {
          if (it.isPresent) attributeList.add(0x1bu)
          it.getOrNull()
        }
        val batFunctionalWhileCharging: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1cu, "BatFunctionalWhileCharging").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1cu)
          it.getOrNull()
        }
        val batChargingCurrent: UInt? = clusterPayload.uint.getOptionalNullable(0x1du, "BatChargingCurrent").let {
          if (it.isPresent) attributeList.add(0x1du)
          it.getOrNull()
        }
        val activeBatChargeFaults: List<BatChargeFaultEnum>? = clusterPayload.enum(BatChargeFaultEnum.adapter).getOptionalNullableList(0x1eu, "ActiveBatChargeFaults").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1eu)
          it.getOrNull()
        }
        // endpointList is a list of UShort, listed under 0x1f only when non-null.
        val endpointList: List<UShort>? = clusterPayload.ushort.getOptionalNullableList(0x1fu, "EndpointList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1fu)
          it.getOrNull()
        }
        // The required lists use getList rather than the optional form, and their tags are added
        // without any presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading an AttributeList from the payload, so the result lists
        // itself while its contents come from this method.
        attributeList.add(0xfffbu)
        // Decoded through Feature.adapter, so bits beyond the four masks are dropped.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in AttributesImpl's constructor order; reordering its
        // parameters requires the same change here and in the secondary constructor and copy.
        return AttributesImpl(status, order, description, wiredAssessedInputVoltage, wiredAssessedInputFrequency, wiredCurrentType, wiredAssessedCurrent, wiredNominalVoltage, wiredMaximumCurrent, wiredPresent, activeWiredFaults, batVoltage, batPercentRemaining, batTimeRemaining, batChargeLevel, batReplacementNeeded, batReplaceability, batPresent, activeBatFaults, batReplacementDescription, batCommonDesignation, batAnsiDesignation, batIecDesignation, batApprovedChemistry, batCapacity, batQuantity, batChargeState, batTimeToFullCharge, batFunctionalWhileCharging, batChargingCurrent, activeBatChargeFaults, endpointList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps with the cluster id and writes tags in ascending order. Without strict validation,
        // write is called for every cluster attribute, null values included. With it, a cluster
        // attribute is written only if its tag is in value.attributeList.
        writer.wrapPayload(id)
        // Example: under strict validation with an attributeList of 0x0, 0xc and the five global
        // tags, status and batPercentRemaining are the only cluster attributes written.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(PowerSourceStatusEnum.adapter).write(0x0u, value.status)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.order)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.description)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.write(0x3u, value.wiredAssessedInputVoltage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.wiredAssessedInputFrequency)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.enum(WiredCurrentTypeEnum.adapter).write(0x5u, value.wiredCurrentType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.uint.write(0x6u, value.wiredAssessedCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.uint.write(0x7u, value.wiredNominalVoltage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.uint.write(0x8u, value.wiredMaximumCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.boolean.write(0x9u, value.wiredPresent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          // List attributes go through writeList on the element adapter under the same
          // attributeList check.
          writer.enum(WiredFaultEnum.adapter).writeList(0xau, value.activeWiredFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.uint.write(0xbu, value.batVoltage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.ubyte.write(0xcu, value.batPercentRemaining)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.uint.write(0xdu, value.batTimeRemaining)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.enum(BatChargeLevelEnum.adapter).write(0xeu, value.batChargeLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.boolean.write(0xfu, value.batReplacementNeeded)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.enum(BatReplaceabilityEnum.adapter).write(0x10u, value.batReplaceability)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.boolean.write(0x11u, value.batPresent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.enum(BatFaultEnum.adapter).writeList(0x12u, value.activeBatFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.string.write(0x13u, value.batReplacementDescription)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.enum(BatCommonDesignationEnum.adapter).write(0x14u, value.batCommonDesignation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.string.write(0x15u, value.batAnsiDesignation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.string.write(0x16u, value.batIecDesignation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.enum(BatApprovedChemistryEnum.adapter).write(0x17u, value.batApprovedChemistry)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.uint.write(0x18u, value.batCapacity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.ubyte.write(0x19u, value.batQuantity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.enum(BatChargeStateEnum.adapter).write(0x1au, value.batChargeState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          writer.uint.write(0x1bu, value.batTimeToFullCharge)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1cu)) {
          writer.boolean.write(0x1cu, value.batFunctionalWhileCharging)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1du)) {
          writer.uint.write(0x1du, value.batChargingCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1eu)) {
          writer.enum(BatChargeFaultEnum.adapter).writeList(0x1eu, value.activeBatChargeFaults)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1fu)) {
          // The last tag under the strict check; the global attributes below are written
          // unconditionally.
          writer.ushort.writeList(0x1fu, value.endpointList)
        }
        // Written in either mode, whatever attributeList contains.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written exactly as held, so a value built by read writes back its
        // derived list.
        writer.uint.writeList(0xfffbu, value.attributeList)
        // Encoded through Feature.adapter, the same masks that read uses.
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for Attributes. By default every cluster attribute is null, the command lists are
   * empty, featureMap has no bits set and clusterRevision is 0. attributeList defaults to all 37
   * tags, so supports is true for every attribute of a default-built instance and strict writes
   * include them all.
   */
  open class AttributesImpl(
    override val status: PowerSourceStatusEnum? = null,
    override val order: UByte? = null,
    override val description: String? = null,
    override val wiredAssessedInputVoltage: UInt? = null,
    override val wiredAssessedInputFrequency: UShort? = null,
    override val wiredCurrentType: WiredCurrentTypeEnum? = null,
    override val wiredAssessedCurrent: UInt? = null,
    override val wiredNominalVoltage: UInt? = null,
    override val wiredMaximumCurrent: UInt? = null,
    override val wiredPresent: Boolean? = null,
    override val activeWiredFaults: List<WiredFaultEnum>? = null,
    override val batVoltage: UInt? = null,
    override val batPercentRemaining: UByte? = null,
    override val batTimeRemaining: UInt? = null,
    override val batChargeLevel: BatChargeLevelEnum? = null,
    override val batReplacementNeeded: Boolean? = null,
    override val batReplaceability: BatReplaceabilityEnum? = null,
    override val batPresent: Boolean? = null,
    override val activeBatFaults: List<BatFaultEnum>? = null,
    override val batReplacementDescription: String? = null,
    override val batCommonDesignation: BatCommonDesignationEnum? = null,
    override val batAnsiDesignation: String? = null,
    override val batIecDesignation: String? = null,
    override val batApprovedChemistry: BatApprovedChemistryEnum? = null,
    override val batCapacity: UInt? = null,
    override val batQuantity: UByte? = null,
    override val batChargeState: BatChargeStateEnum? = null,
    override val batTimeToFullCharge: UInt? = null,
    override val batFunctionalWhileCharging: Boolean? = null,
    override val batChargingCurrent: UInt? = null,
    override val activeBatChargeFaults: List<BatChargeFaultEnum>? = null,
    override val endpointList: List<UShort>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x18u,0x19u,0x1au,0x1bu,0x1cu,0x1du,0x1eu,0x1fu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Copies every property from any Attributes implementation, the reported attributeList
    // included.
    constructor(other: Attributes) : this(other.status, other.order, other.description, other.wiredAssessedInputVoltage, other.wiredAssessedInputFrequency, other.wiredCurrentType, other.wiredAssessedCurrent, other.wiredNominalVoltage, other.wiredMaximumCurrent, other.wiredPresent, other.activeWiredFaults, other.batVoltage, other.batPercentRemaining, other.batTimeRemaining, other.batChargeLevel, other.batReplacementNeeded, other.batReplaceability, other.batPresent, other.activeBatFaults, other.batReplacementDescription, other.batCommonDesignation, other.batAnsiDesignation, other.batIecDesignation, other.batApprovedChemistry, other.batCapacity, other.batQuantity, other.batChargeState, other.batTimeToFullCharge, other.batFunctionalWhileCharging, other.batChargingCurrent, other.activeBatChargeFaults, other.endpointList, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Builds a new AttributesImpl without recomputing attributeList. Setting a value for an
    // attribute whose tag was absent leaves that tag out, and so out of strict writes and
    // supports, unless attributeList is passed too.
    fun copy(
      status: PowerSourceStatusEnum? = this.status,
      order: UByte? = this.order,
      description: String? = this.description,
      wiredAssessedInputVoltage: UInt? = this.wiredAssessedInputVoltage,
      wiredAssessedInputFrequency: UShort? = this.wiredAssessedInputFrequency,
      wiredCurrentType: WiredCurrentTypeEnum? = this.wiredCurrentType,
      wiredAssessedCurrent: UInt? = this.wiredAssessedCurrent,
      wiredNominalVoltage: UInt? = this.wiredNominalVoltage,
      wiredMaximumCurrent: UInt? = this.wiredMaximumCurrent,
      wiredPresent: Boolean? = this.wiredPresent,
      activeWiredFaults: List<WiredFaultEnum>? = this.activeWiredFaults,
      batVoltage: UInt? = this.batVoltage,
      batPercentRemaining: UByte? = this.batPercentRemaining,
      batTimeRemaining: UInt? = this.batTimeRemaining,
      batChargeLevel: BatChargeLevelEnum? = this.batChargeLevel,
      batReplacementNeeded: Boolean? = this.batReplacementNeeded,
      batReplaceability: BatReplaceabilityEnum? = this.batReplaceability,
      batPresent: Boolean? = this.batPresent,
      activeBatFaults: List<BatFaultEnum>? = this.activeBatFaults,
      batReplacementDescription: String? = this.batReplacementDescription,
      batCommonDesignation: BatCommonDesignationEnum? = this.batCommonDesignation,
      batAnsiDesignation: String? = this.batAnsiDesignation,
      batIecDesignation: String? = this.batIecDesignation,
      batApprovedChemistry: BatApprovedChemistryEnum? = this.batApprovedChemistry,
      batCapacity: UInt? = this.batCapacity,
      batQuantity: UByte? = this.batQuantity,
      batChargeState: BatChargeStateEnum? = this.batChargeState,
      batTimeToFullCharge: UInt? = this.batTimeToFullCharge,
      batFunctionalWhileCharging: Boolean? = this.batFunctionalWhileCharging,
      batChargingCurrent: UInt? = this.batChargingCurrent,
      activeBatChargeFaults: List<BatChargeFaultEnum>? = this.activeBatChargeFaults,
      endpointList: List<UShort>? = this.endpointList,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(status, order, description, wiredAssessedInputVoltage, wiredAssessedInputFrequency, wiredCurrentType, wiredAssessedCurrent, wiredNominalVoltage, wiredMaximumCurrent, wiredPresent, activeWiredFaults, batVoltage, batPercentRemaining, batTimeRemaining, batChargeLevel, batReplacementNeeded, batReplaceability, batPresent, activeBatFaults, batReplacementDescription, batCommonDesignation, batAnsiDesignation, batIecDesignation, batApprovedChemistry, batCapacity, batQuantity, batChargeState, batTimeToFullCharge, batFunctionalWhileCharging, batChargingCurrent, activeBatChargeFaults, endpointList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes implementation and compares all 37 properties in declaration order,
    // lists by List equality.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (status != other.status) return false
      if (order != other.order) return false
      if (description != other.description) return false
      if (wiredAssessedInputVoltage != other.wiredAssessedInputVoltage) return false
      if (wiredAssessedInputFrequency != other.wiredAssessedInputFrequency) return false
      if (wiredCurrentType != other.wiredCurrentType) return false
      if (wiredAssessedCurrent != other.wiredAssessedCurrent) return false
      if (wiredNominalVoltage != other.wiredNominalVoltage) return false
      if (wiredMaximumCurrent != other.wiredMaximumCurrent) return false
      if (wiredPresent != other.wiredPresent) return false
      if (activeWiredFaults != other.activeWiredFaults) return false
      if (batVoltage != other.batVoltage) return false
      if (batPercentRemaining != other.batPercentRemaining) return false
      if (batTimeRemaining != other.batTimeRemaining) return false
      if (batChargeLevel != other.batChargeLevel) return false
      if (batReplacementNeeded != other.batReplacementNeeded) return false
      if (batReplaceability != other.batReplaceability) return false
      if (batPresent != other.batPresent) return false
      if (activeBatFaults != other.activeBatFaults) return false
      if (batReplacementDescription != other.batReplacementDescription) return false
      if (batCommonDesignation != other.batCommonDesignation) return false
      if (batAnsiDesignation != other.batAnsiDesignation) return false
      if (batIecDesignation != other.batIecDesignation) return false
      if (batApprovedChemistry != other.batApprovedChemistry) return false
      if (batCapacity != other.batCapacity) return false
      if (batQuantity != other.batQuantity) return false
      if (batChargeState != other.batChargeState) return false
      if (batTimeToFullCharge != other.batTimeToFullCharge) return false
      if (batFunctionalWhileCharging != other.batFunctionalWhileCharging) return false
      if (batChargingCurrent != other.batChargingCurrent) return false
      if (activeBatChargeFaults != other.activeBatChargeFaults) return false
      if (endpointList != other.endpointList) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same 37 properties in the order equals checks them, through List.hashCode.
    override fun hashCode(): Int = listOf<Any?>(status, order, description, wiredAssessedInputVoltage, wiredAssessedInputFrequency, wiredCurrentType, wiredAssessedCurrent, wiredNominalVoltage, wiredMaximumCurrent, wiredPresent, activeWiredFaults, batVoltage, batPercentRemaining, batTimeRemaining, batChargeLevel, batReplacementNeeded, batReplaceability, batPresent, activeBatFaults, batReplacementDescription, batCommonDesignation, batAnsiDesignation, batIecDesignation, batApprovedChemistry, batCapacity, batQuantity, batChargeState, batTimeToFullCharge, batFunctionalWhileCharging, batChargingCurrent, activeBatChargeFaults, endpointList, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // Prints every property, with the label PowerSource rather than the class name.
    override fun toString(): String =
      "PowerSource(status=$status, order=$order, description=$description, wiredAssessedInputVoltage=$wiredAssessedInputVoltage, wiredAssessedInputFrequency=$wiredAssessedInputFrequency, wiredCurrentType=$wiredCurrentType, wiredAssessedCurrent=$wiredAssessedCurrent, wiredNominalVoltage=$wiredNominalVoltage, wiredMaximumCurrent=$wiredMaximumCurrent, wiredPresent=$wiredPresent, activeWiredFaults=$activeWiredFaults, batVoltage=$batVoltage, batPercentRemaining=$batPercentRemaining, batTimeRemaining=$batTimeRemaining, batChargeLevel=$batChargeLevel, batReplacementNeeded=$batReplacementNeeded, batReplaceability=$batReplaceability, batPresent=$batPresent, activeBatFaults=$activeBatFaults, batReplacementDescription=$batReplacementDescription, batCommonDesignation=$batCommonDesignation, batAnsiDesignation=$batAnsiDesignation, batIecDesignation=$batIecDesignation, batApprovedChemistry=$batApprovedChemistry, batCapacity=$batCapacity, batQuantity=$batQuantity, batChargeState=$batChargeState, batTimeToFullCharge=$batTimeToFullCharge, batFunctionalWhileCharging=$batFunctionalWhileCharging, batChargingCurrent=$batChargingCurrent, activeBatChargeFaults=$activeBatChargeFaults, endpointList=$endpointList, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the charge-fault event: current and previous lists of BatChargeFaultEnum, either of
   * which may be null.
   */
  interface BatChargeFaultChange : ClusterStruct {
    val current: List<BatChargeFaultEnum>?
    val previous: List<BatChargeFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PowerSource.BatChargeFaultChangeEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 gives current and 0x1 gives previous; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  /**
   * Both lists default to null, which is also what toStruct produces for fields missing from its
   * map.
   */
  class BatChargeFaultChangeImpl(
    override val current: List<BatChargeFaultEnum>? = null,
    override val previous: List<BatChargeFaultEnum>? = null,
  ) : BatChargeFaultChange {
    /**
     * Accepts any BatChargeFaultChange implementation, not only this class.
     */
    override fun equals(other: Any?): Boolean =
      other is BatChargeFaultChange && current == other.current && previous == other.previous

    /**
     * Hashes the two lists in the order equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "BatChargeFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<BatChargeFaultChange> {
      /**
       * Scoped event id 0x2 in this cluster; PowerSource.BatChargeFaultChangeEvent uses its string
       * form as eventId.
       */
      val id: ScopedEventId = ScopedEventId(PowerSourceTrait.id, 0x2u)

      /**
       * Each list is read with getNullableList, and there is no attributeList-style presence
       * tracking as in Attributes.read.
       */
      override fun read(reader: ClusterPayloadReader): BatChargeFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return BatChargeFaultChangeImpl(
          current = clusterPayload.enum(BatChargeFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(BatChargeFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      /**
       * Writes both lists under tags 0x0 and 0x1 without conditions, null values included.
       */
      override fun write(writer: ClusterPayloadWriter, value: BatChargeFaultChange) {
        writer.wrapPayload(id)
        writer.enum(BatChargeFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(BatChargeFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }

  /**
   * Payload of the battery fault event: current and previous lists of BatFaultEnum, each nullable.
   */
  interface BatFaultChange : ClusterStruct {
    val current: List<BatFaultEnum>?
    val previous: List<BatFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PowerSource.BatFaultChangeEvent.EventFields.structDescriptor

    /**
     * Tag 0x0 gives current, 0x1 gives previous and other tags give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  /**
   * Lists default to null; equals accepts any BatFaultChange.
   */
  class BatFaultChangeImpl(
    override val current: List<BatFaultEnum>? = null,
    override val previous: List<BatFaultEnum>? = null,
  ) : BatFaultChange {
    override fun equals(other: Any?): Boolean =
      other is BatFaultChange && current == other.current && previous == other.previous

    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "BatFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<BatFaultChange> {
      /**
       * Scoped event id 0x1, reported by PowerSource.BatFaultChangeEvent as its eventId.
       */
      val id: ScopedEventId = ScopedEventId(PowerSourceTrait.id, 0x1u)

      /**
       * Unwraps against the scoped event id, then reads both lists with the BatFaultEnum adapter.
       */
      override fun read(reader: ClusterPayloadReader): BatFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return BatFaultChangeImpl(
          current = clusterPayload.enum(BatFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(BatFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      /**
       * Writes both lists in tag order without conditions.
       */
      override fun write(writer: ClusterPayloadWriter, value: BatFaultChange) {
        writer.wrapPayload(id)
        writer.enum(BatFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(BatFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }

  /**
   * Payload of the wired fault event: current and previous lists of WiredFaultEnum, each nullable.
   */
  interface WiredFaultChange : ClusterStruct {
    val current: List<WiredFaultEnum>?
    val previous: List<WiredFaultEnum>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PowerSource.WiredFaultChangeEvent.EventFields.structDescriptor

    /**
     * Same tag mapping as the other two event structs.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> current
        0x1u -> previous
        else -> null
      }
  }

  /**
   * Lists default to null; equals and hashCode use both lists.
   */
  class WiredFaultChangeImpl(
    override val current: List<WiredFaultEnum>? = null,
    override val previous: List<WiredFaultEnum>? = null,
  ) : WiredFaultChange {
    override fun equals(other: Any?): Boolean =
      other is WiredFaultChange && current == other.current && previous == other.previous

    override fun hashCode(): Int = listOf<Any?>(current, previous).hashCode()

    override fun toString(): String = "WiredFaultChange(current=$current, previous=$previous)"

    companion object Adapter : StructAdapter<WiredFaultChange> {
      /**
       * Scoped event id 0x0, reported by PowerSource.WiredFaultChangeEvent as its eventId.
       */
      val id: ScopedEventId = ScopedEventId(PowerSourceTrait.id, 0x0u)

      /**
       * Reads both lists with the WiredFaultEnum adapter after unwrapping against the event id.
       */
      override fun read(reader: ClusterPayloadReader): WiredFaultChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return WiredFaultChangeImpl(
          current = clusterPayload.enum(WiredFaultEnum.adapter).getNullableList(0x0u, "Current"),
          previous = clusterPayload.enum(WiredFaultEnum.adapter).getNullableList(0x1u, "Previous"),
        )
      }

      /**
       * Mirrors read: wraps with the same id and writes tag 0x0, then 0x1.
       */
      override fun write(writer: ClusterPayloadWriter, value: WiredFaultChange) {
        writer.wrapPayload(id)
        writer.enum(WiredFaultEnum.adapter).writeList(0x0u, value.current)
        writer.enum(WiredFaultEnum.adapter).writeList(0x1u, value.previous)
      }
    }
  }
}
