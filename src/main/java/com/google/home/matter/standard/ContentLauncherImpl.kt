/*
 * Implements the ContentLauncher trait on top of a MatterTraitClient and a fixed Attributes
 * snapshot. Each of the two commands has one private builder that turns the caller's arguments and
 * optional-argument lambda into a Request. The suspending form passes that Request to sendCommand
 * along with the request and response adapters. The batchable form instead wraps it with
 * createObjectCommand into a BatchableCommand. Attribute reads delegate to the snapshot, and
 * supports() answers from the snapshot's attributeList and acceptedCommandList.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ContentLauncher over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ContentLauncherImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ContentLauncherTrait.Attributes,
) : MatterTraitImpl(metadata, client), ContentLauncher, ContentLauncherTrait.Attributes by attributes {

  /**
   * Applies the caller's lambda to a fresh optional-values holder, so nothing set in one call
   * carries into the next. It then copies each of the three optional settings into the Request as
   * an OptionalValue. Both launchContent forms build through here, so a change to the Request
   * layout is made once.
   */
  private fun launchContentRequest(search: ContentLauncherTrait.ContentSearchStruct, autoPlay: Boolean, optionalArgs: ContentLauncherTrait.LaunchContentCommand.OptionalArgs.() -> Unit): ContentLauncherTrait.LaunchContentCommand.Request {
    val values = ContentLauncherLaunchContentOptionalValues().apply(optionalArgs)
    return ContentLauncherTrait.LaunchContentCommand.Request(search, autoPlay, values.dataAsOptional(), values.playbackPreferencesAsOptional(), values.useCurrentContextAsOptional())
  }

  override suspend fun launchContent(search: ContentLauncherTrait.ContentSearchStruct, autoPlay: Boolean, optionalArgs: ContentLauncherTrait.LaunchContentCommand.OptionalArgs.() -> Unit): ContentLauncherTrait.LaunchContentCommand.Response =
    sendCommand(ContentLauncherTrait.LaunchContentCommand.requestId, launchContentRequest(search, autoPlay, optionalArgs), ContentLauncherTrait.LaunchContentCommand.Request.Adapter, ContentLauncherTrait.LaunchContentCommand.Response.Adapter, false)

  /**
   * Builds the request at call time but does not call sendCommand. It returns the request inside a
   * BatchableCommand, paired with the response adapter that decodes the reply.
   */
  override fun launchContentBatchable(search: ContentLauncherTrait.ContentSearchStruct, autoPlay: Boolean, optionalArgs: ContentLauncherTrait.LaunchContentCommand.OptionalArgs.() -> Unit): BatchableCommand<ContentLauncherTrait.LaunchContentCommand.Response> =
    BatchableCommand(
      createObjectCommand(ContentLauncherTrait.LaunchContentCommand.requestId, launchContentRequest(search, autoPlay, optionalArgs), ContentLauncherTrait.LaunchContentCommand.Request.Adapter, false), ContentLauncherTrait.LaunchContentCommand.Response.Adapter
    )

  /**
   * Same pattern as launchContentRequest: contentUrl is required, while displayString,
   * brandingInformation and playbackPreferences come from the lambda as OptionalValue fields.
   */
  private fun launchUrlRequest(contentUrl: String, optionalArgs: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs.() -> Unit): ContentLauncherTrait.LaunchUrlCommand.Request {
    val values = ContentLauncherLaunchUrlOptionalValues().apply(optionalArgs)
    return ContentLauncherTrait.LaunchUrlCommand.Request(contentUrl, values.displayStringAsOptional(), values.brandingInformationAsOptional(), values.playbackPreferencesAsOptional())
  }

  override suspend fun launchUrl(contentUrl: String, optionalArgs: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs.() -> Unit): ContentLauncherTrait.LaunchUrlCommand.Response =
    sendCommand(ContentLauncherTrait.LaunchUrlCommand.requestId, launchUrlRequest(contentUrl, optionalArgs), ContentLauncherTrait.LaunchUrlCommand.Request.Adapter, ContentLauncherTrait.LaunchUrlCommand.Response.Adapter, false)

  override fun launchUrlBatchable(contentUrl: String, optionalArgs: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs.() -> Unit): BatchableCommand<ContentLauncherTrait.LaunchUrlCommand.Response> =
    BatchableCommand(
      createObjectCommand(ContentLauncherTrait.LaunchUrlCommand.requestId, launchUrlRequest(contentUrl, optionalArgs), ContentLauncherTrait.LaunchUrlCommand.Request.Adapter, false), ContentLauncherTrait.LaunchUrlCommand.Response.Adapter
    )

  /**
   * Answers from the snapshot only: an attribute counts as supported when its tag is in
   * attributeList. Attributes.read fills that list from the payload, so tag 0x0 is missing when
   * acceptHeader was absent or null.
   */
  override fun supports(attribute: ContentLauncher.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ContentLauncher.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality or hashing, so two instances over equal metadata and
   * equal attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ContentLauncherImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
