/*
 * Implements ApplicationLauncher by delegating every attribute read to the attributes snapshot
 * passed in, and by turning each command call into a request sent through MatterTraitImpl. Each
 * command has a private builder that applies the caller's lambda to a fresh OptionalArgs holder
 * and copies its fields into the Request as OptionalValues. The suspend form passes that request
 * to sendCommand and awaits the decoded Response. The batchable form wraps createObjectCommand
 * together with the response adapter so the command can be sent later. Equality depends on
 * metadata and the attributes snapshot only.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ApplicationLauncher over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ApplicationLauncherImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ApplicationLauncherTrait.Attributes,
) : MatterTraitImpl(metadata, client), ApplicationLauncher, ApplicationLauncherTrait.Attributes by attributes {

  /**
   * A fresh holder per call keeps values set by one call's lambda from leaking into the next. Its
   * applicationAsOptional and dataAsOptional turn the holder's fields into the Request's
   * OptionalValues.
   */
  private fun launchAppRequest(optionalArgs: ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs.() -> Unit): ApplicationLauncherTrait.LaunchAppCommand.Request {
    val values = LaunchAppOptionalArgs().apply(optionalArgs)
    return ApplicationLauncherTrait.LaunchAppCommand.Request(values.applicationAsOptional(), values.dataAsOptional())
  }

  /**
   * sendCommand encodes the request with the Request adapter under LaunchApp's requestId, awaits
   * the reply and decodes it with the Response adapter.
   */
  override suspend fun launchApp(optionalArgs: ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs.() -> Unit): ApplicationLauncherTrait.LaunchAppCommand.Response =
    sendCommand(ApplicationLauncherTrait.LaunchAppCommand.requestId, launchAppRequest(optionalArgs), ApplicationLauncherTrait.LaunchAppCommand.Request.Adapter, ApplicationLauncherTrait.LaunchAppCommand.Response.Adapter, false)

  /**
   * The lambda runs and the request is built here, when the BatchableCommand is created, not when
   * the batch is later sent.
   */
  override fun launchAppBatchable(optionalArgs: ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs.() -> Unit): BatchableCommand<ApplicationLauncherTrait.LaunchAppCommand.Response> =
    BatchableCommand(
      createObjectCommand(ApplicationLauncherTrait.LaunchAppCommand.requestId, launchAppRequest(optionalArgs), ApplicationLauncherTrait.LaunchAppCommand.Request.Adapter, false), ApplicationLauncherTrait.LaunchAppCommand.Response.Adapter
    )

  /**
   * StopApp's request has only an application field, so only that value is taken from the holder.
   */
  private fun stopAppRequest(optionalArgs: ApplicationLauncherTrait.StopAppCommand.OptionalArgs.() -> Unit): ApplicationLauncherTrait.StopAppCommand.Request {
    val values = StopAppOptionalArgs().apply(optionalArgs)
    return ApplicationLauncherTrait.StopAppCommand.Request(values.applicationAsOptional())
  }

  override suspend fun stopApp(optionalArgs: ApplicationLauncherTrait.StopAppCommand.OptionalArgs.() -> Unit): ApplicationLauncherTrait.StopAppCommand.Response =
    sendCommand(ApplicationLauncherTrait.StopAppCommand.requestId, stopAppRequest(optionalArgs), ApplicationLauncherTrait.StopAppCommand.Request.Adapter, ApplicationLauncherTrait.StopAppCommand.Response.Adapter, false)

  override fun stopAppBatchable(optionalArgs: ApplicationLauncherTrait.StopAppCommand.OptionalArgs.() -> Unit): BatchableCommand<ApplicationLauncherTrait.StopAppCommand.Response> =
    BatchableCommand(
      createObjectCommand(ApplicationLauncherTrait.StopAppCommand.requestId, stopAppRequest(optionalArgs), ApplicationLauncherTrait.StopAppCommand.Request.Adapter, false), ApplicationLauncherTrait.StopAppCommand.Response.Adapter
    )

  private fun hideAppRequest(optionalArgs: ApplicationLauncherTrait.HideAppCommand.OptionalArgs.() -> Unit): ApplicationLauncherTrait.HideAppCommand.Request {
    val values = HideAppOptionalArgs().apply(optionalArgs)
    return ApplicationLauncherTrait.HideAppCommand.Request(values.applicationAsOptional())
  }

  override suspend fun hideApp(optionalArgs: ApplicationLauncherTrait.HideAppCommand.OptionalArgs.() -> Unit): ApplicationLauncherTrait.HideAppCommand.Response =
    sendCommand(ApplicationLauncherTrait.HideAppCommand.requestId, hideAppRequest(optionalArgs), ApplicationLauncherTrait.HideAppCommand.Request.Adapter, ApplicationLauncherTrait.HideAppCommand.Response.Adapter, false)

  override fun hideAppBatchable(optionalArgs: ApplicationLauncherTrait.HideAppCommand.OptionalArgs.() -> Unit): BatchableCommand<ApplicationLauncherTrait.HideAppCommand.Response> =
    BatchableCommand(
      createObjectCommand(ApplicationLauncherTrait.HideAppCommand.requestId, hideAppRequest(optionalArgs), ApplicationLauncherTrait.HideAppCommand.Request.Adapter, false), ApplicationLauncherTrait.HideAppCommand.Response.Adapter
    )

  /**
   * Reads the snapshot's attributeList, which Attributes.Adapter.read rebuilds from the attributes
   * actually present. For example, a read without CatalogList leaves 0x0 out, so
   * supports(catalogList) returns false.
   */
  override fun supports(attribute: ApplicationLauncher.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * With acceptedCommandList [0x0, 0x1], supports(hideApp) is false because its tag 0x2 is
   * missing.
   */
  override fun supports(command: ApplicationLauncher.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality, so instances over different clients with equal metadata
   * and attributes are equal, and hashCode below uses the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is ApplicationLauncherImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
