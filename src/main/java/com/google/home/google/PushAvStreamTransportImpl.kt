/*
 * Implements the PushAvStreamTransport trait on top of a Matter trait client, forwarding every
 * attribute read to the supplied attributes object. Each of the three commands has two forms: a
 * suspending form that sends the request at once through sendCommand, and a batchable form that
 * builds the same request with createObjectCommand and wraps it in a BatchableCommand. For
 * commands with an optional connectionId, a small local recorder notes whether the caller's lambda
 * assigned it, so the request can tell an omitted argument from one set to null. The supports
 * checks read the attribute and accepted-command lists held in attributes.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.google.PushAvStreamTransportTrait.FindTransportCommand
import com.google.home.google.PushAvStreamTransportTrait.ModifyPushTransportCommand
import com.google.home.google.PushAvStreamTransportTrait.SetTransportStatusCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Attribute getters reach the attributes instance through Kotlin delegation, while command sending
 * goes through the MatterTraitImpl base built from metadata and client.
 */
internal class PushAvStreamTransportImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: PushAvStreamTransportTrait.Attributes,
) : PushAvStreamTransport, MatterTraitImpl(metadata, client), PushAvStreamTransportTrait.Attributes by attributes {

  override suspend fun setTransportStatus(transportStatus: PushAvStreamTransportTrait.TransportStatusEnum, optionalArgs: SetTransportStatusCommand.OptionalArgs.() -> Unit) {
      // Records which optional arguments the caller set.
      val optionalValues =
          object : SetTransportStatusCommand.OptionalArgs {
              // One flag per optional argument, with index 0 tracking connectionId; presence rests
              // on the flag, not on the value, because null is a legal assigned value.
              private val isSet = BooleanArray(1)

              override var connectionId: UShort? = null
                  set(value) {
                      // Setting the flag in the setter means even an assignment of null marks the
                      // argument as provided.
                      isSet[0] = true
                      field = value
                  }

              // For example, { connectionId = 5u } gives present(5), { connectionId = null } gives
              // present(null), and an empty lambda gives absent().
              fun connectionIdAsOptional() =
                  if (isSet[0]) OptionalValue.present(connectionId) else OptionalValue.absent()
          }
      // The caller's block must run before the Request is built; otherwise every optional argument
      // would read as absent.
      optionalValues.optionalArgs()
      // No response adapter is passed, so this call yields Unit.
      sendCommand(
          SetTransportStatusCommand.requestId,
          SetTransportStatusCommand.Request(optionalValues.connectionIdAsOptional(), transportStatus),
          SetTransportStatusCommand.Request.Adapter,
          false,
          )
      /**no Response defined returning Kotlin Unit() for void responses */
  }

  /**
   * Records the optional arguments the same way but sends nothing; the returned BatchableCommand
   * holds the built request until the batch is run.
   */
  override fun setTransportStatusBatchable(transportStatus: PushAvStreamTransportTrait.TransportStatusEnum, optionalArgs: SetTransportStatusCommand.OptionalArgs.() -> Unit):  BatchableCommand<Unit> {
    // Records which optional arguments the caller set.
    val optionalValues =
        object : SetTransportStatusCommand.OptionalArgs {
            private val isSet = BooleanArray(1)

            override var connectionId: UShort? = null
                set(value) {
                    isSet[0] = true
                    field = value
                }

            fun connectionIdAsOptional() =
                if (isSet[0]) OptionalValue.present(connectionId) else OptionalValue.absent()
        }
    optionalValues.optionalArgs()
      return BatchableCommand(createObjectCommand(
      SetTransportStatusCommand.requestId,
      SetTransportStatusCommand.Request(optionalValues.connectionIdAsOptional(), transportStatus),
      SetTransportStatusCommand.Request.Adapter,
      false,
    ))
  }

  override suspend fun findTransport(optionalArgs: FindTransportCommand.OptionalArgs.() -> Unit): FindTransportCommand.Response {
      // Records which optional arguments the caller set.
      val optionalValues =
          object : FindTransportCommand.OptionalArgs {
              private val isSet = BooleanArray(1)

              override var connectionId: UShort? = null
                  set(value) {
                      isSet[0] = true
                      field = value
                  }

              fun connectionIdAsOptional() =
                  if (isSet[0]) OptionalValue.present(connectionId) else OptionalValue.absent()
          }
      optionalValues.optionalArgs()
      // Unlike setTransportStatus, this call passes a response adapter, so the reply is decoded
      // into a FindTransportCommand.Response.
      val response =
          sendCommand(
              FindTransportCommand.requestId,
              FindTransportCommand.Request(optionalValues.connectionIdAsOptional()),
              FindTransportCommand.Request.Adapter,
              FindTransportCommand.Response.Adapter,
              false,
              )
      return response
  }

  override fun findTransportBatchable(optionalArgs: FindTransportCommand.OptionalArgs.() -> Unit):  BatchableCommand<FindTransportCommand.Response> {
    // Records which optional arguments the caller set.
    val optionalValues =
        object : FindTransportCommand.OptionalArgs {
            private val isSet = BooleanArray(1)

            override var connectionId: UShort? = null
                set(value) {
                    isSet[0] = true
                    field = value
                }

            fun connectionIdAsOptional() =
                if (isSet[0]) OptionalValue.present(connectionId) else OptionalValue.absent()
        }
    optionalValues.optionalArgs()
     // The response adapter goes to BatchableCommand rather than to createObjectCommand, which is
     // how the batched result gets its FindTransportCommand.Response type.
     return BatchableCommand(createObjectCommand(
      FindTransportCommand.requestId,
      FindTransportCommand.Request(optionalValues.connectionIdAsOptional()),
      FindTransportCommand.Request.Adapter,
      false,
    ),
    FindTransportCommand.Response.Adapter)
  }

  /**
   * Both arguments are required, so no presence recorder is needed and they go straight into the
   * request.
   */
  override suspend fun modifyPushTransport(connectionId: UShort, transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct, ) {
      sendCommand(
          ModifyPushTransportCommand.requestId,
          ModifyPushTransportCommand.Request(connectionId = connectionId, transportOptions = transportOptions, ),
          ModifyPushTransportCommand.Request.Adapter,
          false,
          )
      /**no Response defined returning Kotlin Unit() for void responses */
  }

  override fun modifyPushTransportBatchable(connectionId: UShort, transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct, ):  BatchableCommand<Unit> {
     return BatchableCommand(createObjectCommand(
      ModifyPushTransportCommand.requestId,
      ModifyPushTransportCommand.Request(connectionId = connectionId, transportOptions = transportOptions, ),
      ModifyPushTransportCommand.Request.Adapter,
      false,
    ))
  }

  /**
   * Returns true only when the attribute's tag appears in the attributeList held in attributes.
   */
  override fun supports(attribute: PushAvStreamTransport.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Returns true only when the command's tag is in acceptedCommandList.
   */
  override fun supports(command: PushAvStreamTransport.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances built on different clients are equal when their
   * metadata and attributes match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushAvStreamTransportImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares, keeping the hashes of equal objects equal.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String {
    // Only the attributes are printed; metadata is left out.
    return "${attributes.toString()}"
  }

}
