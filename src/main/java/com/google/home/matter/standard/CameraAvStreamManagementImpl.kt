/*
 * Exposes a device's camera stream-management trait as Kotlin calls. Each command method builds a
 * typed Request from its arguments and either sends it right away through sendCommand, suspending
 * until the Response adapter decodes the reply, or wraps it with createObjectCommand into a
 * BatchableCommand to be sent later as part of a batch. Attribute reads are delegated to the
 * attributes object given to the constructor, and both supports overloads check tags against that
 * same object. Commands with optional fields fill a local holder through the caller's lambda,
 * which records which fields were assigned. Every command and write here passes timedRequest =
 * false.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Each instance pairs trait metadata and a client with one attributes object. Attribute getters
 * are answered by that object through interface delegation. update returns a new instance rather
 * than altering this one's attributes reference.
 */
public class CameraAvStreamManagementImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraAvStreamManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraAvStreamManagement, CameraAvStreamManagementTrait.Attributes by attributes, Updatable<CameraAvStreamManagement, CameraAvStreamManagementTrait.MutableAttributes> {
  // Sends the request immediately and suspends until the reply is decoded with the Response
  // adapter. The six arguments go into the Request unchanged and in declaration order; no range or
  // consistency checks happen here.
  override suspend fun audioStreamAllocate(streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum, audioCodec: CameraAvStreamManagementTrait.AudioCodecEnum, channelCount: UByte, sampleRate: UInt, bitRate: UInt, bitDepth: UByte): CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response {
    val commandId = CameraAvStreamManagementTrait.AudioStreamAllocateCommand.requestId
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Request(streamUsage, audioCodec, channelCount, sampleRate, bitRate, bitDepth),
        CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Request.Adapter,
        CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Builds the same request as audioStreamAllocate, with the same requestId and Request adapter,
  // but does not send it. The BatchableCommand keeps the Response adapter so the reply can be
  // decoded when the batch runs. Both variants must stay in step, or batched and direct calls
  // would encode differently.
  override fun audioStreamAllocateBatchable(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    audioCodec: CameraAvStreamManagementTrait.AudioCodecEnum,
    channelCount: UByte,
    sampleRate: UInt,
    bitRate: UInt,
    bitDepth: UByte,
  ): BatchableCommand<CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response> {
    val commandId = CameraAvStreamManagementTrait.AudioStreamAllocateCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Request(streamUsage, audioCodec, channelCount, sampleRate, bitRate, bitDepth),
        CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand, CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response.Adapter)
  }

  // No Response adapter is passed to sendCommand, so there is no reply payload to decode and the
  // method returns Unit.
  override suspend fun audioStreamDeallocate(audioStreamId: UShort) {
    val commandId = CameraAvStreamManagementTrait.AudioStreamDeallocateCommand.requestId
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.AudioStreamDeallocateCommand.Request(audioStreamId),
        CameraAvStreamManagementTrait.AudioStreamDeallocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Uses the single-argument BatchableCommand constructor, matching the Unit result type, because
  // this command has no reply payload.
  override fun audioStreamDeallocateBatchable(audioStreamId: UShort): BatchableCommand<Unit> {
    val commandId = CameraAvStreamManagementTrait.AudioStreamDeallocateCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.AudioStreamDeallocateCommand.Request(audioStreamId),
        CameraAvStreamManagementTrait.AudioStreamDeallocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand)
  }

  // snapshotStreamId may be null and is placed into the Request as given. How a null is written on
  // the wire is decided by Request.Adapter, not here.
  override suspend fun captureSnapshot(snapshotStreamId: UShort?, requestedResolution: CameraAvStreamManagementTrait.VideoResolutionStruct): CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response {
    val commandId = CameraAvStreamManagementTrait.CaptureSnapshotCommand.requestId
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.CaptureSnapshotCommand.Request(snapshotStreamId, requestedResolution),
        CameraAvStreamManagementTrait.CaptureSnapshotCommand.Request.Adapter,
        CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Mirrors captureSnapshot without sending. The nullable stream id and the resolution struct are
  // captured in the object command when this method is called.
  override fun captureSnapshotBatchable(
    snapshotStreamId: UShort?,
    requestedResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
  ): BatchableCommand<CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response> {
    val commandId = CameraAvStreamManagementTrait.CaptureSnapshotCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.CaptureSnapshotCommand.Request(snapshotStreamId, requestedResolution),
        CameraAvStreamManagementTrait.CaptureSnapshotCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand, CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response.Adapter)
  }

