/*
 * Declares the WindowCovering trait as client code sees it. Each command comes in two forms: a
 * suspend form that sends it at once, and a Batchable form that returns a BatchableCommand to send
 * later. The supports checks test a tag against the lists the device reported. The Attribute enum
 * gives every attribute its field name, tag, type name and nullability, and the Command enum gives
 * each command's tag. The companion passes these tables, the Attributes adapter, the enum and
 * bitmap adapters and the WindowCoveringImpl constructor to a MatterTraitFactory. Attribute values
 * come from WindowCoveringTrait.Attributes, and update edits them through
 * WindowCoveringTrait.MutableAttributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster WindowCovering as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface WindowCovering : MatterTrait, WindowCoveringTrait.Attributes, Updatable<WindowCovering, WindowCoveringTrait.MutableAttributes> {
  /**
   * Sends UpOrOpen right away and suspends until the client call returns; the request has no
   * fields, so nothing but the command id goes out.
   */
  suspend fun upOrOpen(): Unit

  /**
   * Builds the same UpOrOpen request but does not send it, so the caller can group it with other
   * commands and send them together.
   */
  fun upOrOpenBatchable(): BatchableCommand<Unit>

  suspend fun downOrClose(): Unit

  fun downOrCloseBatchable(): BatchableCommand<Unit>

  /**
   * The argument goes unchanged into the only field of the GoToLiftPercentage request, at tag 0x0;
   * no range is checked on this side.
   */
  suspend fun goToLiftPercentage(liftPercent100thsValue: UShort): Unit

  fun goToLiftPercentageBatchable(liftPercent100thsValue: UShort): BatchableCommand<Unit>

  /**
   * Every instance reports the shared companion as its factory, so lookups by tag or by name all
   * go through the one Attribute table.
   */
  override val factory: TraitFactory<WindowCovering>
    get() = Companion

  /**
   * True only if the attribute's tag appears in this instance's attributeList; for example
   * supports(Attribute.mode) looks for 0x17.
   */
  fun supports(attribute: Attribute): Boolean

  /**
   * True only if the command's tag appears in acceptedCommandList; goToLiftPercentage looks for
   * 0x5, not for its ordinal 2.
   */
  fun supports(command: Command): Boolean

  /**
   * Each entry binds a field name to a tag and a type, so generic code can reach an attribute by
   * either one. typeName is also the key the factory uses to find an adapter. "Type",
   * "EndProductType", "ConfigStatus", "Mode", "OperationalStatus", "SafetyStatus" and "Feature"
   * must therefore match the keys of the two maps in the companion exactly.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: com.google.home.Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * Tags skip some numbers, such as 0x14 to 0x16 and 0x18 to 0x19; lookups go by tag rather than
     * by ordinal, so the gaps do no harm.
     */
    `type`("type", 0x0u, "Type", com.google.home.Type.Enum, false, NoOpDescriptor, true),
    physicalClosedLimitLift("physicalClosedLimitLift", 0x1u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    physicalClosedLimitTilt("physicalClosedLimitTilt", 0x2u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    currentPositionLift("currentPositionLift", 0x3u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    currentPositionTilt("currentPositionTilt", 0x4u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    numberOfActuationsLift("numberOfActuationsLift", 0x5u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    numberOfActuationsTilt("numberOfActuationsTilt", 0x6u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    configStatus("configStatus", 0x7u, "ConfigStatus", com.google.home.Type.Bitmap, false, NoOpDescriptor, true),
    currentPositionLiftPercentage("currentPositionLiftPercentage", 0x8u, "UByte", com.google.home.Type.UByte, false, NoOpDescriptor, true),
    currentPositionTiltPercentage("currentPositionTiltPercentage", 0x9u, "UByte", com.google.home.Type.UByte, false, NoOpDescriptor, true),
    operationalStatus("operationalStatus", 0xau, "OperationalStatus", com.google.home.Type.Bitmap, false, NoOpDescriptor, true),
    targetPositionLiftPercent100ths("targetPositionLiftPercent100ths", 0xbu, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    targetPositionTiltPercent100ths("targetPositionTiltPercent100ths", 0xcu, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    endProductType("endProductType", 0xdu, "EndProductType", com.google.home.Type.Enum, false, NoOpDescriptor, true),
    currentPositionLiftPercent100ths("currentPositionLiftPercent100ths", 0xeu, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    currentPositionTiltPercent100ths("currentPositionTiltPercent100ths", 0xfu, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    installedOpenLimitLift("installedOpenLimitLift", 0x10u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    installedClosedLimitLift("installedClosedLimitLift", 0x11u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    installedOpenLimitTilt("installedOpenLimitTilt", 0x12u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    installedClosedLimitTilt("installedClosedLimitTilt", 0x13u, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, true),
    mode("mode", 0x17u, "Mode", com.google.home.Type.Bitmap, false, NoOpDescriptor, true),
    safetyStatus("safetyStatus", 0x1au, "SafetyStatus", com.google.home.Type.Bitmap, false, NoOpDescriptor, true),
    /**
     * Only the five global entries from 0xfff8 on are non-nullable, and only the three command and
     * attribute lists have isList set.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", com.google.home.Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", com.google.home.Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", com.google.home.Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", com.google.home.Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", com.google.home.Type.UShort, false, NoOpDescriptor, false);

    /**
     * One descriptor shared by every Attributes value through its descriptor getter.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = WindowCoveringAttributeStructDescriptor()
    }
  }

  /**
   * commandName is the name with a capital first letter, while the entry names start lowercase;
   * the tags are the ones supports compares with acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    upOrOpen("UpOrOpen", 0x0u),
    downOrClose("DownOrClose", 0x1u),
    goToLiftPercentage("GoToLiftPercentage", 0x5u);
  }

  /**
   * The first map holds enum adapters and the second holds bitmap adapters, both keyed by the
   * typeName strings used in Attribute.
   */
  companion object :
    TraitFactory<WindowCovering>(
      MatterTraitFactory(
        WindowCoveringTrait.id,
        WindowCoveringTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("EndProductType" to WindowCoveringTrait.EndProductType.adapter, "Type" to WindowCoveringTrait.Type.adapter),
        mapOf("ConfigStatus" to WindowCoveringTrait.ConfigStatus.adapter, "Mode" to WindowCoveringTrait.Mode.adapter, "OperationalStatus" to WindowCoveringTrait.OperationalStatus.adapter, "SafetyStatus" to WindowCoveringTrait.SafetyStatus.adapter, "Feature" to WindowCoveringTrait.Feature.adapter),
        ::WindowCoveringImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * A linear search over all 27 entries; an unknown tag such as 0x14 gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares fieldName exactly and is case sensitive, so "type" finds the first entry but "Type"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "WindowCovering"
  }
}
