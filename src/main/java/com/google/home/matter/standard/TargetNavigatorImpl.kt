/*
 * Implements TargetNavigator on top of MatterTraitImpl. Attribute reads go to the attributes
 * snapshot through delegation. Both navigateTarget variants build the same Request through
 * navigateTargetRequest: one sends it at once, and the other wraps it for batching. The supports
 * checks and equality use only the snapshot and metadata.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** TargetNavigator over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class TargetNavigatorImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TargetNavigatorTrait.Attributes,
) : MatterTraitImpl(metadata, client), TargetNavigator, TargetNavigatorTrait.Attributes by attributes {

  /**
   * Applies the caller's lambda to a fresh OptionalArgs object. The data value it leaves is
   * wrapped by dataAsOptional, and Request.Adapter.write emits it only when present.
   */
  private fun navigateTargetRequest(target: UByte, optionalArgs: TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs.() -> Unit): TargetNavigatorTrait.NavigateTargetCommand.Request {
    val values = TargetNavigatorNavigateTargetOptionalArgs().apply(optionalArgs)
    return TargetNavigatorTrait.NavigateTargetCommand.Request(target, values.dataAsOptional())
  }

  /**
   * Suspends until the reply is decoded by Response.Adapter. The Request is encoded with
   * Request.Adapter under requestId.
   */
  override suspend fun navigateTarget(target: UByte, optionalArgs: TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs.() -> Unit): TargetNavigatorTrait.NavigateTargetCommand.Response =
    sendCommand(TargetNavigatorTrait.NavigateTargetCommand.requestId, navigateTargetRequest(target, optionalArgs), TargetNavigatorTrait.NavigateTargetCommand.Request.Adapter, TargetNavigatorTrait.NavigateTargetCommand.Response.Adapter, false)

  /**
   * Builds and encodes the request now but does not send it. The BatchableCommand carries the
   * response adapter used to decode the reply later.
   */
  override fun navigateTargetBatchable(target: UByte, optionalArgs: TargetNavigatorTrait.NavigateTargetCommand.OptionalArgs.() -> Unit): BatchableCommand<TargetNavigatorTrait.NavigateTargetCommand.Response> =
    BatchableCommand(
      createObjectCommand(TargetNavigatorTrait.NavigateTargetCommand.requestId, navigateTargetRequest(target, optionalArgs), TargetNavigatorTrait.NavigateTargetCommand.Request.Adapter, false), TargetNavigatorTrait.NavigateTargetCommand.Response.Adapter
    )

  /**
   * Attributes.Adapter.read adds tags 0x0 and 0x1 only for non-null values, so
   * supports(targetList) is false when the device reported a null list.
   */
  override fun supports(attribute: TargetNavigator.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * With acceptedCommandList [0], navigateTarget (tag 0x0) is supported.
   */
  override fun supports(command: TargetNavigator.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out, so two instances over different clients with equal metadata and
   * attributes compare equal.
   */
  override fun equals(other: Any?): Boolean =
    other is TargetNavigatorImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
