/*
 * Implements the CameraTimeline trait over a Matter trait client, serving attribute reads by
 * delegating to a supplied attributes object. Its two command methods share one flow. The caller's
 * optional-argument lambda fills a local holder. The holder turns pageToken into a present or
 * absent OptionalValue. A ListTimelinePeriods request is then built and either sent at once or
 * wrapped as a batchable command. Equality, hashing and the supports checks all rest on the
 * metadata and the delegated attributes, never on the client.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.google.CameraTimelineTrait.ListTimelinePeriodsCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Attribute getters such as acceptedCommandList and attributeList come from the attributes
 * delegate, so they reflect whatever snapshot was passed in at construction.
 */
internal class CameraTimelineImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CameraTimelineTrait.Attributes,
) : MatterTraitImpl(metadata, client), CameraTimeline, CameraTimelineTrait.Attributes by attributes {
  // Sends the request immediately and suspends until the response adapter has decoded the reply.
  override suspend fun listTimelinePeriods(
    startTimeMillis: ULong,
    endTimeMillis: ULong,
    modes: List<CameraTimelineTrait.TimelineMode>,
    optionalArgs: ListTimelinePeriodsCommand.OptionalArgs.() -> Unit,
  ): ListTimelinePeriodsCommand.Response {
    val optionalValues =
      object : ListTimelinePeriodsCommand.OptionalArgs {
        // Records whether pageToken was assigned by the caller.
        private val pageTokenSet = BooleanArray(1)
        // The getter returns this placeholder while pageToken is unset, but it never reaches the
        // request, because pageTokenAsOptional checks the flag first.
        private var pageTokenValue: String = ""

        override var pageToken: String
          get() = pageTokenValue
          set(value) {
            pageTokenSet[0] = true
            pageTokenValue = value
          }

        // Any assignment marks the token present, including one that equals the placeholder, so
        // the request distinguishes "not given" from "given".
        fun pageTokenAsOptional(): OptionalValue<String> =
          if (pageTokenSet[0]) OptionalValue.present(pageToken) else OptionalValue.absent()
      }
    // The caller's lambda must run before the request is built; otherwise the flag is still false
    // and pageToken is always sent as absent.
    optionalValues.optionalArgs()
    return sendCommand(
      requestId = ListTimelinePeriodsCommand.requestId,
      request =
        ListTimelinePeriodsCommand.Request(
          startTimeMillis,
          endTimeMillis,
          optionalValues.pageTokenAsOptional(),
          modes,
        ),
      requestAdapter = ListTimelinePeriodsCommand.Request.Adapter,
      responseAdapter = ListTimelinePeriodsCommand.Response.Adapter,
      false,
    )
  }

  // Builds the same request as listTimelinePeriods but does not send it; the returned
  // BatchableCommand pairs the prepared object command with the response adapter for later
  // execution.
  override fun listTimelinePeriodsBatchable(
    startTimeMillis: ULong,
    endTimeMillis: ULong,
    modes: List<CameraTimelineTrait.TimelineMode>,
    optionalArgs: ListTimelinePeriodsCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<ListTimelinePeriodsCommand.Response> {
    val optionalValues =
      object : ListTimelinePeriodsCommand.OptionalArgs {
        // Records whether pageToken was assigned by the caller.
        private val pageTokenSet = BooleanArray(1)
        private var pageTokenValue: String = ""

        override var pageToken: String
          get() = pageTokenValue
          set(value) {
            pageTokenSet[0] = true
            pageTokenValue = value
          }

        fun pageTokenAsOptional(): OptionalValue<String> =
          if (pageTokenSet[0]) OptionalValue.present(pageToken) else OptionalValue.absent()
      }
    // As in the suspending variant, the lambda is applied before the request captures
    // pageTokenAsOptional.
    optionalValues.optionalArgs()
    return BatchableCommand(
      objectCommand =
        createObjectCommand(
          requestId = ListTimelinePeriodsCommand.requestId,
          request =
            ListTimelinePeriodsCommand.Request(
              startTimeMillis,
              endTimeMillis,
              optionalValues.pageTokenAsOptional(),
              modes,
            ),
          requestAdapter = ListTimelinePeriodsCommand.Request.Adapter,
          false,
        ),
      responseAdapter = ListTimelinePeriodsCommand.Response.Adapter,
    )
  }

  // Two instances are equal when their metadata and attributes match; the client is ignored, so
  // the same trait read through different clients compares equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CameraTimelineImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields as equals with the usual multiplier of 31, keeping hashCode
  // consistent with equality.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString() = attributes.toString()

  // Checks the command's tag against the delegated acceptedCommandList, so the answer depends on
  // the attribute snapshot held by this instance.
  override fun supports(command: CameraTimeline.Command): Boolean {
    return acceptedCommandList.contains(command.tag)
  }

  override fun supports(attribute: CameraTimeline.Attribute): Boolean {
    return attributeList.contains(attribute.tag)
  }
}
