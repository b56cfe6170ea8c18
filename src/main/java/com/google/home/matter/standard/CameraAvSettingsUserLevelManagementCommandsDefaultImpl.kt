package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface CameraAvSettingsUserLevelManagementCommandsDefaultImpl : CameraAvSettingsUserLevelManagementCommands {
    /**
     * Overriding functions in Kotlin cannot restate default values. The empty optionalArgs default
     * is inherited from the parent declaration, so callers using this type may still omit it.
     */
    override suspend fun dptzRelativeMove__TFR7lA(videoStreamId: Short, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs) -> Unit) {
        TODO("Not Implemented")
    }


    override suspend fun dptzSetViewport__TFR7lA(videoStreamId: Short, viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct) {
        TODO("Not Implemented")
    }


    override suspend fun mptzMoveToPreset_0ky7B_Q(presetId: Byte) {
        TODO("Not Implemented")
    }



    override suspend fun mptzRelativeMove(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs) -> Unit) {
        TODO("Not Implemented")
    }


    override suspend fun mptzRemovePreset_0ky7B_Q(presetId: Byte) {
        TODO("Not Implemented")
    }


    /**
     * name has no default in the parent, so callers must always supply it, while optionalArgs
     * keeps its inherited empty default.
     */
    override suspend fun mptzSavePreset(name: String, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs) -> Unit) {
        TODO("Not Implemented")
    }


    override suspend fun mptzSetPosition(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs) -> Unit) {
        TODO("Not Implemented")
    }

    /**
     * This throws before any BatchableCommand exists. The error therefore appears as soon as the
     * call is made while a batch is being assembled, and no command object is returned to add to
     * it.
     */
    override fun dptzRelativeMoveBatchable_vckuEUM(videoStreamId: Short, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs) -> Unit): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

    override fun dptzSetViewportBatchable_vckuEUM(videoStreamId: Short, viewport: CameraAvSettingsUserLevelManagementTrait.ViewportStruct): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

    override fun mptzMoveToPresetBatchable_7apg3OU(presetId: Byte): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

    override fun mptzRelativeMoveBatchable(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs) -> Unit): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

    override fun mptzRemovePresetBatchable_7apg3OU(presetId: Byte): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

    override fun mptzSavePresetBatchable(name: String, optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs) -> Unit): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

    /**
     * Like the other Batchable members, this override must keep the BatchableCommand<Unit> return
     * type declared by the parent interface.
     */
    override fun mptzSetPositionBatchable(optionalArgs: (CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs) -> Unit): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }
}
