/*
 * Declares the public shape of one Matter trait with six trait attributes and six commands: the
 * attribute and command tables, the support checks, and a companion factory. The factory ties
 * together the cluster id, the attribute adapter, the Feature bitmap adapter and
 * LightEffectsImpl's constructor. The command methods come from LightEffectsCommands.
 */
package com.google.home.google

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

/** The Google trait LightEffects: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface LightEffects : MatterTrait, LightEffectsTrait.Attributes, LightEffectsCommands {
  override val factory: TraitFactory<LightEffects>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * All six trait attributes at 0x0u to 0x5u are nullable; effectEndTimestampSeconds is a Long,
   * the two duration attributes are UInt, and the rest are Boolean.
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
    defaultSleepDurationSeconds("defaultSleepDurationSeconds", 0x0u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    defaultWakeDurationSeconds("defaultWakeDurationSeconds", 0x1u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    effectEndTimestampSeconds("effectEndTimestampSeconds", 0x2u, "Long", Type.Long, false, NoOpDescriptor, true),
    /**
     * Shares its name with a command but not its tag: this attribute is 0x3u and
     * Command.pulseEffectSet is 0x2u, and the two are looked up in different lists.
     */
    pulseEffectSet("pulseEffectSet", 0x3u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    sleepEffectSet("sleepEffectSet", 0x4u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    wakeEffectSet("wakeEffectSet", 0x5u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = LightEffectsAttributeStructDescriptor()
    }
  }

  /**
   * Tags run from 0x0u to 0x5u in declaration order; supports(command) looks them up in
   * acceptedCommandList, apart from the attribute tags.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    sleepEffectSet("SleepEffectSet", 0x0u),
    sleepEffectSetDefault("SleepEffectSetDefault", 0x1u),
    pulseEffectSet("PulseEffectSet", 0x2u),
    wakeEffectSet("WakeEffectSet", 0x3u),
    wakeEffectSetDefault("WakeEffectSetDefault", 0x4u),
    stopEffect("StopEffect", 0x5u);
  }

  /**
   * The bitmap adapter is keyed Feature, the typeName of featureMap, although the class here is
   * LightEffectsFeature; the enum map is empty since no attribute is an enum.
   */
  companion object :
    TraitFactory<LightEffects>(
      MatterTraitFactory(
        LightEffectsTrait.id,
        LightEffectsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to LightEffectsTrait.LightEffectsFeature.adapter),
        ::LightEffectsImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Searches by attribute tag only; 0x5u gives wakeEffectSet, and command tags are never
     * searched here.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Exact match on fieldName; a command name such as StopEffect gives null, because commands are
     * not in this table.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "LightEffects"
  }
}
