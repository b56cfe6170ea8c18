/*
 * Reads the one global provider metadata object through the current interaction client and
 * converts its agents and reliability entries into the public ProviderMetadata model. Missing
 * strings become empty, unknown enum values become UNSPECIFIED, and every failure reaches the
 * caller as a HomeException.
 */
package com.google.android.gms.internal.home

import com.google.home.AgentMetadata
import com.google.home.DeviceTypeReliability
import com.google.home.HasProviderMetadata
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.ProviderMetadata
import com.google.home.ReliabilityFailureReason
import com.google.home.ReliabilityScore
import com.google.home.Trait
import com.google.home.google.ProviderMetadataTrait
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException

internal class ProviderMetadataSource(
  private val interactionClientProvider: StateFlow<InteractionClient?>
) : HasProviderMetadata {

  override suspend fun getProviderMetadata(): ProviderMetadata =
    try {
      // The client is read once, so a null client fails at once with unavailable instead of
      // waiting for one.
      val interactionClient =
        checkNotNull(interactionClientProvider.value) {
          throw HomeException.unavailable("Interaction client is not available")
        }

      val providers = Id("providers@global")
      val obj =
        fetchSingleObject(
          interactionClient,
          providers.id,
          listOf(com.google.home.google.ProviderMetadata),
        )
      val traitData =
        ObjectTraitData(
          obj,
          interactionClientProvider,
          setOf(com.google.home.google.ProviderMetadata),
        )

      // A missing trait is reported as internal; the catch below passes it on unchanged.
      val data =
        (traitData.trait(com.google.home.google.ProviderMetadata)
            ?: throw HomeException.internal("Provider metadata trait not found"))
          .getProviderMetadataRequest()

      ProviderMetadata(data.map { it.toApiAgentMetadata() })
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // HomeExceptions keep their kind; any other exception is wrapped as internal with the
      // original as its cause.
      throw e as? HomeException ?: HomeException.internal("Internal failure in obtaining provider metadata", e)
    }
}

/**
 * Null agent id, name or icon URL become empty strings.
 */
private fun ProviderMetadataTrait.AgentMetadata.toApiAgentMetadata() =
  AgentMetadata(
    agentId.orEmpty(),
    agentName.orEmpty(),
    iconUrl.orEmpty(),
    deviceTypeReliabilitiesList.map { it.toApiDeviceTypeReliability() },
  )

private fun ProviderMetadataTrait.DeviceTypeReliability.toApiDeviceTypeReliability() =
  DeviceTypeReliability(
    deviceType.orEmpty(),
    reliabilityScore.toApiReliabilityScore(),
    primaryFailureReason.toApiReliabilityFailureReason(),
  )

/**
 * Null, and any value besides RELIABLE and UNRELIABLE, maps to UNSPECIFIED.
 */
private fun ProviderMetadataTrait.ReliabilityScore?.toApiReliabilityScore(): ReliabilityScore =
  when (this) {
    ProviderMetadataTrait.ReliabilityScore.RELIABLE -> ReliabilityScore.RELIABLE
    ProviderMetadataTrait.ReliabilityScore.UNRELIABLE -> ReliabilityScore.UNRELIABLE
    else -> ReliabilityScore.UNSPECIFIED
  }

/**
 * Only the four listed reasons carry over; null or any other reason becomes UNSPECIFIED.
 */
private fun ProviderMetadataTrait.ReliabilityFailureReason?.toApiReliabilityFailureReason(): ReliabilityFailureReason =
  when (this) {
    ProviderMetadataTrait.ReliabilityFailureReason.QUERY_UNRELIABLE ->
      ReliabilityFailureReason.QUERY_UNRELIABLE
    ProviderMetadataTrait.ReliabilityFailureReason.EXECUTION_UNRELIABLE ->
      ReliabilityFailureReason.EXECUTION_UNRELIABLE
    ProviderMetadataTrait.ReliabilityFailureReason.LATENCY_UNRELIABLE ->
      ReliabilityFailureReason.LATENCY_UNRELIABLE
    ProviderMetadataTrait.ReliabilityFailureReason.STATE_ACCURACY_UNRELIABLE ->
      ReliabilityFailureReason.STATE_ACCURACY_UNRELIABLE
    else -> ReliabilityFailureReason.UNSPECIFIED
  }
