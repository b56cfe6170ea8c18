/*
 * Implements the Scenes Management trait for a Matter device by turning each scene command into a
 * request sent through the MatterTraitClient, and by answering attribute reads from the Attributes
 * object given at construction. Each command comes in two forms. The suspending form calls
 * sendCommand and returns the decoded response. The Batchable form builds the same request with
 * createObjectCommand and wraps it, together with the response adapter, in a BatchableCommand for
 * the caller to send later. Equality, hashing, the string form and both supports checks depend
 * only on metadata and attributes, never on the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

/** Impl class of the Scenes Management trait. */
public class ScenesManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ScenesManagementTrait.Attributes,
) : MatterTraitImpl(metadata, client), ScenesManagement, ScenesManagementTrait.Attributes {

  /**
   * Builds AddSceneCommand.Request from all five arguments and suspends in sendCommand until
   * Response.Adapter decodes the reply. The trailing false is the same flag passed by every
   * command call in this class.
   */
  override suspend fun addScene(
    groupId: UShort,
    sceneId: UByte,
    transitionTime: UInt,
    sceneName: String,
    extensionFieldSetStructs: List<ScenesManagementTrait.ExtensionFieldSetStruct>,
  ): ScenesManagementTrait.AddSceneCommand.Response {
    return sendCommand(
      ScenesManagementTrait.AddSceneCommand.requestId,
      ScenesManagementTrait.AddSceneCommand.Request(
        groupId = groupId,
        sceneId = sceneId,
        transitionTime = transitionTime,
        sceneName = sceneName,
        extensionFieldSetStructs = extensionFieldSetStructs,
      ),
      ScenesManagementTrait.AddSceneCommand.Request.Adapter,
      ScenesManagementTrait.AddSceneCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Builds the same request as addScene, but through createObjectCommand instead of sendCommand.
   * The BatchableCommand keeps the response adapter so the reply can be decoded once the batch
   * runs.
   */
  override fun addSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
    transitionTime: UInt,
    sceneName: String,
    extensionFieldSetStructs: List<ScenesManagementTrait.ExtensionFieldSetStruct>,
  ): BatchableCommand<ScenesManagementTrait.AddSceneCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.AddSceneCommand.requestId,
        ScenesManagementTrait.AddSceneCommand.Request(
          groupId = groupId,
          sceneId = sceneId,
          transitionTime = transitionTime,
          sceneName = sceneName,
          extensionFieldSetStructs = extensionFieldSetStructs,
        ),
        ScenesManagementTrait.AddSceneCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.AddSceneCommand.Response.Adapter,
    )
  }

  /**
   * Source is the From pair and target is the To pair, both passed unchanged; nothing here checks
   * that they differ or validates the mode bitmap.
   */
  override suspend fun copyScene(
    mode: ScenesManagementTrait.CopyModeBitmap,
    groupIdentifierFrom: UShort,
    sceneIdentifierFrom: UByte,
    groupIdentifierTo: UShort,
    sceneIdentifierTo: UByte,
  ): ScenesManagementTrait.CopySceneCommand.Response {
    return sendCommand(
      ScenesManagementTrait.CopySceneCommand.requestId,
      ScenesManagementTrait.CopySceneCommand.Request(
        mode = mode,
        groupIdentifierFrom = groupIdentifierFrom,
        sceneIdentifierFrom = sceneIdentifierFrom,
        groupIdentifierTo = groupIdentifierTo,
        sceneIdentifierTo = sceneIdentifierTo,
      ),
      ScenesManagementTrait.CopySceneCommand.Request.Adapter,
      ScenesManagementTrait.CopySceneCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Batchable counterpart of copyScene; the request fields must stay in step with copyScene so
   * both paths send the same payload.
   */
  override fun copySceneBatchable(
    mode: ScenesManagementTrait.CopyModeBitmap,
    groupIdentifierFrom: UShort,
    sceneIdentifierFrom: UByte,
    groupIdentifierTo: UShort,
    sceneIdentifierTo: UByte,
  ): BatchableCommand<ScenesManagementTrait.CopySceneCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.CopySceneCommand.requestId,
        ScenesManagementTrait.CopySceneCommand.Request(
          mode = mode,
          groupIdentifierFrom = groupIdentifierFrom,
          sceneIdentifierFrom = sceneIdentifierFrom,
          groupIdentifierTo = groupIdentifierTo,
          sceneIdentifierTo = sceneIdentifierTo,
        ),
        ScenesManagementTrait.CopySceneCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.CopySceneCommand.Response.Adapter,
    )
  }

  /**
   * Two instances are equal when their metadata and attributes are equal; the client is not
   * compared, so instances over different clients with the same data compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScenesManagementImpl) return false

    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false

    return true
  }

  /**
   * Uses the same two fields as equals so equal objects hash alike; for example, a metadata hash
   * of 7 and an attributes hash of 3 give 31 * 7 + 3 = 220.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * This getter and every attribute getter below forward to the attributes object without caching
   * or transforming the value.
   */
  override val acceptedCommandList: List<UInt>
    get() = attributes.acceptedCommandList

  override val attributeList: List<UInt>
    get() = attributes.attributeList

  override val clusterRevision: UShort
    get() = attributes.clusterRevision

  @HomeExperimentalGenericApi
  override val descriptor: StructDescriptor
    get() = attributes.descriptor

  /**
   * Nullable: a null from attributes is returned as is, so callers must handle it.
   */
  override val fabricSceneInfo: List<ScenesManagementTrait.SceneInfoStruct>?
    get() = attributes.fabricSceneInfo

  override val featureMap: ScenesManagementTrait.Feature
    get() = attributes.featureMap

  /**
   * Tag lookup is passed straight to attributes; an unknown tag yields whatever that object
   * returns.
   */
  @HomeExperimentalGenericApi
  override fun getFieldValueById(tagId: UInt): Any? = attributes.getFieldValueById(tagId)

  override val generatedCommandList: List<UInt>
    get() = attributes.generatedCommandList

  /**
   * Takes only a group id; the reply is decoded by GetSceneMembershipCommand.Response.Adapter.
   */
  override suspend fun getSceneMembership(
    groupId: UShort
  ): ScenesManagementTrait.GetSceneMembershipCommand.Response {
    return sendCommand(
      ScenesManagementTrait.GetSceneMembershipCommand.requestId,
      ScenesManagementTrait.GetSceneMembershipCommand.Request(groupId = groupId),
      ScenesManagementTrait.GetSceneMembershipCommand.Request.Adapter,
      ScenesManagementTrait.GetSceneMembershipCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Wraps the membership request for batching instead of sending it at once.
   */
  override fun getSceneMembershipBatchable(
    groupId: UShort
  ): BatchableCommand<ScenesManagementTrait.GetSceneMembershipCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.GetSceneMembershipCommand.requestId,
        ScenesManagementTrait.GetSceneMembershipCommand.Request(groupId = groupId),
        ScenesManagementTrait.GetSceneMembershipCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.GetSceneMembershipCommand.Response.Adapter,
    )
  }

  /**
   * Nullable like fabricSceneInfo; null is passed through unchanged.
   */
  override val sceneTableSize: UShort?
    get() = attributes.sceneTableSize

  /**
   * Runs the caller's optionalArgs lambda against a local object first, then sends a request built
   * from what the lambda set. Unlike the other commands it expects no response payload.
   */
  override suspend fun recallScene(
    groupId: UShort,
    sceneId: UByte,
    optionalArgs: ScenesManagementTrait.RecallSceneCommand.OptionalArgs.() -> Unit,
  ) {
    // Tracks whether the caller set the optional transition time.
    val optionalValues =
      object : ScenesManagementTrait.RecallSceneCommand.OptionalArgs {
        // A one-element array records whether the setter ran, which separates "never set" from
        // "set to null". For example, an empty lambda yields absent(), while a lambda that assigns
        // null yields present(null).
        private val transitionTimeSet = BooleanArray(1)

        override var transitionTime: UInt? = null
          set(value) {
            // The flag is raised before the value is stored, and any assignment, null included,
            // marks the field present.
            transitionTimeSet[0] = true
            field = value
          }

        // Only a present value is encoded into the request; an absent one is left out of it.
        fun transitionTimeAsOptional(): OptionalValue<UInt?> =
          if (transitionTimeSet[0]) OptionalValue.present(transitionTime) else OptionalValue.absent()
      }
    // Must run before transitionTimeAsOptional is read; if this call were moved after the request
    // is built, the transition time would always be absent.
    optionalValues.optionalArgs()
    // No response adapter is passed, which matches the Unit return type.
    return sendCommand(
      ScenesManagementTrait.RecallSceneCommand.requestId,
      ScenesManagementTrait.RecallSceneCommand.Request(
        groupId = groupId,
        sceneId = sceneId,
        transitionTime = optionalValues.transitionTimeAsOptional(),
      ),
      ScenesManagementTrait.RecallSceneCommand.Request.Adapter,
      false,
    )
  }

  /**
   * Same optional-argument handling as recallScene; the BatchableCommand gets no response adapter,
   * so its result type is Unit.
   */
  override fun recallSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
    optionalArgs: ScenesManagementTrait.RecallSceneCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    // Tracks whether the caller set the optional transition time.
    val optionalValues =
      object : ScenesManagementTrait.RecallSceneCommand.OptionalArgs {
        // Each call gets its own flag, so a value set in one call never affects another.
        private val transitionTimeSet = BooleanArray(1)

        override var transitionTime: UInt? = null
          set(value) {
            transitionTimeSet[0] = true
            field = value
          }

        fun transitionTimeAsOptional(): OptionalValue<UInt?> =
          if (transitionTimeSet[0]) OptionalValue.present(transitionTime) else OptionalValue.absent()
      }
    // The lambda runs once, immediately, so later changes made by the caller are not seen by the
    // returned command.
    optionalValues.optionalArgs()
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.RecallSceneCommand.requestId,
        ScenesManagementTrait.RecallSceneCommand.Request(
          groupId = groupId,
          sceneId = sceneId,
          transitionTime = optionalValues.transitionTimeAsOptional(),
        ),
        ScenesManagementTrait.RecallSceneCommand.Request.Adapter,
        false,
      )
    )
  }

  /**
   * Sends only the group id; every scene in that group is the target of the removal.
   */
  override suspend fun removeAllScenes(
    groupId: UShort
  ): ScenesManagementTrait.RemoveAllScenesCommand.Response {
    return sendCommand(
      ScenesManagementTrait.RemoveAllScenesCommand.requestId,
      ScenesManagementTrait.RemoveAllScenesCommand.Request(groupId = groupId),
      ScenesManagementTrait.RemoveAllScenesCommand.Request.Adapter,
      ScenesManagementTrait.RemoveAllScenesCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Batchable form of removeAllScenes, with the same single-field request.
   */
  override fun removeAllScenesBatchable(
    groupId: UShort
  ): BatchableCommand<ScenesManagementTrait.RemoveAllScenesCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.RemoveAllScenesCommand.requestId,
        ScenesManagementTrait.RemoveAllScenesCommand.Request(groupId = groupId),
        ScenesManagementTrait.RemoveAllScenesCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.RemoveAllScenesCommand.Response.Adapter,
    )
  }

  /**
   * Identifies the scene by its group id and scene id pair.
   */
  override suspend fun removeScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.RemoveSceneCommand.Response {
    return sendCommand(
      ScenesManagementTrait.RemoveSceneCommand.requestId,
      ScenesManagementTrait.RemoveSceneCommand.Request(groupId = groupId, sceneId = sceneId),
      ScenesManagementTrait.RemoveSceneCommand.Request.Adapter,
      ScenesManagementTrait.RemoveSceneCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Batchable form of removeScene; both id fields are passed unchanged.
   */
  override fun removeSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.RemoveSceneCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.RemoveSceneCommand.requestId,
        ScenesManagementTrait.RemoveSceneCommand.Request(groupId = groupId, sceneId = sceneId),
        ScenesManagementTrait.RemoveSceneCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.RemoveSceneCommand.Response.Adapter,
    )
  }

  /**
   * The request carries only the group and scene ids.
   */
  override suspend fun storeScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.StoreSceneCommand.Response {
    return sendCommand(
      ScenesManagementTrait.StoreSceneCommand.requestId,
      ScenesManagementTrait.StoreSceneCommand.Request(groupId = groupId, sceneId = sceneId),
      ScenesManagementTrait.StoreSceneCommand.Request.Adapter,
      ScenesManagementTrait.StoreSceneCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Batchable form of storeScene, decoded with the same Response.Adapter.
   */
  override fun storeSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.StoreSceneCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.StoreSceneCommand.requestId,
        ScenesManagementTrait.StoreSceneCommand.Request(groupId = groupId, sceneId = sceneId),
        ScenesManagementTrait.StoreSceneCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.StoreSceneCommand.Response.Adapter,
    )
  }

  /**
   * Returns true only when the attribute's tag appears in attributeList; an empty list makes every
   * attribute unsupported.
   */
  override fun supports(attribute: ScenesManagement.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  /**
   * Prints only attributes; metadata is left out even though equals compares it.
   */
  override fun toString(): String {
    return attributes.toString()
  }

  /**
   * Sends the group and scene ids; the scene's stored contents come back in
   * ViewSceneCommand.Response.
   */
  override suspend fun viewScene(
    groupId: UShort,
    sceneId: UByte,
  ): ScenesManagementTrait.ViewSceneCommand.Response {
    return sendCommand(
      ScenesManagementTrait.ViewSceneCommand.requestId,
      ScenesManagementTrait.ViewSceneCommand.Request(groupId = groupId, sceneId = sceneId),
      ScenesManagementTrait.ViewSceneCommand.Request.Adapter,
      ScenesManagementTrait.ViewSceneCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Batchable form of viewScene.
   */
  override fun viewSceneBatchable(
    groupId: UShort,
    sceneId: UByte,
  ): BatchableCommand<ScenesManagementTrait.ViewSceneCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ScenesManagementTrait.ViewSceneCommand.requestId,
        ScenesManagementTrait.ViewSceneCommand.Request(groupId = groupId, sceneId = sceneId),
        ScenesManagementTrait.ViewSceneCommand.Request.Adapter,
        false,
      ),
      ScenesManagementTrait.ViewSceneCommand.Response.Adapter,
    )
  }

  /**
   * Checks acceptedCommandList, not generatedCommandList, so a command counts as supported only if
   * the device lists it as accepted.
   */
  override fun supports(command: ScenesManagement.Command): Boolean {
    return attributes.acceptedCommandList.contains(command.tag)
  }
}
