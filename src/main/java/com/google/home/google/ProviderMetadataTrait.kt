/*
 * Converts the provider metadata message to and from Kotlin value classes: parseFrom reads each
 * agent and its device-type reliabilities, turning empty strings into null and enum numbers into
 * entries, and encode builds the message back, leaving null fields unset and writing enums as
 * ordinals. ProviderMetadata's factory uses Attributes as its parser and ID as its trait id.
 */
package com.google.home.google

import com.google.android.gms.internal.home.ProviderMetadataTraitMessage
import com.google.android.gms.internal.home.zzbsi

/** The platform's metadata of the home's providers (agents): who they are and how reliable their device types are. */
class ProviderMetadataTrait internal constructor() {
  /** An agent: its id, name and icon, and the reliability of each of its device types. */
  class AgentMetadata(
    val agentId: String?,
    val agentName: String?,
    val iconUrl: String?,
    val deviceTypeReliabilitiesList: List<DeviceTypeReliability>,
  )

  class DeviceTypeReliability(
    val deviceType: String?,
    val reliabilityScore: ReliabilityScore?,
    val primaryFailureReason: ReliabilityFailureReason?,
  )

  /**
   * Declaration order is the wire value: parseFrom indexes entries by the message's number and
   * encode writes ordinal, so RELIABLE is 1 both ways and reordering would change both.
   */
  enum class ReliabilityScore {
    UNSPECIFIED,
    RELIABLE,
    UNRELIABLE,
  }

  /**
   * The same ordinal rule holds: LATENCY_UNRELIABLE is read from and written as 3.
   */
  enum class ReliabilityFailureReason {
    UNSPECIFIED,
    QUERY_UNRELIABLE,
    EXECUTION_UNRELIABLE,
    LATENCY_UNRELIABLE,
    STATE_ACCURACY_UNRELIABLE,
  }

  /** The trait's attributes: the metadata of each agent. */
  object Attributes : Parser<List<AgentMetadata>> {
    @Throws(zzbsi::class)
    override fun parseFrom(byteArray: ByteArray): List<AgentMetadata> =
      ProviderMetadataTraitMessage.parseFrom(byteArray).agentMetadataList.map { agent ->
        AgentMetadata(
          agent.agentId.ifEmpty { null },
          agent.agentName.ifEmpty { null },
          agent.iconUrl.ifEmpty { null },
          agent.deviceTypeReliabilitiesList.map {
            // A number outside the entries, such as 7 for reliabilityScore, becomes null instead
            // of throwing.
            DeviceTypeReliability(
              it.deviceType.ifEmpty { null },
              ReliabilityScore.entries.getOrNull(it.reliabilityScore),
              ReliabilityFailureReason.entries.getOrNull(it.primaryFailureReason),
            )
          },
        )
      }

    /**
     * Null fields are left unset, so after a round trip a null agentId and an empty one both read
     * back as null.
     */
    override fun encode(payload: List<AgentMetadata>): ByteArray =
      ProviderMetadataTraitMessage.newBuilder()
        .apply {
          for (agent in payload) {
            val message = ProviderMetadataTraitMessage.AgentMetadata.newBuilder()
            agent.agentId?.let { message.setAgentId(it) }
            agent.agentName?.let { message.setAgentName(it) }
            agent.iconUrl?.let { message.setIconUrl(it) }
            for (reliability in agent.deviceTypeReliabilitiesList) {
              val entry = ProviderMetadataTraitMessage.DeviceTypeReliability.newBuilder()
              reliability.deviceType?.let { entry.setDeviceType(it) }
              reliability.reliabilityScore?.let { entry.setReliabilityScore(it.ordinal) }
              reliability.primaryFailureReason?.let { entry.setPrimaryFailureReason(it.ordinal) }
              // Entries are added in list order, so the order of reliabilities, like that of
              // agents, survives a round trip.
              message.addDeviceTypeReliabilities(entry.zzJ())
            }
            addAgentMetadata(message.zzJ())
          }
        }
        .zzJ()
        .zzac()
  }

  companion object {
    const val ID = "home.platform.traits.provider.ProviderMetadataTrait"
  }
}
