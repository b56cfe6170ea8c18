/*
 * Declares the camera settings trait as an interface with seven commands, each offered as a
 * suspending call and as a Batchable variant that returns BatchableCommand<Unit>. Attribute reads
 * come from the Attributes interface of CameraAvSettingsUserLevelManagementTrait. The Attribute
 * and Command enums give each attribute and command its wire tag. The companion passes a
 * MatterTraitFactory the cluster id, the Attributes adapter, the attribute entries, the enum and
 * bitmap adapters keyed by type name, and the implementation constructor.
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

/** The Matter cluster CameraAvSettingsUserLevelManagement as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CameraAvSettingsUserLevelManagement : MatterTrait, CameraAvSettingsUserLevelManagementTrait.Attributes {
  /**
   * Optional arguments arrive as a lambda run on an OptionalArgs receiver, so a caller sets only
   * the fields it wants, as in mptzSetPosition { pan = 10 }. The default empty lambda sets none of
   * them.
   */
  suspend fun mptzSetPosition(optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs.() -> Unit = {}): Unit

  /**
   * Takes the same arguments as the suspending form but returns a BatchableCommand<Unit> instead
   * of waiting for the result.
   */
  fun mptzSetPositionBatchable(optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  suspend fun mptzRelativeMove(optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs.() -> Unit = {}): Unit

  fun mptzRelativeMoveBatchable(optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  /**
   * presetId is a UByte, so only presets 0 through 255 can be named.
   */
  suspend fun mptzMoveToPreset(presetId: UByte): Unit

  fun mptzMoveToPresetBatchable(presetId: UByte): BatchableCommand<Unit>

  /**
   * name is a required parameter, while presetId is optional and is set through the lambda.
   */
  suspend fun mptzSavePreset(name: String, optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs.() -> Unit = {}): Unit

  fun mptzSavePresetBatchable(name: String, optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  suspend fun mptzRemovePreset(presetId: UByte): Unit

  fun mptzRemovePresetBatchable(presetId: UByte): BatchableCommand<Unit>

  /**
   * The viewport travels as a ViewportStruct of four UShort values, x1, y1, x2 and y2, next to the
   * stream id.
   */
  suspend fun dptzSetViewport(videoStreamId: UShort, viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct): Unit

  fun dptzSetViewportBatchable(videoStreamId: UShort, viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct): BatchableCommand<Unit>

  suspend fun dptzRelativeMove(videoStreamId: UShort, optionalArgs: CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs.() -> Unit = {}): Unit

  fun dptzRelativeMoveBatchable(videoStreamId: UShort, optionalArgs: CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<Unit>

  override val factory: TraitFactory<CameraAvSettingsUserLevelManagement>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry names an attribute together with its wire tag and type. isNullable is true for the
   * ten cluster attributes at tags 0x0 to 0x9 and false for the five global attributes.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    mptzPosition("mptzPosition", 0x0u, "MptzStruct", Type.Struct, false, NoOpDescriptor, true),
    maxPresets("maxPresets", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    /**
     * isList is true here, for dptzStreams, and for the three UInt lists at 0xfff8, 0xfff9 and
     * 0xfffb.
     */
    mptzPresets("mptzPresets", 0x2u, "MptzPresetStruct", Type.Struct, true, NoOpDescriptor, true),
    dptzStreams("dptzStreams", 0x3u, "DptzStruct", Type.Struct, true, NoOpDescriptor, true),
    zoomMax("zoomMax", 0x4u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    tiltMin("tiltMin", 0x5u, "Short", Type.Short, false, NoOpDescriptor, true),
    tiltMax("tiltMax", 0x6u, "Short", Type.Short, false, NoOpDescriptor, true),
    panMin("panMin", 0x7u, "Short", Type.Short, false, NoOpDescriptor, true),
    panMax("panMax", 0x8u, "Short", Type.Short, false, NoOpDescriptor, true),
    /**
     * The typeName PhysicalMovementEnum is the key of the enum adapter map in the companion below,
     * so the two strings must match.
     */
    movementState("movementState", 0x9u, "PhysicalMovementEnum", Type.Enum, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * In the same way, the typeName Feature is the key of the bitmap adapter map in the companion.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CameraAvSettingsUserLevelManagementAttributeStructDescriptor()
    }
  }

  /**
   * Tags 0x0 to 0x6 match the ScopedCommandId tags of the command objects in
   * CameraAvSettingsUserLevelManagementTrait; for example, dptzRelativeMove and
   * DptzRelativeMoveCommand both use 0x6.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    mptzSetPosition("MptzSetPosition", 0x0u),
    mptzRelativeMove("MptzRelativeMove", 0x1u),
    mptzMoveToPreset("MptzMoveToPreset", 0x2u),
    mptzSavePreset("MptzSavePreset", 0x3u),
    mptzRemovePreset("MptzRemovePreset", 0x4u),
    dptzSetViewport("DptzSetViewport", 0x5u),
    dptzRelativeMove("DptzRelativeMove", 0x6u);
  }

  companion object :
    TraitFactory<CameraAvSettingsUserLevelManagement>(
      MatterTraitFactory(
        CameraAvSettingsUserLevelManagementTrait.id,
        CameraAvSettingsUserLevelManagementTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("PhysicalMovementEnum" to CameraAvSettingsUserLevelManagementTrait.PhysicalMovementEnum.adapter),
        mapOf("Feature" to CameraAvSettingsUserLevelManagementTrait.Feature.adapter),
        ::CameraAvSettingsUserLevelManagementImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Searches the fifteen entries one by one; a tag with no entry, such as 0xfffa, returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly, including case, so mptzPosition is found and MptzPosition returns
     * null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CameraAvSettingsUserLevelManagement"
  }
}
