/*
 * Sends trait commands and attribute writes for one object through a mesh interaction client read
 * from a StateFlow, where a null value means the API is not connected. Commands are Base64-encoded
 * into a typed payload, sent through updateDevices, timed and logged, then the first response is
 * checked against the object id and parsed. Writes wrap the encoded value under the cluster's type
 * URL and go through fetchInfo.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Id
import com.google.home.google.Parser
import com.google.home.google.PlatformTraitClient
import com.google.home.google.PlatformTraitPayload
import com.google.nest.platform.mesh.interaction.InteractionResponse
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlin.time.ExperimentalTime
import kotlin.time.measureTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ObjectInteractionClient
private constructor(
    private val objectId: Id,
    private val cluster: String,
    private val interactionClientProvider: StateFlow<MeshInteractionClient?>,
) : PlatformTraitClient {

    // Wraps the given client in a StateFlow that is never updated, so the provider's value is
    // never null.
    constructor(
        objectId: Id,
        cluster: String,
        interactionClient: MeshInteractionClient,
    ) : this(objectId, cluster, MutableStateFlow(interactionClient).asStateFlow())

    override fun <REQUEST : Any> createObjectCommand(
        commandId: String,
        requestPayload: PlatformTraitPayload<REQUEST>,
    ): ObjectCommand {
        val encodedPayload = Base64Codec.encode(requestPayload.encode())
        // The command id becomes the type URL suffix, e.g. foo.Bar gives
        // type.googleapis.com/foo.Bar.
        val typeUrl = "type.googleapis.com/${commandId}"
        val payload: AnyPayload = AnyPayload(commandId, typeUrl, encodedPayload, null, null)
        return ObjectCommand(objectId.id, payload, false)
    }

    @OptIn(ExperimentalTime::class)
    override suspend fun <REQUEST : Any, RESPONSE : Any> sendCommand(
        commandId: String,
        payload: PlatformTraitPayload<REQUEST>,
        parser: Parser<RESPONSE>,
    ): RESPONSE {
        PlatformTraitsLogging.logger.logger.log(
            "Sending command %s on %s",
            commandId,
            objectId,
        )
        // Assigned inside measureTime so the logged latency covers building the command and the
        // updateDevices call.
        var response: List<InteractionResponse>
        val latency =
            measureTime {
                response =
                    interactionClientProvider.value?.updateDevices(
                        listOf(createObjectCommand(commandId, payload))
                    ) as List<InteractionResponse>?
                        ?: throw HomeException.apiNotConnected(
                            "Unable to send command for ${objectId}"
                        )
            }

        PlatformTraitsLogging.logger.logger.log(
            "Command %s on objectId=%s took %sms",
            commandId,
            objectId,
            latency.inWholeMilliseconds,
        )
        val firstResponse = response.firstOrNull()

        // A response for another object is rejected rather than parsed, while an empty list passes
        // as a command without a result.
        if (firstResponse != null && firstResponse.objectId() != objectId) {
            throw HomeException.invalidArgument(
                "Command result for object $objectId has ${firstResponse.objectId()}"
            )
        }

        // A command without a result is parsed from an empty payload.
        val responsePayload = firstResponse?.payload() ?: EMPTY_PAYLOAD

        // The parser receives the Base64-decoded bytes of the chosen payload's value.
        return parser.parseFrom(Base64Codec.decode(responsePayload.value()))
    }

    override suspend fun <T : Any> write(parser: Parser<T>, value: T, allowTx: Boolean) {
        val client =
            interactionClientProvider.value
                ?: throw HomeException.apiNotConnected("Unable to write for $objectId")

        // Unlike commands, writes use the cluster name as both the payload name and the type URL
        // suffix.
        val encodedValue = Base64Codec.encode(parser.encode(value))
        val typeUrl = "type.googleapis.com/${cluster}"
        val cmd =
            ObjectData(
                objectId,
                listOf(AnyPayload(cluster, typeUrl, encodedValue, null, null)),
                allowTx,
            )

        // Only a null result counts as failure, and a returned response's contents are not
        // inspected.
        val response = client.fetchInfo(listOf(cmd))
        response
            ?: throw HomeException.apiNotConnected("Unable to write for $objectId")
    }

    companion object {
        /**
         * Shared fallback for commands whose first response is missing or carries no payload.
         */
        private val EMPTY_PAYLOAD: AnyPayload = AnyPayload("", "", "", null, null)
    }
}
