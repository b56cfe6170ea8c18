/*
 * Holds the data model and wire format of the WindowCovering cluster. Each bitmap class maps its
 * Booleans to masks through a BitmapAdapter, and each enum maps its entries to wire numbers
 * through an EnumAdapter. Attributes.Adapter reads a cluster payload into an immutable
 * AttributesImpl, rebuilding attributeList from the tags that turned up. On write it sends every
 * attribute, or under strict validation only the tags in attributeList. MutableAttributes lets
 * only mode change, and its adapter writes just that field. Each command has a Request type, and
 * its adapter wraps the payload in a ScopedCommandId built from the shared cluster id before
 * writing any fields.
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

/** Data model of the Matter cluster WindowCovering (0x0102): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object WindowCoveringTrait {
  /**
   * Shared cluster id: Attributes.Adapter and MutableAttributes.Adapter wrap and unwrap with it,
   * and each command's requestId is scoped to it.
   */
  val id: ClusterId = ClusterId(0x102u, "WindowCovering")

  /**
   * Each Boolean is one bit, from operational at 0x1 up to tiltEncoderControlled at 0x40. All
   * default to false, so ConfigStatus() is an empty bitmap.
   */
  data class ConfigStatus(
    val operational: Boolean = false,
    val onlineReserved: Boolean = false,
    val liftMovementReversed: Boolean = false,
    val liftPositionAware: Boolean = false,
    val tiltPositionAware: Boolean = false,
    val liftEncoderControlled: Boolean = false,
    val tiltEncoderControlled: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x102u).traitId, "ConfigStatus") {
    // Goes through the adapter so the raw number always follows the mask table. For example,
    // operational plus liftPositionAware gives 0x1 or 0x8, which is 0x9.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<ConfigStatus> =
        object : BitmapAdapter<ConfigStatus> {
          // A fresh MutableBitmap per call, so no state is shared between conversions.
          override fun toRaw(value: ConfigStatus): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.operational)
              set(0x2uL, value.onlineReserved)
              set(0x4uL, value.liftMovementReversed)
              set(0x8uL, value.liftPositionAware)
              set(0x10uL, value.tiltPositionAware)
              set(0x20uL, value.liftEncoderControlled)
              set(0x40uL, value.tiltEncoderControlled)
            }

          // Reads the same masks in constructor order; bits above 0x40, such as 0x80, are ignored.
          override fun toRuntime(value: Bitmap): ConfigStatus =
            ConfigStatus(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "ConfigStatus"
          // Names each mask for generic display; it lists the same seven masks the adapter uses
          // and should be kept in step with it.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Operational"), 0x2uL to EnumEntry("OnlineReserved"), 0x4uL to EnumEntry("LiftMovementReversed"), 0x8uL to EnumEntry("LiftPositionAware"), 0x10uL to EnumEntry("TiltPositionAware"), 0x20uL to EnumEntry("LiftEncoderControlled"), 0x40uL to EnumEntry("TiltEncoderControlled"))
        }
    }
  }

  /**
   * value is the wire number; traitId and typeName default to this cluster and this type name, so
   * each entry passes only its value.
   */
  enum class EndProductType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x102u).traitId,
    override val typeName: String = "EndProductType",
  ) : ClusterEnum {
    RollerShade(0x0UL),
    RomanShade(0x1UL),
    BalloonShade(0x2UL),
    WovenWood(0x3UL),
    PleatedShade(0x4UL),
    CellularShade(0x5UL),
    LayeredShade(0x6UL),
    LayeredShade2D(0x7UL),
    SheerShade(0x8UL),
    TiltOnlyInteriorBlind(0x9UL),
    InteriorBlind(0xaUL),
    VerticalBlindStripCurtain(0xbUL),
    InteriorVenetianBlind(0xcUL),
    ExteriorVenetianBlind(0xdUL),
    LateralLeftCurtain(0xeUL),
    LateralRightCurtain(0xfUL),
    CentralCurtain(0x10UL),
    RollerShutter(0x11UL),
    ExteriorVerticalScreen(0x12UL),
    AwningTerracePatio(0x13UL),
    AwningVerticalScreen(0x14UL),
    TiltOnlyPergola(0x15UL),
    SwingingShutter(0x16UL),
    SlidingShutter(0x17UL),
    Unknown(0xffUL),
    /**
     * UnknownValue holds the largest ULong, far outside the range the other entries use, so it
     * cannot clash with a real entry.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EndProductType"
        // Built from every entry, including Unknown and UnknownValue.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Converts between wire numbers and the entries from values(); what an unlisted number
       * becomes is up to EnumAdapter.
       */
      val adapter: EnumAdapter<EndProductType> = EnumAdapter(values())
    }
  }

  /**
   * Four single-bit flags, 0x1 to 0x8. Mode is the only attribute type that MutableAttributes can
   * change and write back.
   */
  data class Mode(
    val motorDirectionReversed: Boolean = false,
    val calibrationMode: Boolean = false,
    val maintenanceMode: Boolean = false,
    val ledFeedback: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x102u).traitId, "Mode") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Mode> =
        object : BitmapAdapter<Mode> {
          // Example: motorDirectionReversed and ledFeedback set gives 0x1 or 0x8, which is 0x9;
          // the other two flags are written as cleared.
          override fun toRaw(value: Mode): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.motorDirectionReversed)
              set(0x2uL, value.calibrationMode)
              set(0x4uL, value.maintenanceMode)
              set(0x8uL, value.ledFeedback)
            }

          // Example: raw 0x6 reads as calibrationMode and maintenanceMode true, the other two
          // false.
          override fun toRuntime(value: Bitmap): Mode =
            Mode(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Mode"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("MotorDirectionReversed"), 0x2uL to EnumEntry("CalibrationMode"), 0x4uL to EnumEntry("MaintenanceMode"), 0x8uL to EnumEntry("LedFeedback"))
        }
    }
  }

  /**
   * global, lift and tilt each use a two-bit mask (0x3, 0xc and 0x30) but hold a single Boolean.
   * How a multi-bit mask is set from a Boolean and tested back is decided by MutableBitmap and
   * Bitmap.
   */
  data class OperationalStatus(
    val global: Boolean = false,
    val lift: Boolean = false,
    val tilt: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x102u).traitId, "OperationalStatus") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<OperationalStatus> =
        object : BitmapAdapter<OperationalStatus> {
          override fun toRaw(value: OperationalStatus): Bitmap =
            MutableBitmap().apply {
              set(0x3uL, value.global)
              set(0xcuL, value.lift)
              set(0x30uL, value.tilt)
            }

          override fun toRuntime(value: Bitmap): OperationalStatus =
            OperationalStatus(value.get(0x3uL), value.get(0xcuL), value.get(0x30uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "OperationalStatus"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x3uL to EnumEntry("Global"), 0xcuL to EnumEntry("Lift"), 0x30uL to EnumEntry("Tilt"))
        }
    }
  }

  /**
   * Twelve flags on the single bits 0x1 through 0x800, in the same order in the constructor, the
   * adapter and the descriptor.
   */
  data class SafetyStatus(
    val remoteLockout: Boolean = false,
    val tamperDetection: Boolean = false,
    val failedCommunication: Boolean = false,
    val positionFailure: Boolean = false,
    val thermalProtection: Boolean = false,
    val obstacleDetected: Boolean = false,
    val power: Boolean = false,
    val stopInput: Boolean = false,
    val motorJammed: Boolean = false,
    val hardwareFailure: Boolean = false,
    val manualOperation: Boolean = false,
    val protection: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x102u).traitId, "SafetyStatus") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<SafetyStatus> =
        object : BitmapAdapter<SafetyStatus> {
          override fun toRaw(value: SafetyStatus): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.remoteLockout)
              set(0x2uL, value.tamperDetection)
              set(0x4uL, value.failedCommunication)
              set(0x8uL, value.positionFailure)
              set(0x10uL, value.thermalProtection)
              set(0x20uL, value.obstacleDetected)
              set(0x40uL, value.power)
              set(0x80uL, value.stopInput)
              set(0x100uL, value.motorJammed)
              set(0x200uL, value.hardwareFailure)
              set(0x400uL, value.manualOperation)
              set(0x800uL, value.protection)
            }

          // Arguments are positional and follow the property order, so reordering the properties
          // means reordering these get calls to match.
          override fun toRuntime(value: Bitmap): SafetyStatus =
            SafetyStatus(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL), value.get(0x800uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "SafetyStatus"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("RemoteLockout"), 0x2uL to EnumEntry("TamperDetection"), 0x4uL to EnumEntry("FailedCommunication"), 0x8uL to EnumEntry("PositionFailure"), 0x10uL to EnumEntry("ThermalProtection"), 0x20uL to EnumEntry("ObstacleDetected"), 0x40uL to EnumEntry("Power"), 0x80uL to EnumEntry("StopInput"), 0x100uL to EnumEntry("MotorJammed"), 0x200uL to EnumEntry("HardwareFailure"), 0x400uL to EnumEntry("ManualOperation"), 0x800uL to EnumEntry("Protection"))
        }
    }
  }

  /**
   * Same pattern as EndProductType: value is the wire number, and traitId and typeName default to
   * this cluster and "Type".
   */
  enum class Type(
    override val value: ULong,
    override val traitId: String = ClusterId(0x102u).traitId,
    override val typeName: String = "Type",
  ) : ClusterEnum {
    Rollershade(0x0UL),
    Rollershade2Motor(0x1UL),
    RollershadeExterior(0x2UL),
    RollershadeExterior2Motor(0x3UL),
    Drapery(0x4UL),
    Awning(0x5UL),
    Shutter(0x6UL),
    TiltBlindTiltOnly(0x7UL),
    TiltBlindLift(0x8UL),
    ProjectorScreen(0x9UL),
    Unknown(0xffUL),
    /**
     * As in EndProductType, UnknownValue sits at the largest ULong, away from every listed value.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "Type"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under "Type" in the companion of WindowCovering, which matches the typeName of
       * the type attribute.
       */
      val adapter: EnumAdapter<Type> = EnumAdapter(values())
    }
  }

  /**
   * Feature bits are 0x1, 0x2, 0x4 and 0x10; 0x8 has no property, so that bit is dropped on read
   * and never set on write.
   */
  data class Feature(
    val lift: Boolean = false,
    val tilt: Boolean = false,
    val positionAwareLift: Boolean = false,
    val positionAwareTilt: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x102u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.lift)
              set(0x2uL, value.tilt)
              set(0x4uL, value.positionAwareLift)
              set(0x10uL, value.positionAwareTilt)
            }

          // Example: raw 0x15 is 0x10 plus 0x4 plus 0x1, so it reads as lift, positionAwareLift
          // and positionAwareTilt true and tilt false.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Lift"), 0x2uL to EnumEntry("Tilt"), 0x4uL to EnumEntry("PositionAwareLift"), 0x10uL to EnumEntry("PositionAwareTilt"))
        }
    }
  }

  /**
   * Each optional attribute is nullable, and null covers both a missing tag and a tag sent as
   * null. The five global attributes are never null, and AttributesImpl defaults its lists to
   * empty.
   */
  interface Attributes : ClusterStruct {
    val `type`: Type?
    val physicalClosedLimitLift: UShort?
    val physicalClosedLimitTilt: UShort?
    val currentPositionLift: UShort?
    val currentPositionTilt: UShort?
    val numberOfActuationsLift: UShort?
    val numberOfActuationsTilt: UShort?
    val configStatus: ConfigStatus?
    val currentPositionLiftPercentage: UByte?
    val currentPositionTiltPercentage: UByte?
    val operationalStatus: OperationalStatus?
    val targetPositionLiftPercent100ths: UShort?
    val targetPositionTiltPercent100ths: UShort?
    val endProductType: EndProductType?
    val currentPositionLiftPercent100ths: UShort?
    val currentPositionTiltPercent100ths: UShort?
    val installedOpenLimitLift: UShort?
    val installedClosedLimitLift: UShort?
    val installedOpenLimitTilt: UShort?
    val installedClosedLimitTilt: UShort?
    val mode: Mode?
    val safetyStatus: SafetyStatus?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * The tags taken as supported; WindowCoveringImpl.supports and the strict path of write both
     * depend on it.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the descriptor kept on WindowCovering.Attribute, so generic code and the factory
     * share one field table.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WindowCovering.Attribute.structDescriptor

    /**
     * A tag-to-value switch that uses the same tags as the Attribute enum. An unknown tag such as
     * 0x14 returns null, which looks the same as a known attribute with no value.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> `type`
        0x1u -> physicalClosedLimitLift
        0x2u -> physicalClosedLimitTilt
        0x3u -> currentPositionLift
        0x4u -> currentPositionTilt
        0x5u -> numberOfActuationsLift
        0x6u -> numberOfActuationsTilt
        0x7u -> configStatus
        0x8u -> currentPositionLiftPercentage
        0x9u -> currentPositionTiltPercentage
        0xau -> operationalStatus
        0xbu -> targetPositionLiftPercent100ths
        0xcu -> targetPositionTiltPercent100ths
        0xdu -> endProductType
        0xeu -> currentPositionLiftPercent100ths
        0xfu -> currentPositionTiltPercent100ths
        0x10u -> installedOpenLimitLift
        0x11u -> installedClosedLimitLift
        0x12u -> installedOpenLimitTilt
        0x13u -> installedClosedLimitTilt
        0x17u -> mode
        0x1au -> safetyStatus
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes the full attribute struct; MutableAttributes.Adapter reuses read and has
     * its own write.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps this cluster's id before any field is read, the same way write wraps it first.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable separates a missing tag from a tag sent as null, and getOrNull turns
        // both into null for the property.
        val `type`: Type? = clusterPayload.enum(Type.adapter).getOptionalNullable(0x0u, "Type").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val physicalClosedLimitLift: UShort? = clusterPayload.ushort.getOptionalNullable(0x1u, "PhysicalClosedLimitLift").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val physicalClosedLimitTilt: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "PhysicalClosedLimitTilt").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val currentPositionLift: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "CurrentPositionLift").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val currentPositionTilt: UShort? = clusterPayload.ushort.getOptionalNullable(0x4u, "CurrentPositionTilt").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val numberOfActuationsLift: UShort? = clusterPayload.ushort.getOptionalNullable(0x5u, "NumberOfActuationsLift").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val numberOfActuationsTilt: UShort? = clusterPayload.ushort.getOptionalNullable(0x6u, "NumberOfActuationsTilt").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val configStatus: ConfigStatus? = clusterPayload.bitmap(ConfigStatus.adapter).getOptionalNullable(0x7u, "ConfigStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val currentPositionLiftPercentage: UByte? = clusterPayload.ubyte.getOptionalNullable(0x8u, "CurrentPositionLiftPercentage").let {
          // Tag 0x8 is one of six tags, with 0x9, 0xb, 0xc, 0xe and 0xf, that are listed whenever
          // present, even as null. For these the property can be null while supports still returns
          // true.
          if (it.isPresent) attributeList.add(0x8u)
          it.getOrNull()
        }
        val currentPositionTiltPercentage: UByte? = clusterPayload.ubyte.getOptionalNullable(0x9u, "CurrentPositionTiltPercentage").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val operationalStatus: OperationalStatus? = clusterPayload.bitmap(OperationalStatus.adapter).getOptionalNullable(0xau, "OperationalStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val targetPositionLiftPercent100ths: UShort? = clusterPayload.ushort.getOptionalNullable(0xbu, "TargetPositionLiftPercent100ths").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val targetPositionTiltPercent100ths: UShort? = clusterPayload.ushort.getOptionalNullable(0xcu, "TargetPositionTiltPercent100ths").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        val endProductType: EndProductType? = clusterPayload.enum(EndProductType.adapter).getOptionalNullable(0xdu, "EndProductType").let {
          if (it.isPresent && it.value != null) attributeList.add(0xdu)
          it.getOrNull()
        }
        val currentPositionLiftPercent100ths: UShort? = clusterPayload.ushort.getOptionalNullable(0xeu, "CurrentPositionLiftPercent100ths").let {
          if (it.isPresent) attributeList.add(0xeu)
          it.getOrNull()
        }
        val currentPositionTiltPercent100ths: UShort? = clusterPayload.ushort.getOptionalNullable(0xfu, "CurrentPositionTiltPercent100ths").let {
          if (it.isPresent) attributeList.add(0xfu)
          it.getOrNull()
        }
        val installedOpenLimitLift: UShort? = clusterPayload.ushort.getOptionalNullable(0x10u, "InstalledOpenLimitLift").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val installedClosedLimitLift: UShort? = clusterPayload.ushort.getOptionalNullable(0x11u, "InstalledClosedLimitLift").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val installedOpenLimitTilt: UShort? = clusterPayload.ushort.getOptionalNullable(0x12u, "InstalledOpenLimitTilt").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val installedClosedLimitTilt: UShort? = clusterPayload.ushort.getOptionalNullable(0x13u, "InstalledClosedLimitTilt").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val mode: Mode? = clusterPayload.bitmap(Mode.adapter).getOptionalNullable(0x17u, "Mode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val safetyStatus: SafetyStatus? = clusterPayload.bitmap(SafetyStatus.adapter).getOptionalNullable(0x1au, "SafetyStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        // The global attributes use get and getList, which have no optional form, so their tags
        // are always added to the rebuilt list.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own list, since the list being built here
        // becomes that attribute.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in constructor order; any new attribute has to go in the same
        // place here, in AttributesImpl, in copy and in the copy constructor.
        return AttributesImpl(`type`, physicalClosedLimitLift, physicalClosedLimitTilt, currentPositionLift, currentPositionTilt, numberOfActuationsLift, numberOfActuationsTilt, configStatus, currentPositionLiftPercentage, currentPositionTiltPercentage, operationalStatus, targetPositionLiftPercent100ths, targetPositionTiltPercent100ths, endProductType, currentPositionLiftPercent100ths, currentPositionTiltPercent100ths, installedOpenLimitLift, installedClosedLimitLift, installedOpenLimitTilt, installedClosedLimitTilt, mode, safetyStatus, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * First writes each optional attribute under the check below, then writes the five global
       * ones with no check.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, every optional tag is written, nulls included; with it on,
        // only tags in attributeList are written. Example: after reading a payload without 0x1,
        // attributeList lacks 0x1, so a strict write skips physicalClosedLimitLift.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(Type.adapter).write(0x0u, value.`type`)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ushort.write(0x1u, value.physicalClosedLimitLift)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.physicalClosedLimitTilt)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.currentPositionLift)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ushort.write(0x4u, value.currentPositionTilt)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ushort.write(0x5u, value.numberOfActuationsLift)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ushort.write(0x6u, value.numberOfActuationsTilt)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.bitmap(ConfigStatus.adapter).write(0x7u, value.configStatus)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.ubyte.write(0x8u, value.currentPositionLiftPercentage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.ubyte.write(0x9u, value.currentPositionTiltPercentage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.bitmap(OperationalStatus.adapter).write(0xau, value.operationalStatus)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.ushort.write(0xbu, value.targetPositionLiftPercent100ths)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.ushort.write(0xcu, value.targetPositionTiltPercent100ths)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.enum(EndProductType.adapter).write(0xdu, value.endProductType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.ushort.write(0xeu, value.currentPositionLiftPercent100ths)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.ushort.write(0xfu, value.currentPositionTiltPercent100ths)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.ushort.write(0x10u, value.installedOpenLimitLift)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.ushort.write(0x11u, value.installedClosedLimitLift)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.ushort.write(0x12u, value.installedOpenLimitTilt)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.ushort.write(0x13u, value.installedClosedLimitTilt)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.bitmap(Mode.adapter).write(0x17u, value.mode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.bitmap(SafetyStatus.adapter).write(0x1au, value.safetyStatus)
        }
        // The global attributes are written even under strict validation, whatever attributeList
        // contains.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes attributeList as the value holds it, which after a read is the list rebuilt
        // there.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable holder for Attributes. With default arguments every optional value is null, yet
   * attributeList names all 27 tags, so supports returns true for every attribute.
   * acceptedCommandList is empty, so supports returns false for every command until real data is
   * given.
   */
  open class AttributesImpl(
    override val `type`: Type? = null,
    override val physicalClosedLimitLift: UShort? = null,
    override val physicalClosedLimitTilt: UShort? = null,
    override val currentPositionLift: UShort? = null,
    override val currentPositionTilt: UShort? = null,
    override val numberOfActuationsLift: UShort? = null,
    override val numberOfActuationsTilt: UShort? = null,
    override val configStatus: ConfigStatus? = null,
    override val currentPositionLiftPercentage: UByte? = null,
    override val currentPositionTiltPercentage: UByte? = null,
    override val operationalStatus: OperationalStatus? = null,
    override val targetPositionLiftPercent100ths: UShort? = null,
    override val targetPositionTiltPercent100ths: UShort? = null,
    override val endProductType: EndProductType? = null,
    override val currentPositionLiftPercent100ths: UShort? = null,
    override val currentPositionTiltPercent100ths: UShort? = null,
    override val installedOpenLimitLift: UShort? = null,
    override val installedClosedLimitLift: UShort? = null,
    override val installedOpenLimitTilt: UShort? = null,
    override val installedClosedLimitTilt: UShort? = null,
    override val mode: Mode? = null,
    override val safetyStatus: SafetyStatus? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0x13u,0x17u,0x1au,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Copies every value through the getters, so a MutableAttributes source passes on its current
    // mode.
    constructor(other: Attributes) : this(other.`type`, other.physicalClosedLimitLift, other.physicalClosedLimitTilt, other.currentPositionLift, other.currentPositionTilt, other.numberOfActuationsLift, other.numberOfActuationsTilt, other.configStatus, other.currentPositionLiftPercentage, other.currentPositionTiltPercentage, other.operationalStatus, other.targetPositionLiftPercent100ths, other.targetPositionTiltPercent100ths, other.endProductType, other.currentPositionLiftPercent100ths, other.currentPositionTiltPercent100ths, other.installedOpenLimitLift, other.installedClosedLimitLift, other.installedOpenLimitTilt, other.installedClosedLimitTilt, other.mode, other.safetyStatus, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // Named-argument copy; any argument left out keeps this instance's value.
    fun copy(
      `type`: Type? = this.`type`,
      physicalClosedLimitLift: UShort? = this.physicalClosedLimitLift,
      physicalClosedLimitTilt: UShort? = this.physicalClosedLimitTilt,
      currentPositionLift: UShort? = this.currentPositionLift,
      currentPositionTilt: UShort? = this.currentPositionTilt,
      numberOfActuationsLift: UShort? = this.numberOfActuationsLift,
      numberOfActuationsTilt: UShort? = this.numberOfActuationsTilt,
      configStatus: ConfigStatus? = this.configStatus,
      currentPositionLiftPercentage: UByte? = this.currentPositionLiftPercentage,
      currentPositionTiltPercentage: UByte? = this.currentPositionTiltPercentage,
      operationalStatus: OperationalStatus? = this.operationalStatus,
      targetPositionLiftPercent100ths: UShort? = this.targetPositionLiftPercent100ths,
      targetPositionTiltPercent100ths: UShort? = this.targetPositionTiltPercent100ths,
      endProductType: EndProductType? = this.endProductType,
      currentPositionLiftPercent100ths: UShort? = this.currentPositionLiftPercent100ths,
      currentPositionTiltPercent100ths: UShort? = this.currentPositionTiltPercent100ths,
      installedOpenLimitLift: UShort? = this.installedOpenLimitLift,
      installedClosedLimitLift: UShort? = this.installedClosedLimitLift,
      installedOpenLimitTilt: UShort? = this.installedOpenLimitTilt,
      installedClosedLimitTilt: UShort? = this.installedClosedLimitTilt,
      mode: Mode? = this.mode,
      safetyStatus: SafetyStatus? = this.safetyStatus,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(`type`, physicalClosedLimitLift, physicalClosedLimitTilt, currentPositionLift, currentPositionTilt, numberOfActuationsLift, numberOfActuationsTilt, configStatus, currentPositionLiftPercentage, currentPositionTiltPercentage, operationalStatus, targetPositionLiftPercent100ths, targetPositionTiltPercent100ths, endProductType, currentPositionLiftPercent100ths, currentPositionTiltPercent100ths, installedOpenLimitLift, installedClosedLimitLift, installedOpenLimitTilt, installedClosedLimitTilt, mode, safetyStatus, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes, not only AttributesImpl, and compares all 27 values through their
    // getters, so an overriding getter such as MutableAttributes.mode is used.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (`type` != other.`type`) return false
      if (physicalClosedLimitLift != other.physicalClosedLimitLift) return false
      if (physicalClosedLimitTilt != other.physicalClosedLimitTilt) return false
      if (currentPositionLift != other.currentPositionLift) return false
      if (currentPositionTilt != other.currentPositionTilt) return false
      if (numberOfActuationsLift != other.numberOfActuationsLift) return false
      if (numberOfActuationsTilt != other.numberOfActuationsTilt) return false
      if (configStatus != other.configStatus) return false
      if (currentPositionLiftPercentage != other.currentPositionLiftPercentage) return false
      if (currentPositionTiltPercentage != other.currentPositionTiltPercentage) return false
      if (operationalStatus != other.operationalStatus) return false
      if (targetPositionLiftPercent100ths != other.targetPositionLiftPercent100ths) return false
      if (targetPositionTiltPercent100ths != other.targetPositionTiltPercent100ths) return false
      if (endProductType != other.endProductType) return false
      if (currentPositionLiftPercent100ths != other.currentPositionLiftPercent100ths) return false
      if (currentPositionTiltPercent100ths != other.currentPositionTiltPercent100ths) return false
      if (installedOpenLimitLift != other.installedOpenLimitLift) return false
      if (installedClosedLimitLift != other.installedClosedLimitLift) return false
      if (installedOpenLimitTilt != other.installedOpenLimitTilt) return false
      if (installedClosedLimitTilt != other.installedClosedLimitTilt) return false
      if (mode != other.mode) return false
      if (safetyStatus != other.safetyStatus) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same 27 values, in the same order that equals compares them.
    override fun hashCode(): Int = listOf<Any?>(`type`, physicalClosedLimitLift, physicalClosedLimitTilt, currentPositionLift, currentPositionTilt, numberOfActuationsLift, numberOfActuationsTilt, configStatus, currentPositionLiftPercentage, currentPositionTiltPercentage, operationalStatus, targetPositionLiftPercent100ths, targetPositionTiltPercent100ths, endProductType, currentPositionLiftPercent100ths, currentPositionTiltPercent100ths, installedOpenLimitLift, installedClosedLimitLift, installedOpenLimitTilt, installedClosedLimitTilt, mode, safetyStatus, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // The prefix is WindowCovering rather than the class name, and WindowCoveringImpl.toString
    // prints this text as it is.
    override fun toString(): String =
      "WindowCovering(type=${`type`}, physicalClosedLimitLift=$physicalClosedLimitLift, physicalClosedLimitTilt=$physicalClosedLimitTilt, currentPositionLift=$currentPositionLift, currentPositionTilt=$currentPositionTilt, numberOfActuationsLift=$numberOfActuationsLift, numberOfActuationsTilt=$numberOfActuationsTilt, configStatus=$configStatus, currentPositionLiftPercentage=$currentPositionLiftPercentage, currentPositionTiltPercentage=$currentPositionTiltPercentage, operationalStatus=$operationalStatus, targetPositionLiftPercent100ths=$targetPositionLiftPercent100ths, targetPositionTiltPercent100ths=$targetPositionTiltPercent100ths, endProductType=$endProductType, currentPositionLiftPercent100ths=$currentPositionLiftPercent100ths, currentPositionTiltPercent100ths=$currentPositionTiltPercent100ths, installedOpenLimitLift=$installedOpenLimitLift, installedClosedLimitLift=$installedClosedLimitLift, installedOpenLimitTilt=$installedOpenLimitTilt, installedClosedLimitTilt=$installedClosedLimitTilt, mode=$mode, safetyStatus=$safetyStatus, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Only mode is a var here; every other attribute keeps the value the constructor copied from the
   * source.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means mode was not set in init, and the getter then falls back to the copied value.
     * Assigning null therefore reads back the copied mode, and the adapter writes nothing for it.
     */
    internal var _mode: Mode? = null
    override var mode: Mode?
      get() = _mode ?: super.mode
      set(value) {
        _mode = value
      }

    /**
     * The other side must also be a MutableAttributes, and the values are then compared with
     * AttributesImpl.equals.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "WindowCovering.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes and wraps it, so _mode starts as null and nothing counts as set.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Writes mode at tag 0x17 only when it was set; otherwise the payload holds only the
        // cluster wrapper.
        value._mode?.let { writer.bitmap(Mode.adapter).write(0x17u, it) }
      }
    }
  }

  /**
   * UpOrOpen has no fields, so every Request equals every other one and hashes like an empty list.
   */
  object UpOrOpenCommand {
    /**
     * Command tag 0x0, scoped to this cluster's id.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
    ) : ClusterStruct {
      // An empty field table; the lone semicolon ends an entry list with no entries, so the enum
      // can still have a body.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: com.google.home.Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // There are no tags, so every lookup gives null.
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
         * Unwraps and reads the payload like the other adapters, though no field is taken from it.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Only the command wrapper is written; there is no body.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Same shape as UpOrOpenCommand, with command tag 0x1.
   */
  object DownOrCloseCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: com.google.home.Type,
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

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // As with UpOrOpen, the wrapper is the whole payload.
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * GoToLiftPercentage carries one required UShort field at tag 0x0, and its command tag is 0x5.
   */
  object GoToLiftPercentageCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * The default of 0 applies only when the request is built with no argument; read always takes
     * the value from the payload.
     */
    class Request(
      val liftPercent100thsValue: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: com.google.home.Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * Marked non-nullable, which is why toStruct casts the value straight to UShort.
         */
        liftPercent100thsValue("liftPercent100thsValue", 0x0u, "UShort", com.google.home.Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> liftPercent100thsValue
          else -> null
        }

      // Compares only the one field, so two requests for 5000 are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && liftPercent100thsValue == other.liftPercent100thsValue

      override fun hashCode(): Int = listOf<Any?>(liftPercent100thsValue).hashCode()

      override fun toString(): String =
        "Request(liftPercent100thsValue=$liftPercent100thsValue)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // If the map lacks the field, the lookup gives null and the cast to UShort throws; a
            // value of another type throws as well.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.liftPercent100thsValue] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // Uses get rather than an optional read, because the field is required.
          return Request(
            liftPercent100thsValue = clusterPayload.ushort.get(0x0u, "LiftPercent100thsValue"),
          )
        }

        /**
         * Wraps first and then writes the field at tag 0x0, the reverse of read, which unwraps
         * before reading.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.liftPercent100thsValue)
        }
      }
    }
  }
}