  // Equality compares only metadata and attributes; the client is ignored. Two instances bound to
  // different clients but holding equal metadata and attributes compare equal.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraAvStreamManagementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields that equals compares, so equal instances hash alike. For example,
  // a metadata hash of 7 and an attributes hash of 3 give 31 * 7 + 3 = 220. Any field added to
  // equals must be added here too.
  public override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // Returns true only when the attribute's tag is in attributeList of the held attributes. The
  // answer reflects that object, not a fresh query to the device.
  public override fun supports(attribute: CameraAvStreamManagement.Attribute): Boolean =
    attribute.tag in attributes.attributeList

  // Same check as the attribute overload, but against acceptedCommandList. A command absent from
  // that list reports false even if a method for it exists here.
  public override fun supports(command: CameraAvStreamManagement.Command): Boolean =
    command.tag in attributes.acceptedCommandList

  // Prints only the attributes; metadata is left out of the string.
  public override fun toString(): String = "$attributes"

  // The list is passed to the Request in the caller's order. An empty list is sent as is, and
  // duplicates are not removed here.
  override suspend fun setStreamPriorities(streamPriorities: List<CameraAvStreamManagementTrait.StreamUsageEnum>) {
    val commandId = CameraAvStreamManagementTrait.SetStreamPrioritiesCommand.requestId
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.SetStreamPrioritiesCommand.Request(streamPriorities),
        CameraAvStreamManagementTrait.SetStreamPrioritiesCommand.Request.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Batchable form of setStreamPriorities. The list reference is placed into the Request when this
  // method is called.
  override fun setStreamPrioritiesBatchable(streamPriorities: List<CameraAvStreamManagementTrait.StreamUsageEnum>): BatchableCommand<Unit> {
    val commandId = CameraAvStreamManagementTrait.SetStreamPrioritiesCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.SetStreamPrioritiesCommand.Request(streamPriorities),
        CameraAvStreamManagementTrait.SetStreamPrioritiesCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand)
  }

