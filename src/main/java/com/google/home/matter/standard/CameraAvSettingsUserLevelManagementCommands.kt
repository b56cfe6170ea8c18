/*
 * Declares the camera audio-video user-level settings commands in two parallel forms. The suspend
 * functions carry out a command. The non-suspending Batchable functions take the same arguments
 * and return a BatchableCommand<Unit> for that command. Optional fields are set through a lambda
 * that receives the command's OptionalArgs. Each such parameter defaults to an empty lambda, so
 * callers may leave it out.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface CameraAvSettingsUserLevelManagementCommands {
    /**
     * videoStreamId names the stream the move applies to. The optionalArgs lambda is run against
     * the command's OptionalArgs, and the default empty lambda changes nothing on them.
     */
    suspend fun dptzRelativeMove__TFR7lA(videoStreamId: Short, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs) -> Unit = {})


    suspend fun dptzSetViewport__TFR7lA(videoStreamId: Short, viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct)


    suspend fun mptzMoveToPreset_0ky7B_Q(presetId: Byte)


    suspend fun mptzRelativeMove(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs) -> Unit = {})


    suspend fun mptzRemovePreset_0ky7B_Q(presetId: Byte)


    /**
     * name is required here. The other mptz commands take either only presetId or only an
     * optionalArgs lambda.
     */
    suspend fun mptzSavePreset(name: String, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs) -> Unit = {})


    suspend fun mptzSetPosition(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs) -> Unit = {})

    /**
     * Batchable members are plain functions rather than suspend ones, so they can be called
     * outside a coroutine. The Unit type argument means the command yields no result value.
     */
    fun dptzRelativeMoveBatchable_vckuEUM(videoStreamId: Short, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs) -> Unit = {}): BatchableCommand<Unit>

    fun dptzSetViewportBatchable_vckuEUM(videoStreamId: Short, viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct): BatchableCommand<Unit>

    fun mptzMoveToPresetBatchable_7apg3OU(presetId: Byte): BatchableCommand<Unit>

    fun mptzRelativeMoveBatchable(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs) -> Unit = {}): BatchableCommand<Unit>

    fun mptzRemovePresetBatchable_7apg3OU(presetId: Byte): BatchableCommand<Unit>

    fun mptzSavePresetBatchable(name: String, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs) -> Unit = {}): BatchableCommand<Unit>

    fun mptzSetPositionBatchable(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs) -> Unit = {}): BatchableCommand<Unit>
}
