package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementations that throw an error of the [ScenesManagementCommands].
 */
internal interface ScenesManagementCommandsDefaultImpl : ScenesManagementCommands {
  override suspend fun addScene(
    groupId: UShort,
    sceneId: UByte,
    transitionTime: UInt,
    sceneName: String,
    extensionFieldSetStructs: List<ScenesManagementTrait.ExtensionFieldSetStruct>,
  ): ScenesManagementTrait.AddSceneCommand.Response {
    TODO("Not Implemented")
  }

  /**
   * This throws as soon as it is called and never returns a BatchableCommand, so the error
   * surfaces while a batch is being assembled.
   */
  override fun addSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
    transitionTime: UInt,
    sceneName: String,
    extensionFieldSetStructs: List<ScenesManagementTrait.ExtensionFieldSetStruct>,
  ): BatchableCommand<ScenesManagementTrait.AddSceneCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun copyScene(
    mode: ScenesManagementTrait.CopyModeBitmap,
    groupIdentifierFrom: UShort,
    sceneIdentifierFrom: UByte,
    groupIdentifierTo: UShort,
    sceneIdentifierTo: UByte,
  ): ScenesManagementTrait.CopySceneCommand.Response {
    TODO("Not Implemented")
  }

  override fun copySceneBatchable(
    mode: ScenesManagementTrait.CopyModeBitmap,
    groupIdentifierFrom: UShort,
    sceneIdentifierFrom: UByte,
    groupIdentifierTo: UShort,
    sceneIdentifierTo: UByte,
  ): BatchableCommand<ScenesManagementTrait.CopySceneCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun getSceneMembership(
    groupId: UShort
  ): ScenesManagementTrait.GetSceneMembershipCommand.Response {
    TODO("Not Implemented")
  }

  override fun getSceneMembershipBatchable(
    groupId: UShort
  ): BatchableCommand<ScenesManagementTrait.GetSceneMembershipCommand.Response> {
    TODO("Not Implemented")
  }

  /**
   * An override cannot restate the default value of optionalArgs. Kotlin carries the empty-lambda
   * default over from ScenesManagementCommands, so callers of an implementing class may still omit
   * it.
   */
  override suspend fun recallScene(
    groupId: UShort,
    sceneId: UByte,
    optionalArgs: ScenesManagementTrait.RecallSceneCommand.OptionalArgs.() -> Unit,
  ) {
    TODO("Not Implemented")
  }

  override fun recallSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
    optionalArgs: ScenesManagementTrait.RecallSceneCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun removeAllScenes(
    groupId: UShort
  ): ScenesManagementTrait.RemoveAllScenesCommand.Response {
    TODO("Not Implemented")
  }

  override fun removeAllScenesBatchable(
    groupId: UShort
  ): BatchableCommand<ScenesManagementTrait.RemoveAllScenesCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun removeScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.RemoveSceneCommand.Response {
    TODO("Not Implemented")
  }

  override fun removeSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.RemoveSceneCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun storeScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.StoreSceneCommand.Response {
    TODO("Not Implemented")
  }

  override fun storeSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.StoreSceneCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun viewScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.ViewSceneCommand.Response {
    TODO("Not Implemented")
  }

  /**
   * Like every other Batchable member here, this does not delegate to viewScene, so overriding
   * only the suspend form leaves this one throwing.
   */
  override fun viewSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.ViewSceneCommand.Response> {
    TODO("Not Implemented")
  }
}
