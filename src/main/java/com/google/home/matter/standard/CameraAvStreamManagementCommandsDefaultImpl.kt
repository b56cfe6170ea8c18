package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementations of the camera AV stream management commands; every command throws
 * [NotImplementedError].
 */
public interface CameraAvStreamManagementCommandsDefaultImpl : CameraAvStreamManagementCommands {
  /**
   * A class that leaves this unoverridden still compiles but throws on its first call, and the six
   * audio parameters are never checked.
   */
  override suspend fun audioStreamAllocate(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    audioCodec: CameraAvStreamManagementTrait.AudioCodecEnum,
    channelCount: UByte,
    sampleRate: UInt,
    bitRate: UInt,
    bitDepth: UByte,
  ): CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response =
    TODO("Not Implemented")

  override fun audioStreamAllocateBatchable(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    audioCodec: CameraAvStreamManagementTrait.AudioCodecEnum,
    channelCount: UByte,
    sampleRate: UInt,
    bitRate: UInt,
    bitDepth: UByte,
  ): BatchableCommand<CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response> =
    TODO("Not Implemented")

  override suspend fun audioStreamDeallocate(audioStreamId: UShort): Unit =
    TODO("Not Implemented")

  /**
   * As with the suspend form, the stream ID is ignored and nothing is released.
   */
  override fun audioStreamDeallocateBatchable(audioStreamId: UShort): BatchableCommand<Unit> =
    TODO("Not Implemented")

  /**
   * The signature accepts a null snapshotStreamId, but with this body null and non-null IDs behave
   * the same and both end in the thrown error.
   */
  override suspend fun captureSnapshot(
    snapshotStreamId: UShort?,
    requestedResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
  ): CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response =
    TODO("Not Implemented")

  override fun captureSnapshotBatchable(
    snapshotStreamId: UShort?,
    requestedResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
  ): BatchableCommand<CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response> =
    TODO("Not Implemented")

  override suspend fun setStreamPriorities(
    streamPriorities: List<CameraAvStreamManagementTrait.StreamUsageEnum>
  ) {
    TODO("Not Implemented")
  }

  override fun setStreamPrioritiesBatchable(
    streamPriorities: List<CameraAvStreamManagementTrait.StreamUsageEnum>
  ): BatchableCommand<Unit> = TODO("Not Implemented")

  /**
   * The optionalArgs lambda is never invoked, so nothing it sets on OptionalArgs takes effect; an
   * override sees those settings only if it invokes the lambda on an OptionalArgs instance.
   */
  override suspend fun snapshotStreamAllocate(
    imageCodec: CameraAvStreamManagementTrait.ImageCodecEnum,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    quality: UByte,
    optionalArgs:
      CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs.() -> Unit,
  ): CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response {
    TODO("Not Implemented")
  }

  override fun snapshotStreamAllocateBatchable(
    imageCodec: CameraAvStreamManagementTrait.ImageCodecEnum,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    quality: UByte,
    optionalArgs:
      CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response> =
    TODO("Not Implemented")

  override suspend fun snapshotStreamDeallocate(snapshotStreamId: UShort): Unit =
    TODO("Not Implemented")

  override fun snapshotStreamDeallocateBatchable(snapshotStreamId: UShort): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun snapshotStreamModify(
    snapshotStreamId: UShort,
    optionalArgs:
      CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs.() -> Unit,
  ) {
    TODO("Not Implemented")
  }

  override fun snapshotStreamModifyBatchable(
    snapshotStreamId: UShort,
    optionalArgs:
      CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> = TODO("Not Implemented")

  /**
   * The min and max pairs for frame rate, resolution and bit rate are not compared, so an inverted
   * range such as minFrameRate 30 with maxFrameRate 15 throws the same error as a valid range.
   */
  override suspend fun videoStreamAllocate(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    videoCodec: CameraAvStreamManagementTrait.VideoCodecEnum,
    minFrameRate: UShort,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    minBitRate: UInt,
    maxBitRate: UInt,
    keyFrameInterval: UShort,
    optionalArgs:
      CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs.() -> Unit,
  ): CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response =
    TODO("Not Implemented")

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
    optionalArgs:
      CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response> =
    TODO("Not Implemented")

  override suspend fun videoStreamDeallocate(videoStreamId: UShort): Unit =
    TODO("Not Implemented")

  override fun videoStreamDeallocateBatchable(videoStreamId: UShort): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun videoStreamModify(
    videoStreamId: UShort,
    optionalArgs:
      CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs.() -> Unit,
  ) {
    TODO("Not Implemented")
  }

  /**
   * Overriding the suspend videoStreamModify does not override this method, so the batched path
   * keeps throwing until it is overridden separately.
   */
  override fun videoStreamModifyBatchable(
    videoStreamId: UShort,
    optionalArgs:
      CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> = TODO("Not Implemented")
}
