/*
 * Implements ExtendedContentLauncher on a MatterTraitClient. Attribute reads are answered from the
 * snapshot the object was built with. The one command is sent either at once or as a
 * BatchableCommand, and both paths go through one private builder, so they send identical
 * requests.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedContentLauncher over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedContentLauncherImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedContentLauncherTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedContentLauncher, ExtendedContentLauncherTrait.Attributes by attributes {

  private fun extendedLaunchContentRequest(action: String): ExtendedContentLauncherTrait.ExtendedLaunchContentCommand.Request {
    return ExtendedContentLauncherTrait.ExtendedLaunchContentCommand.Request(action)
  }

  /**
   * The action string is sent as given, the empty string included, under tag 0x0 of the request.
   */
  override suspend fun extendedLaunchContent(action: String): Unit =
    sendCommand(ExtendedContentLauncherTrait.ExtendedLaunchContentCommand.requestId, extendedLaunchContentRequest(action), ExtendedContentLauncherTrait.ExtendedLaunchContentCommand.Request.Adapter, false)

  override fun extendedLaunchContentBatchable(action: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedContentLauncherTrait.ExtendedLaunchContentCommand.requestId, extendedLaunchContentRequest(action), ExtendedContentLauncherTrait.ExtendedLaunchContentCommand.Request.Adapter, false)
    )

  /**
   * supportedMediaTypes (tag 0x0) counts as supported only when it was read back present and
   * non-null, because Adapter.read adds its tag only in that case.
   */
  override fun supports(attribute: ExtendedContentLauncher.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ExtendedContentLauncher.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Metadata and attributes both decide equality, while toString below shows only the attributes.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedContentLauncherImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