  // The order of steps matters: build the optional-field holder, run the caller's lambda on it,
  // then read the presence of each field while building the Request. For example, a lambda that
  // sets only osdEnabled = false sends osdEnabled as present(false) and watermarkEnabled as
  // absent. An empty lambda sends both as absent.
  override suspend fun snapshotStreamAllocate(imageCodec: CameraAvStreamManagementTrait.ImageCodecEnum, maxFrameRate: UShort, minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct, maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct, quality: UByte, optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs.() -> Unit): CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response {
    val optionalValues = object : CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs {
        // Index 0 tracks watermarkEnabled and index 1 tracks osdEnabled. A flag is set on the
        // first assignment and never cleared, so assigning false, the same as the default, still
        // marks that field present.
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              // The flag is raised before the value is stored; reading the property never touches
              // the flags.
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        // Returns absent when the field was never assigned, so the false default is not sent
        // unless the caller set it.
        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Runs the caller's block against the holder. It must come before the Request is built,
    // because the AsOptional calls read the flags at that moment.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.requestId
    // The Request takes watermarkEnabled before osdEnabled, the reverse of the holder's property
    // order. Swapping the two AsOptional calls would send each value under the other's field.
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request(imageCodec, maxFrameRate, minResolution, maxResolution, quality, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request.Adapter,
        CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response.Adapter,
        timedRequest = false,
    )
    return result
  }

  // The optionalArgs lambda runs now, when the batchable is created, not when the batch is sent.
  // Values the lambda reads later have no effect on the request.
  override fun snapshotStreamAllocateBatchable(
    imageCodec: CameraAvStreamManagementTrait.ImageCodecEnum,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    quality: UByte,
    optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response> {
    val optionalValues = object : CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs {
        // Same flag layout as in snapshotStreamAllocate: 0 for watermarkEnabled, 1 for osdEnabled.
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Must run before the Request is built below, for the same reason as in the direct variant.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.requestId
    // Argument order matches snapshotStreamAllocate exactly, with watermark before OSD, so both
    // paths encode the same fields.
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request(imageCodec, maxFrameRate, minResolution, maxResolution, quality, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand, CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response.Adapter)
  }

  // Returns Unit: no Response adapter is given, so only completion is awaited.
  override suspend fun snapshotStreamDeallocate(snapshotStreamId: UShort) {
    val commandId = CameraAvStreamManagementTrait.SnapshotStreamDeallocateCommand.requestId
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.SnapshotStreamDeallocateCommand.Request(snapshotStreamId),
        CameraAvStreamManagementTrait.SnapshotStreamDeallocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Uses the single-argument BatchableCommand constructor because this command has no reply to
  // decode.
  override fun snapshotStreamDeallocateBatchable(snapshotStreamId: UShort): BatchableCommand<Unit> {
    val commandId = CameraAvStreamManagementTrait.SnapshotStreamDeallocateCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.SnapshotStreamDeallocateCommand.Request(snapshotStreamId),
        CameraAvStreamManagementTrait.SnapshotStreamDeallocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand)
  }

  // Only the stream id is required. If the lambda assigns nothing, both optional fields are absent
  // and the Request carries just the id.
  override suspend fun snapshotStreamModify(snapshotStreamId: UShort, optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs.() -> Unit) {
    val optionalValues = object : CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs {
        // Index 0 is watermarkEnabled and index 1 is osdEnabled, as in the allocate holders.
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Fills the flags; it has to precede the Request construction that reads them.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.requestId
    // Watermark comes before OSD in the Request here as well. The order must match
    // SnapshotStreamModifyCommand.Request's parameters.
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request(snapshotStreamId, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request.Adapter,
        timedRequest = false,
    )
    return result
  }

  // The lambda is applied immediately, so the returned BatchableCommand holds the values assigned
  // at this call.
  override fun snapshotStreamModifyBatchable(snapshotStreamId: UShort, optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    val optionalValues = object : CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs {
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Runs before the Request is built, so the flags set by the lambda are seen by the AsOptional
    // calls.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request(snapshotStreamId, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand)
  }

  // Builds MutableAttributes from the current attributes and applies init. It then creates a new
  // instance with the same metadata and client, passes that instance to optimisticReturn, writes
  // the attributes through the MutableAttributes adapter, and returns the new instance.
  override suspend fun update(optimisticReturn: (CameraAvStreamManagement) -> Unit, init: CameraAvStreamManagementTrait.MutableAttributes.() -> Unit): CameraAvStreamManagement {
    val mutableAttributes = CameraAvStreamManagementTrait.MutableAttributes(attributes)
    init(mutableAttributes)
    val returnValue = CameraAvStreamManagementImpl(metadata, client, mutableAttributes)
    // The callback receives the edited instance before the write is attempted. If the write then
    // fails, the caller has already seen a state the device may not hold.
    optimisticReturn(returnValue)
    // The whole MutableAttributes object goes to write with its adapter. Which fields end up
    // encoded is decided by that adapter.
    write(CameraAvStreamManagementTrait.MutableAttributes.Adapter, mutableAttributes, timedRequest = false)
    return returnValue
  }

  // Nine required arguments pass into the Request in order, followed by the optional watermark and
  // OSD values from the lambda. No check is made here that a minimum is at most its maximum for
  // frame rate, resolution or bit rate.
  override suspend fun videoStreamAllocate(streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum, videoCodec: CameraAvStreamManagementTrait.VideoCodecEnum, minFrameRate: UShort, maxFrameRate: UShort, minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct, maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct, minBitRate: UInt, maxBitRate: UInt, keyFrameInterval: UShort, optionalArgs: CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs.() -> Unit): CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response {
    val optionalValues = object : CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs {
        // Flag layout: index 0 is watermarkEnabled and index 1 is osdEnabled. Each flag is set
        // only by that property's setter.
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Must run before the Request is built below, since presence is read during construction.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.VideoStreamAllocateCommand.requestId
    // The two optional values come last and in watermark-then-OSD order. Swapping them would send
    // each value under the other's field.
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request(streamUsage, videoCodec, minFrameRate, maxFrameRate, minResolution, maxResolution, 
        minBitRate, maxBitRate, keyFrameInterval, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request.Adapter,
        CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Same request construction as videoStreamAllocate, built without sending. The lambda runs now,
  // and the Response adapter is kept for decoding the batched reply.
  override fun videoStreamAllocateBatchable(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    videoCodec: CameraAvStreamManagementTrait.VideoCodecEnum,
    minFrameRate: UShort,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    minBitRate: UInt,
    maxBitRate: UInt,
    keyFrameInterval: UShort,
    optionalArgs: CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response> {
    // Holder identical to the direct variant, with index 0 for watermarkEnabled and index 1 for
    // osdEnabled.
    val optionalValues = object : CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs {
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Applies the caller's block before the Request reads the flags.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.VideoStreamAllocateCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request(streamUsage, videoCodec, minFrameRate, maxFrameRate, minResolution, maxResolution, 
        minBitRate, maxBitRate, keyFrameInterval, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand, CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response.Adapter)
  }

  // Returns Unit: only completion is awaited, since no reply payload is decoded.
  override suspend fun videoStreamDeallocate(videoStreamId: UShort) {
    val commandId = CameraAvStreamManagementTrait.VideoStreamDeallocateCommand.requestId
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.VideoStreamDeallocateCommand.Request(videoStreamId),
        CameraAvStreamManagementTrait.VideoStreamDeallocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return result
  }

  // Uses the single-argument BatchableCommand constructor, as no reply adapter is needed.
  override fun videoStreamDeallocateBatchable(videoStreamId: UShort): BatchableCommand<Unit> {
    val commandId = CameraAvStreamManagementTrait.VideoStreamDeallocateCommand.requestId
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.VideoStreamDeallocateCommand.Request(videoStreamId),
        CameraAvStreamManagementTrait.VideoStreamDeallocateCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand)
  }

  // Only the stream id is required. Fields the lambda never assigns are sent as absent rather than
  // false.
  override suspend fun videoStreamModify(videoStreamId: UShort, optionalArgs: CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs.() -> Unit) {
    val optionalValues = object : CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs {
         // Same flag layout as the other holders: 0 for watermarkEnabled, 1 for osdEnabled.
         private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Runs the block so the flags are set before the Request reads them.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.VideoStreamModifyCommand.requestId
    // The Request takes watermark before OSD; the order must match
    // VideoStreamModifyCommand.Request's parameters.
    val result = sendCommand(
        commandId,
        CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request(videoStreamId, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request.Adapter,
        timedRequest = false,
    )
    return result
  }

  // The lambda runs at creation time, so the returned BatchableCommand holds the values assigned
  // at this call.
  override fun videoStreamModifyBatchable(videoStreamId: UShort, optionalArgs: CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    val optionalValues = object : CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs {
        private val presentFlags = BooleanArray(2)

        override var osdEnabled: Boolean = false
          set(value) {
              presentFlags[1] = true
              field = value
          }

        override var watermarkEnabled: Boolean = false
          set(value) {
              presentFlags[0] = true
              field = value
          }

        fun osdEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[1]) OptionalValue.present(osdEnabled) else OptionalValue.absent()
        }

        fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
            return if (presentFlags[0]) OptionalValue.present(watermarkEnabled) else OptionalValue.absent()
        }
    }
    // Must precede the Request construction that reads the presence flags.
    optionalValues.optionalArgs()
    val commandId = CameraAvStreamManagementTrait.VideoStreamModifyCommand.requestId
    // Argument order matches videoStreamModify, so batched and direct modifies encode the same
    // fields.
    val objectCommand = createObjectCommand(
        commandId,
        CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request(videoStreamId, optionalValues.watermarkEnabledAsOptional(), optionalValues.osdEnabledAsOptional()),
        CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request.Adapter,
        timedRequest = false,
    )
    return BatchableCommand(objectCommand)
  }
}
