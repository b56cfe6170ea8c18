package com.google.home

import com.google.android.gms.internal.home.HomeSdkLoggerHolder
import com.google.android.gms.internal.home.StructureImpl
import com.google.home.google.CloudAccountLinking
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

/**
 * Initiates account linking via browser.
 *
 * Fetches the user's email and constructs a deep link that includes the agent ID, the structure
 * ID and the email.
 *
 * This function should be called as an extension on the target [Structure] instance.
 *
 * Example:
 * ```
 * // Assuming 'structure' is an instance of Structure
 * val linkUrl = structure.initiateCloudAccountLink(agent)
 * ```
 *
 * @param agent The partner agent for which the link is being initiated.
 * @param baseUrl The root URL of the web application that handles the consent flow.
 * @return The final deep link URL string.
 */
public suspend fun Structure.initiateCloudAccountLink(
  agent: AvailableAgent,
  baseUrl: String = "https://home.google.com/connections/link",
): String {
  var email = ""
  try {
    // A null result, or any non-cancellation failure, leaves the email empty; the link is still
    // built without it.
    email = fetchUserMetadata()?.email.orEmpty()
  } catch (e: Exception) {
    // Cancellation must propagate, so it is rethrown before the catch-all logs and swallows every
    // other failure.
    if (e is CancellationException) throw e
    HomeSdkLoggerHolder.zza()
      .zze()
      .zza("Failed to fetch user metadata for structure %s: %s", id, e.message)
  }

  return CloudAccountLinkingWebBroker.buildLinkUrl(agent.agentId, id.id, email, baseUrl)
}

/**
 * Initiates account linking via SDK.
 *
 * This function links a cloud account with the given OAuth code for the current structure.
 *
 * This function should be called as an extension on the target [Structure] instance.
 *
 * Example:
 * ```
 *   // Assuming 'structure' is an instance of Structure
 *   structure.initiateCloudLink("your_oauth_code_here")
 * ```
 *
 * @param oauthCode The OAuth code obtained from the external agent consent flow.
 * @throws HomeException if the CloudAccountLinking object is not available within the timeout or
 *   the command fails, with `failedPrecondition` if a link already exists.
 */
public suspend fun Structure.initiateCloudLink(oauthCode: String) {
  // The cast throws ClassCastException for any Structure that is not a StructureImpl.
  val structureImpl = this as StructureImpl
  val cloudLinking =
    withTimeoutOrNull(5.seconds) {
        // Offline emissions are skipped. If none is online within 5 seconds, the timeout yields
        // null and surfaces as unavailable instead of hanging.
        structureImpl.homeManager.zzt().zza().first { it.isOnline() }
      }
      ?: throw HomeException.unavailable(
        "CloudAccountLinking object not available within timeout."
      )

  try {
    cloudLinking.linkCloudAccount(oauthCode, id)
  } catch (e: HomeException) {
    HomeSdkLoggerHolder.zza().zzf().zza("Command failed: %s", e.message)
    // Error code 6: the link already exists.
    if (e.error.code == 6) {
      throw HomeException.failedPrecondition(
        "Link already exists: ${e.message}",
        e,
        arrayOf(HomeError(19, e.error.message)),
      )
    }
    // Every other HomeException reaches the caller unchanged, after being logged.
    throw e
  }
}

public fun CloudAccountLinking.isOnline(): Boolean {
  // A missing connectivity record counts as not online, so such an object never satisfies the
  // wait.
  return metadata.sourceConnectivity?.connectivityState == ConnectivityState.ONLINE
}

/**
 * Lists the available partner agents via SDK.
 *
 * This function should be called as an extension on the target [Structure] instance.
 *
 * Example:
 * ```
 *   // Assuming 'structure' is an instance of Structure
 *   val response = structure.listAvailableAgents(pageToken = null, pageSize = 10)
 * ```
 *
 * @param pageToken The continuation token for pagination.
 * @param pageSize The maximum number of agents to return in a single page.
 * @return An [AvailableAgentsResponse] with the available agents.
 * @throws HomeException if the internal service times out.
 */
public suspend fun Structure.listAvailableAgents(
  pageToken: String? = null,
  pageSize: Int? = null,
): AvailableAgentsResponse {
  val structureImpl = this as StructureImpl
  val cloudLinking =
    withTimeoutOrNull(5.seconds) {
        structureImpl.homeManager.zzt().zza().first { it.isOnline() }
      }
      ?: throw HomeException.unavailable(
        "CloudAccountLinking object not available within timeout."
      )

  return cloudLinking.listAvailableAgents(pageToken, pageSize).toAvailableAgentsResponse()
}

/**
 * Sets a structure as the cloud account linking target via SDK.
 *
 * This function should be called as an extension on the target [Structure] instance.
 *
 * Example:
 * ```
 *   // Assuming 'structure' is an instance of Structure
 *   structure.setAsCloudLinkDefault()
 * ```
 *
 * @throws HomeException if the command fails or times out.
 */
public suspend fun Structure.setAsCloudLinkDefault() {
  val structureImpl = this as StructureImpl
  val cloudLinking =
    withTimeoutOrNull(5.seconds) {
      // As in the other commands, only an online object is used, with the same 5-second limit.
      structureImpl.homeManager.zzt().zza().first { it.isOnline() }
    } ?: throw HomeException.unavailable("Error while trying to reach the CloudAccountLinking service.")

  cloudLinking.setTargetStructure("", id)
}
