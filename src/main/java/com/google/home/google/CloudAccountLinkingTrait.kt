package com.google.home.google

import com.google.home.Descriptor
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The platform trait through which a structure is linked to partner agents' cloud accounts. No
 * public specification gives its id, command ids or field tags: the id follows
 * [AssistantFulfillmentTrait.ID]'s form, each command id is [ID], "." and the command's name, and
 * fields are numbered from 1 in the order the callers read or pass them.
 */
@OptIn(HomeExperimentalGenericApi::class)
class CloudAccountLinkingTrait internal constructor() {
  /** The trait has no attribute data. */
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
    private val struct: () -> Descriptor = { NoOpDescriptor },
  ) : MessageField {
    obfuscatedAgentId(1u, Type.String),
    localizedProviderName(2u, Type.String),
    iconUrl(3u, Type.String),
    isAlreadyLinked(4u, Type.Boolean),
    pageToken(1u, Type.String),
    pageSize(2u, Type.Int),
    availableAgentsList(1u, Type.Struct, true, { AgentMetadata }),
    nextPageToken(2u, Type.String),
    oauthCode(1u, Type.String),
    agentId(1u, Type.String),
    structureId(2u, Type.String);

    override val descriptor: Descriptor
      get() = struct()
  }

  /** A partner agent the structure can be linked to. */
  class AgentMetadata(
    val obfuscatedAgentId: String? = null,
    val localizedProviderName: String? = null,
    val iconUrl: String? = null,
    val isAlreadyLinked: Boolean? = null,
  ) :
    FieldsStruct(
      mapOf(
        Fields.obfuscatedAgentId to obfuscatedAgentId,
        Fields.localizedProviderName to localizedProviderName,
        Fields.iconUrl to iconUrl,
        Fields.isAlreadyLinked to isAlreadyLinked,
      )
    ) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter : FieldsStructAdapter(
      listOf(Fields.obfuscatedAgentId, Fields.localizedProviderName, Fields.iconUrl, Fields.isAlreadyLinked),
      {
        AgentMetadata(
          it[Fields.obfuscatedAgentId] as String?,
          it[Fields.localizedProviderName] as String?,
          it[Fields.iconUrl] as String?,
          it[Fields.isAlreadyLinked] as Boolean?,
        )
      },
    )
  }

  /** Lists a page of the agents the structure can be linked to. */
  @HomeExperimentalGenericApi
  object ListAvailableAgentsCommand :
    FieldsCommand(
      ID,
      "ListAvailableAgentsCommand",
      listOf(Fields.pageToken, Fields.pageSize),
      listOf(Fields.availableAgentsList, Fields.nextPageToken),
    ) {
    class RequestPayload(pageToken: String? = null, pageSize: Int? = null) :
      FieldsPayload(listOf(Fields.pageToken, Fields.pageSize), Fields.pageToken to pageToken, Fields.pageSize to pageSize)

    class ListAvailableAgentsResponse(val availableAgentsList: List<AgentMetadata>, val nextPageToken: String?)

    @Suppress("UNCHECKED_CAST")
    class ResponseParser :
      FieldsResponseParser<ListAvailableAgentsResponse>(
        listOf(Fields.availableAgentsList, Fields.nextPageToken),
        {
          ListAvailableAgentsResponse(
            it[Fields.availableAgentsList] as List<AgentMetadata>,
            it[Fields.nextPageToken] as String?,
          )
        },
      )
  }

  /** Links a structure with the cloud account that an OAuth code grants. */
  @HomeExperimentalGenericApi
  object LinkCloudAccountCommand :
    FieldsCommand(ID, "LinkCloudAccountCommand", listOf(Fields.oauthCode, Fields.structureId), listOf()) {
    class RequestPayload(oauthCode: String, structureId: String) :
      FieldsPayload(listOf(Fields.oauthCode, Fields.structureId), Fields.oauthCode to oauthCode, Fields.structureId to structureId)
  }

  /** Makes a structure the one an agent's links (all agents' when the agent id is empty) go to. */
  @HomeExperimentalGenericApi
  object SetTargetStructureCommand :
    FieldsCommand(ID, "SetTargetStructureCommand", listOf(Fields.agentId, Fields.structureId), listOf()) {
    class RequestPayload(agentId: String, structureId: String) :
      FieldsPayload(listOf(Fields.agentId, Fields.structureId), Fields.agentId to agentId, Fields.structureId to structureId)
  }

  companion object {
    const val ID = "home.platform.traits.CloudAccountLinkingTrait"
    /** Asks the cloud to sync the linked accounts' devices; it has no request fields. */
    const val TRIGGER_SYNC_DEVICES = "$ID.TriggerSyncDevicesCommand"
  }
}
