/*
 * Declares the MediaPlayback trait: Rewind and FastForward commands that return a typed Response,
 * each with a Batchable variant. Optional arguments are set through a receiver lambda. The file
 * also holds the attribute and command tag tables and the StateChanged event type. The companion
 * factory registers the enum adapters, the Feature bitmap adapter, the MediaPlaybackImpl
 * constructor and the StateChanged event factory under the cluster id. Incoming events are decoded
 * by StateChangedImpl.Adapter and wrapped in StateChangedEvent, which exposes the decoded fields
 * by delegation.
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

/** The Matter cluster MediaPlayback as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface MediaPlayback : MatterTrait, MediaPlaybackTrait.Attributes {
  /**
   * optionalArgs runs with OptionalArgs as its receiver to set optional fields; the default empty
   * lambda sets none.
   */
  suspend fun rewind(optionalArgs: MediaPlaybackTrait.RewindCommand.OptionalArgs.() -> Unit = {}): MediaPlaybackTrait.RewindCommand.Response

  fun rewindBatchable(optionalArgs: MediaPlaybackTrait.RewindCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<MediaPlaybackTrait.RewindCommand.Response>

  suspend fun fastForward(optionalArgs: MediaPlaybackTrait.FastForwardCommand.OptionalArgs.() -> Unit = {}): MediaPlaybackTrait.FastForwardCommand.Response

  fun fastForwardBatchable(optionalArgs: MediaPlaybackTrait.FastForwardCommand.OptionalArgs.() -> Unit = {}): BatchableCommand<MediaPlaybackTrait.FastForwardCommand.Response>

  override val factory: TraitFactory<MediaPlayback>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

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
    /**
     * Cluster attributes 0x0 to 0xa are all nullable, unlike the global attributes from 0xfff8
     * upward.
     */
    currentState("currentState", 0x0u, "PlaybackStateEnum", Type.Enum, false, NoOpDescriptor, true),
    startTime("startTime", 0x1u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    duration("duration", 0x2u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    sampledPosition("sampledPosition", 0x3u, "PlaybackPositionStruct", Type.Struct, false, NoOpDescriptor, true),
    playbackSpeed("playbackSpeed", 0x4u, "Float", Type.Float, false, NoOpDescriptor, true),
    seekRangeEnd("seekRangeEnd", 0x5u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    seekRangeStart("seekRangeStart", 0x6u, "ULong", Type.ULong, false, NoOpDescriptor, true),
    activeAudioTrack("activeAudioTrack", 0x7u, "TrackStruct", Type.Struct, false, NoOpDescriptor, true),
    /**
     * isList is true here, so availableAudioTracks holds a list of TrackStruct while
     * activeAudioTrack holds one.
     */
    availableAudioTracks("availableAudioTracks", 0x8u, "TrackStruct", Type.Struct, true, NoOpDescriptor, true),
    activeTextTrack("activeTextTrack", 0x9u, "TrackStruct", Type.Struct, false, NoOpDescriptor, true),
    availableTextTracks("availableTextTracks", 0xau, "TrackStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = MediaPlaybackAttributeStructDescriptor()
    }
  }

  /**
   * Only two commands are listed, with tags 0x6 and 0x7; supports(command) looks for these in
   * acceptedCommandList.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    rewind("Rewind", 0x6u),
    fastForward("FastForward", 0x7u);
  }

  /**
   * Wraps a decoded StateChanged payload together with event metadata; the payload's field getters
   * delegate to eventData.
   */
  class StateChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val eventData: MediaPlaybackTrait.StateChanged,
  ) : Event, MediaPlaybackTrait.StateChanged by eventData {
    /**
     * Every instance reports the same id, which is the StateChanged event id turned into a string.
     */
    override val eventId: String = MediaPlaybackTrait.StateChangedImpl.id.toString()

    /**
     * timestamp is in milliseconds since the epoch, so 1500 becomes an Instant 1.5 seconds after
     * it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = eventData

    override fun toString(): String = "StateChangedEvent($eventName, $timestamp, $eventData)"

    /**
     * Field tags of the event payload, 0x0 to 0x8; all nine are nullable.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      currentState("currentState", 0x0u, "PlaybackStateEnum", Type.Enum, false, true),
      startTime("startTime", 0x1u, "ULong", Type.ULong, false, true),
      duration("duration", 0x2u, "ULong", Type.ULong, false, true),
      sampledPosition("sampledPosition", 0x3u, "PlaybackPositionStruct", Type.Struct, false, true),
      playbackSpeed("playbackSpeed", 0x4u, "Float", Type.Float, false, true),
      seekRangeEnd("seekRangeEnd", 0x5u, "ULong", Type.ULong, false, true),
      seekRangeStart("seekRangeStart", 0x6u, "ULong", Type.ULong, false, true),
      `data`("data", 0x7u, "ByteArray", Type.ByteArray, false, true),
      audioAdvanceUnmuted("audioAdvanceUnmuted", 0x8u, "Boolean", Type.Boolean, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // Nullable casts turn absent keys into null, so any subset of fields builds a
            // StateChangedImpl; a value of the wrong type still throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MediaPlaybackTrait.StateChangedImpl(fields[currentState] as MediaPlaybackTrait.PlaybackStateEnum?, fields[startTime] as ULong?, fields[duration] as ULong?, fields[sampledPosition] as MediaPlaybackTrait.PlaybackPositionStruct?, fields[playbackSpeed] as Float?, fields[seekRangeEnd] as ULong?, fields[seekRangeStart] as ULong?, fields[`data`] as ByteArray?, fields[audioAdvanceUnmuted] as Boolean?)
          }
      }
    }

    /**
     * Registers StateChanged with its id, its name and the adapter that decodes it;
     * ::StateChangedEvent builds each event from the decoded data.
     */
    companion object :
      EventFactory<StateChangedEvent>(
        MatterEventFactory(MediaPlaybackTrait.StateChangedImpl.id, "StateChanged", MediaPlaybackTrait.StateChangedImpl.Adapter, ::StateChangedEvent)
      )
  }

  /**
   * Enum adapters are keyed by type name and match typeName strings in the Attribute table, such
   * as PlaybackStateEnum. Event factories are keyed by event name.
   */
  companion object :
    TraitFactory<MediaPlayback>(
      MatterTraitFactory(
        MediaPlaybackTrait.id,
        MediaPlaybackTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("CharacteristicEnum" to MediaPlaybackTrait.CharacteristicEnum.adapter, "PlaybackStateEnum" to MediaPlaybackTrait.PlaybackStateEnum.adapter, "StatusEnum" to MediaPlaybackTrait.StatusEnum.adapter),
        mapOf("Feature" to MediaPlaybackTrait.Feature.adapter),
        ::MediaPlaybackImpl,
        mapOf("StateChanged" to StateChangedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Returns null when no attribute has the tag, for example 0xfffa.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "MediaPlayback"
  }
}
