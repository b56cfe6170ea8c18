package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Commands of [CameraAvStreamManagementTrait], each available as a suspending call and as a
 * [BatchableCommand].
 */
public interface CameraAvStreamManagementCommands {

  /** Sends the AudioStreamAllocate command. */
  public suspend fun audioStreamAllocate(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    audioCodec: CameraAvStreamManagementTrait.AudioCodecEnum,
    channelCount: UByte,
    sampleRate: UInt,
    bitRate: UInt,
    bitDepth: UByte,
  ): CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response

  /** Creates the AudioStreamAllocate command for a batch. */
  public fun audioStreamAllocateBatchable(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    audioCodec: CameraAvStreamManagementTrait.AudioCodecEnum,
    channelCount: UByte,
    sampleRate: UInt,
    bitRate: UInt,
    bitDepth: UByte,
  ): BatchableCommand<CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Response>

  /** Sends the AudioStreamDeallocate command. */
  public suspend fun audioStreamDeallocate(audioStreamId: UShort)

  /** Creates the AudioStreamDeallocate command for a batch. */
  public fun audioStreamDeallocateBatchable(audioStreamId: UShort): BatchableCommand<Unit>

  /** Sends the CaptureSnapshot command. */
  public suspend fun captureSnapshot(
    snapshotStreamId: UShort?,
    requestedResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
  ): CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response

  /** Creates the CaptureSnapshot command for a batch. */
  public fun captureSnapshotBatchable(
    snapshotStreamId: UShort?,
    requestedResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
  ): BatchableCommand<CameraAvStreamManagementTrait.CaptureSnapshotCommand.Response>

  /** Sends the SetStreamPriorities command. */
  public suspend fun setStreamPriorities(
    streamPriorities: List<CameraAvStreamManagementTrait.StreamUsageEnum>
  )

  /** Creates the SetStreamPriorities command for a batch. */
  public fun setStreamPrioritiesBatchable(
    streamPriorities: List<CameraAvStreamManagementTrait.StreamUsageEnum>
  ): BatchableCommand<Unit>

  /** Sends the SnapshotStreamAllocate command. */
  public suspend fun snapshotStreamAllocate(
    imageCodec: CameraAvStreamManagementTrait.ImageCodecEnum,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    quality: UByte,
    optionalArgs: (CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs).() -> Unit = {},
  ): CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response

  /** Creates the SnapshotStreamAllocate command for a batch. */
  public fun snapshotStreamAllocateBatchable(
    imageCodec: CameraAvStreamManagementTrait.ImageCodecEnum,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    quality: UByte,
    optionalArgs: (CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs).() -> Unit = {},
  ): BatchableCommand<CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Response>

  /** Sends the SnapshotStreamDeallocate command. */
  public suspend fun snapshotStreamDeallocate(snapshotStreamId: UShort)

  /** Creates the SnapshotStreamDeallocate command for a batch. */
  public fun snapshotStreamDeallocateBatchable(snapshotStreamId: UShort): BatchableCommand<Unit>

  /** Sends the SnapshotStreamModify command. */
  public suspend fun snapshotStreamModify(
    snapshotStreamId: UShort,
    optionalArgs: (CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs).() -> Unit = {},
  )

  /** Creates the SnapshotStreamModify command for a batch. */
  public fun snapshotStreamModifyBatchable(
    snapshotStreamId: UShort,
    optionalArgs: (CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs).() -> Unit = {},
  ): BatchableCommand<Unit>

  /** Sends the VideoStreamAllocate command. */
  public suspend fun videoStreamAllocate(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    videoCodec: CameraAvStreamManagementTrait.VideoCodecEnum,
    minFrameRate: UShort,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    minBitRate: UInt,
    maxBitRate: UInt,
    keyFrameInterval: UShort,
    optionalArgs: (CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs).() -> Unit = {},
  ): CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response

  /** Creates the VideoStreamAllocate command for a batch. */
  public fun videoStreamAllocateBatchable(
    streamUsage: CameraAvStreamManagementTrait.StreamUsageEnum,
    videoCodec: CameraAvStreamManagementTrait.VideoCodecEnum,
    minFrameRate: UShort,
    maxFrameRate: UShort,
    minResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    maxResolution: CameraAvStreamManagementTrait.VideoResolutionStruct,
    minBitRate: UInt,
    maxBitRate: UInt,
    keyFrameInterval: UShort,
    optionalArgs: (CameraAvStreamManagementTrait.VideoStreamAllocateCommand.OptionalArgs).() -> Unit = {},
  ): BatchableCommand<CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Response>

  /** Sends the VideoStreamDeallocate command. */
  public suspend fun videoStreamDeallocate(videoStreamId: UShort)

  /** Creates the VideoStreamDeallocate command for a batch. */
  public fun videoStreamDeallocateBatchable(videoStreamId: UShort): BatchableCommand<Unit>

  /** Sends the VideoStreamModify command. */
  public suspend fun videoStreamModify(
    videoStreamId: UShort,
    optionalArgs: (CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs).() -> Unit = {},
  )

  /** Creates the VideoStreamModify command for a batch. */
  public fun videoStreamModifyBatchable(
    videoStreamId: UShort,
    optionalArgs: (CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs).() -> Unit = {},
  ): BatchableCommand<Unit>
}
