/*
 * Implements Scene over the client it passes to MatterTraitImpl and delegates every attribute
 * getter to the attributes struct given at construction. Each command has two forms: a suspending
 * one that sends at once, and a batchable one that only wraps the encoded command. Both forms
 * build their Request through one private helper, so they encode the same arguments the same way.
 * The support checks, equality and toString all read that same attributes struct.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Scene over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SceneImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SceneTrait.Attributes,
) : MatterTraitImpl(metadata, client), Scene, SceneTrait.Attributes by attributes {

  private fun activateSceneRequest(dynamic: Boolean): SceneTrait.ActivateSceneCommand.Request {
    return SceneTrait.ActivateSceneCommand.Request(dynamic)
  }

  /**
   * Suspends until sendCommand completes. The request id and the Request adapter come from the
   * same command object, so the adapter wraps the payload under the id it is sent with.
   */
  override suspend fun activateScene(dynamic: Boolean): Unit =
    sendCommand(SceneTrait.ActivateSceneCommand.requestId, activateSceneRequest(dynamic), SceneTrait.ActivateSceneCommand.Request.Adapter, false)

  override fun activateSceneBatchable(dynamic: Boolean): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SceneTrait.ActivateSceneCommand.requestId, activateSceneRequest(dynamic), SceneTrait.ActivateSceneCommand.Request.Adapter, false)
    )

  private fun deactivateSceneRequest(): SceneTrait.DeactivateSceneCommand.Request {
    return SceneTrait.DeactivateSceneCommand.Request()
  }

  override suspend fun deactivateScene(): Unit =
    sendCommand(SceneTrait.DeactivateSceneCommand.requestId, deactivateSceneRequest(), SceneTrait.DeactivateSceneCommand.Request.Adapter, false)

  override fun deactivateSceneBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SceneTrait.DeactivateSceneCommand.requestId, deactivateSceneRequest(), SceneTrait.DeactivateSceneCommand.Request.Adapter, false)
    )

  /**
   * Reads the attributeList that the reader rebuilt, so sceneDynamic counts as supported only when
   * the payload held a non-null value for it.
   */
  override fun supports(attribute: Scene.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Example: an acceptedCommandList of [0] makes activateScene supported and deactivateScene, tag
   * 1, unsupported.
   */
  override fun supports(command: Scene.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is SceneImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
