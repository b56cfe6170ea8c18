/*
 * Backs the ContentAppObserver trait by delegating attribute reads to the supplied attributes
 * object and sending the ContentAppMessage command through the inherited MatterTraitImpl calls.
 * Both command methods collect optional arguments in a throwaway object that records which ones
 * the caller set. Each builds one Request from those arguments plus `encodingHint`. One method
 * sends the request at once and awaits the response, while the other wraps it for batching.
 * Equality, hashing, printing and support checks depend only on `metadata` and `attributes`; the
 * client takes no part in them.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ContentAppObserver.Attribute
import com.google.home.matter.standard.ContentAppObserver.Command
import com.google.home.matter.standard.ContentAppObserverTrait.ContentAppMessageCommand

/** Internal implementation class for the [ContentAppObserver] trait. */
@Suppress("ClassName", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
internal class ContentAppObserverImpl(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ContentAppObserverTrait.Attributes,
) : ContentAppObserver, ContentAppObserverTrait.Attributes by attributes,
  MatterTraitImpl(metadata, client) {
  /**
   * Suspends until the command completes, and the reply is decoded with Response.Adapter.
   */
  public override suspend fun contentAppMessage(
    encodingHint: String,
    optionalArgs: ContentAppMessageCommand.OptionalArgs.() -> Unit,
  ): ContentAppObserverTrait.ContentAppMessageCommand.Response {
    // The caller's lambda runs against this object via `apply`, so its assignments pass through
    // the setter below before the request is built.
    val optionalArgsObj = object : ContentAppMessageCommand.OptionalArgs {
      // One flag per optional argument, and index 0 is `data`.
      private val presenceFlags = BooleanArray(1)

      override var data: kotlin.String = ""
        set(value) {
          // Any assignment marks `data` present, even the default empty string, so `data = ""` is
          // sent as `present("")` rather than omitted.
          presenceFlags[0] = true
          field = value
        }

      // Unset `data` becomes absent, so the request leaves the field out instead of carrying the
      // default empty string.
      fun dataAsOptional(): OptionalValue<kotlin.String> =
        if (presenceFlags[0]) OptionalValue.present(data) else OptionalValue.absent()
    }.apply(optionalArgs)
    // Sent as a non-timed request; `requestId` selects the command and the two adapters encode the
    // request and decode the response.
    return sendCommand(
      requestId = ContentAppMessageCommand.requestId,
      request = ContentAppMessageCommand.Request(data = optionalArgsObj.dataAsOptional(), encodingHint = encodingHint),
      requestAdapter = ContentAppMessageCommand.Request.Adapter,
      responseAdapter = ContentAppMessageCommand.Response.Adapter,
      timedRequest = false,
    )
  }

  /**
   * Handles arguments the same way as `contentAppMessage`, but sends nothing here. The returned
   * BatchableCommand holds the built command and the response adapter.
   */
  override fun contentAppMessageBatchable(encodingHint: String,
      optionalArgs: ContentAppMessageCommand.OptionalArgs.() -> Unit): BatchableCommand<ContentAppMessageCommand.Response> {
    val optionalArgsObj = object : ContentAppMessageCommand.OptionalArgs {
      private val presenceFlags = BooleanArray(1)

      override var data: kotlin.String = ""
        set(value) {
          presenceFlags[0] = true
          field = value
        }

      fun dataAsOptional(): OptionalValue<kotlin.String> =
        if (presenceFlags[0]) OptionalValue.present(data) else OptionalValue.absent()
    }.apply(optionalArgs)
    return BatchableCommand(
          objectCommand = createObjectCommand(
            requestId = ContentAppMessageCommand.requestId,
            request = ContentAppMessageCommand.Request(data = optionalArgsObj.dataAsOptional(), encodingHint = encodingHint),
            requestAdapter = ContentAppMessageCommand.Request.Adapter,
            timedRequest = false,
          ),
          responseAdapter = ContentAppMessageCommand.Response.Adapter,
    )
  }

  /**
   * Two instances are equal when `metadata` and `attributes` match, and the client is not
   * compared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ContentAppObserverImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the same two values as `equals` with a 31 multiplier; for example, metadata hash 2
   * and attributes hash 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * An attribute counts as supported only if its tag appears in the current attributes'
   * `attributeList`.
   */
  override fun supports(attribute: Attribute): Boolean =
      attribute.tag in attributes.attributeList

  override fun toString(): String = attributes.toString()

  /**
   * A command is supported only when its tag is listed in `acceptedCommandList`.
   */
  override fun supports(command: Command): Boolean =
      command.tag in attributes.acceptedCommandList
}
