package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Commands for the [ScenesManagementTrait]. */
public interface ScenesManagementCommands {

  /**
   * Add scene command
   *
   * @param groupId Unique identifier of group associated with this scene to add
   * @param sceneId Unique identifier for the scene to add
   * @param transitionTime Time to reach scene when executed
   * @param sceneName Scene name for scene to add
   * @param extensionFieldSetStructs ExtensionFieldSetStruct details for scene to add
   */
  public suspend fun addScene(
    groupId: UShort,
    sceneId: UByte,
    transitionTime: UInt,
    sceneName: String,
    extensionFieldSetStructs: List<ScenesManagementTrait.ExtensionFieldSetStruct>,
  ): ScenesManagementTrait.AddSceneCommand.Response

  /**
   * See the [addScene] function. Same as addScene but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Add scene command
   */
  public fun addSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
    transitionTime: UInt,
    sceneName: String,
    extensionFieldSetStructs: List<ScenesManagementTrait.ExtensionFieldSetStruct>,
  ): BatchableCommand<ScenesManagementTrait.AddSceneCommand.Response>

  /**
   * Copy Scene command
   *
   * @param mode Bitmap indicating the desired behavior when scenes already exist or not at the
   *   destination scene identifiers
   * @param groupIdentifierFrom ID of group scene to copy
   * @param sceneIdentifierFrom ID of scene to copy from GroupIdentifierFrom
   * @param groupIdentifierTo ID of group scene to copy to
   * @param sceneIdentifierTo ID of scene to copy at GroupIdentifierTo
   */
  public suspend fun copyScene(
    mode: ScenesManagementTrait.CopyModeBitmap,
    groupIdentifierFrom: UShort,
    sceneIdentifierFrom: UByte,
    groupIdentifierTo: UShort,
    sceneIdentifierTo: UByte,
  ): ScenesManagementTrait.CopySceneCommand.Response

  /**
   * See the [copyScene] function. Same as copyScene but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Copy Scene command
   */
  public fun copySceneBatchable(
    mode: ScenesManagementTrait.CopyModeBitmap,
    groupIdentifierFrom: UShort,
    sceneIdentifierFrom: UByte,
    groupIdentifierTo: UShort,
    sceneIdentifierTo: UByte,
  ): BatchableCommand<ScenesManagementTrait.CopySceneCommand.Response>

  /**
   * Get Scene Membership command
   *
   * @param groupId GroupID to view scenes membership, if 0x0000, server provides a response with a
   *   status code of INVALID_COMMAND and an empty scene list
   */
  public suspend fun getSceneMembership(
    groupId: UShort
  ): ScenesManagementTrait.GetSceneMembershipCommand.Response

  /**
   * See the [getSceneMembership] function. Same as getSceneMembership but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Get Scene Membership command
   */
  public fun getSceneMembershipBatchable(
    groupId: UShort
  ): BatchableCommand<ScenesManagementTrait.GetSceneMembershipCommand.Response>

  /**
   * Recall scene command
   *
   * @param groupId Unique identifier of group associated with this scene to recall
   * @param sceneId Unique identifier for the scene to recall
   * @param optionalArgs Builder to construct the optional arguments.
   */
  public suspend fun recallScene(
    groupId: UShort,
    sceneId: UByte,
    optionalArgs:
      ScenesManagementTrait.RecallSceneCommand.OptionalArgs.() -> Unit =
      {},
  )

  /**
   * See the [recallScene] function. Same as recallScene but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Recall scene command
   */
  public fun recallSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
    optionalArgs: ScenesManagementTrait.RecallSceneCommand.OptionalArgs.() -> Unit =
      {},
  ): BatchableCommand<Unit>

  /**
   * Remove All Scenes command
   *
   * @param groupId Unique identifier of group for the scene
   */
  public suspend fun removeAllScenes(
    groupId: UShort
  ): ScenesManagementTrait.RemoveAllScenesCommand.Response

  /**
   * See the [removeAllScenes] function. Same as removeAllScenes but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Remove All Scenes command
   */
  public fun removeAllScenesBatchable(
    groupId: UShort
  ): BatchableCommand<ScenesManagementTrait.RemoveAllScenesCommand.Response>

  /**
   * Remove Scene command
   */
  public suspend fun removeScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.RemoveSceneCommand.Response

  /**
   * See the [removeScene] function. Same as removeScene but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Remove Scene command
   */
  public fun removeSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.RemoveSceneCommand.Response>

  /**
   * Store Scene command
   *
   * @param groupId Unique identifier of group for the scene to store
   * @param sceneId Unique identifier of scene to store with all the internal state values of the
   *   device, if the scene doesn't exist in groups scene table has to be create it. If value is
   *   0xFF, server provides a response with a status code of INVALID_COMMAND
   */
  public suspend fun storeScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.StoreSceneCommand.Response

  /**
   * See the [storeScene] function. Same as storeScene but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * Store Scene command
   */
  public fun storeSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.StoreSceneCommand.Response>

  /**
   * View Scene command
   *
   * @param groupId Unique identifier of group for the scene to view
   * @param sceneId Unique identifier for scene to retrieve information from If GroupID is 0x0000
   *   and SceneID is 0xFF, server provides a response with a status code of INVALID_COMMAND
   */
  public suspend fun viewScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.ViewSceneCommand.Response

  /**
   * See the [viewScene] function. Same as viewScene but returns a [BatchableCommand] which can be
   * used in a [BatchCommand].
   *
   * View Scene command
   */
  public fun viewSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.ViewSceneCommand.Response>
}
