/*
 * Exposes the Chime cluster as a typed trait. The interface joins the attribute, command and
 * update contracts from ChimeTrait. Its companion gives MatterTraitFactory the cluster id, the
 * attributes adapter, the attribute enum, the feature bitmap adapter, the ChimeImpl constructor
 * and the event factory. Attribute and Command list the fields and commands by name and wire tag,
 * which lets the companion find an attribute by tag or by name. ChimeStartedPlayingEvent wraps a
 * decoded ChimeStartedPlaying payload with event metadata, and its companion builds instances
 * through MatterEventFactory.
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
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster Chime as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Chime : MatterTrait, ChimeTrait.Attributes, ChimeCommands, Updatable<Chime, ChimeTrait.MutableAttributes> {
  /**
   * Every instance returns the shared companion, so all Chime traits report the same factory.
   */
  override val factory: TraitFactory<Chime>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry carries the attribute's wire tag and type. isNullable is true only for the three
   * cluster attributes, matching the nullable properties of ChimeTrait.Attributes, while the
   * global attributes from 0xfff8 up are non-null.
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
    installedChimeSounds("installedChimeSounds", 0x0u, "ChimeSoundStruct", Type.Struct, true, NoOpDescriptor, true),
    selectedChime("selectedChime", 0x1u, "UByte", Type.UByte, false, NoOpDescriptor, true),
    enabled("enabled", 0x2u, "Boolean", Type.Boolean, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = ChimeAttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    playChimeSound("PlayChimeSound", 0x0u);
  }

  /**
   * The event metadata comes from the constructor, while chimeId and every other
   * ChimeStartedPlaying member is forwarded to data.
   */
  class ChimeStartedPlayingEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ChimeTrait.ChimeStartedPlaying,
  ) : Event, ChimeTrait.ChimeStartedPlaying by data {
    override val eventId: String = ChimeTrait.ChimeStartedPlayingImpl.id.toString()

    /**
     * The raw value is read as milliseconds since the epoch, so 1000 becomes one second past the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ChimeStartedPlayingEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      chimeId("chimeId", 0x0u, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing chimeId entry gives a null chimeId, because the cast is to a nullable
            // UByte.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ChimeTrait.ChimeStartedPlayingImpl(fields[chimeId] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<ChimeStartedPlayingEvent>(
        MatterEventFactory(ChimeTrait.ChimeStartedPlayingImpl.id, "ChimeStartedPlaying", ChimeTrait.ChimeStartedPlayingImpl.Adapter, ::ChimeStartedPlayingEvent)
      )
  }

  /**
   * The key "Feature" matches the typeName of the featureMap attribute, and "ChimeStartedPlaying"
   * matches the name given to MatterEventFactory in the event's companion.
   */
  companion object :
    TraitFactory<Chime>(
      MatterTraitFactory(
        ChimeTrait.id,
        ChimeTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf(),
        mapOf("Feature" to ChimeTrait.Feature.adapter),
        ::ChimeImpl,
        mapOf("ChimeStartedPlaying" to ChimeStartedPlayingEvent),
        emptyMap(),
      )
    ) {
    /**
     * Both lookups scan the eight entries in declaration order and return null when nothing
     * matches, for example for tag 0xfffa.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Chime"
  }
}
