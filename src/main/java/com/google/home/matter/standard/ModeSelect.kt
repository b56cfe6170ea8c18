/*
 * Exposes the ModeSelect cluster as a trait with one command, ChangeToMode, alongside the five
 * global attributes. The command comes in two forms, both implemented in ModeSelectImpl: a suspend
 * call that sends it, and a Batchable variant that returns it wrapped in a BatchableCommand
 * instead. The Attribute and Command enums supply the tags that the supports checks look up in
 * attributeList and acceptedCommandList. The companion factory ties together the cluster id, the
 * attribute adapter, the Feature adapter and the ModeSelectImpl constructor.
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

/** The Matter cluster ModeSelect as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface ModeSelect : MatterTrait, ModeSelectTrait.Attributes {
  /**
   * newMode is a UByte, so it ranges from 0 to 255; it is placed unchanged into
   * ChangeToModeCommand.Request.
   */
  suspend fun changeToMode(newMode: UByte): Unit

  fun changeToModeBatchable(newMode: UByte): BatchableCommand<Unit>

  override val factory: TraitFactory<ModeSelect>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * Checks the command's tag against acceptedCommandList: a list of [0u] makes changeToMode
   * supported, and an empty list makes it unsupported.
   */
  fun supports(command: Command): Boolean

  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Casts each of the five fields to its property type; a missing key or a value of
          // another type makes the cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ModeSelectTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as ModeSelectTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }


  enum class Command(val commandName: String, val tag: UInt) {
    /**
     * Tag 0x0u must stay equal to the command id in ModeSelectTrait.ChangeToModeCommand.requestId.
     */
    changeToMode("ChangeToMode", 0x0u);
  }

  /**
   * Only the "Feature" bitmap adapter is registered, because featureMap is the only attribute with
   * a named type.
   */
  companion object :
    TraitFactory<ModeSelect>(
      MatterTraitFactory(
        ModeSelectTrait.id,
        ModeSelectTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ModeSelectTrait.Feature.adapter),
        ::ModeSelectImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Returns the first entry whose tag matches; the tags are distinct, so at most one entry
     * matches and an unknown tag gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches fieldName exactly and case-sensitively: "featureMap" finds an entry, "FeatureMap"
     * returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "ModeSelect"
  }
}
