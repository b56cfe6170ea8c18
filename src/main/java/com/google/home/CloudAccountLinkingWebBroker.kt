package com.google.home

/**
 * A broker for the Instant Cloud Account Linking web-based fallback path.
 *
 * This object handles the construction of a `https://home.google.com/connections/link` URL with
 * the linking query parameters. It also provides parsing methods to extract the resulting
 * `sessionHandle` from the deep-linked callback (`ghp-sdk://link-complete`).
 */
object CloudAccountLinkingWebBroker {

  /** The production web endpoint. */
  const val DEFAULT_LINK_BASE_URL: String = "https://home.google.com/connections/link"

  /** The scheme component of the expected deep-link callback. */
  const val SDK_REDIRECT_SCHEME: String = "ghp-sdk"

  /** The host component of the expected deep-link callback. */
  const val SDK_REDIRECT_HOST: String = "link-complete"

  /** The result outcomes of parsing the deep link callback. */
  sealed class Result {
    /** Successful parse, containing the extracted session handle. */
    data class Success(val sessionHandle: String) : Result()

    /** Failure encountered during parse. */
    data class Failure(val reason: String? = null) : Result()
  }

  /** Percent-encodes the reserved characters of a query parameter value. */
  private fun encodeParam(value: String): String {
    // "%" must be replaced first; otherwise the "%" of escapes added later would be re-encoded,
    // turning "a b" into "a%2520b" instead of "a%20b".
    return value
      .replace("%", "%25")
      .replace(" ", "%20")
      .replace("+", "%2B")
      .replace("@", "%40")
      .replace(":", "%3A")
      .replace("/", "%2F")
      .replace("&", "%26")
      .replace("=", "%3D")
      .replace("#", "%23")
      .replace("?", "%3F")
  }

  /**
   * Builds the target linking URL.
   *
   * @param agentId The agent ID; omitted when empty.
   * @param structureId Optional structure ID to target.
   * @param email Optional user email.
   * @param baseUrl The linking URL base. Defaults to production.
   * @return The complete formatted URL string.
   */
  fun buildLinkUrl(
    agentId: String,
    structureId: String,
    email: String,
    baseUrl: String = DEFAULT_LINK_BASE_URL,
  ): String {
    val queryParams = mutableListOf<String>()

    if (agentId.isNotEmpty()) queryParams.add("agent_id=${encodeParam(agentId)}")
    if (structureId.isNotEmpty()) queryParams.add("structure_id=${encodeParam(structureId)}")
    if (email.isNotEmpty()) queryParams.add("email=${encodeParam(email)}")

    // With no parameters the base URL is returned unchanged, so it never ends in a bare "?".
    if (queryParams.isEmpty()) {
      return baseUrl
    }

    // A base that already has a query is extended with "&", e.g. "…/link?x=1" plus agent "a" gives
    // "…/link?x=1&agent_id=a".
    val separator = if (baseUrl.contains("?")) "&" else "?"
    return baseUrl + separator + queryParams.joinToString("&")
  }

  /**
   * Parses an incoming deep-link URI string to extract a Result of the attempt.
   *
   * Expected deep-link format: `ghp-sdk://link-complete?session_handle=<handle>&status=SUCCESS`
   *
   * @param deepLinkUri The URI string intercepted at the app layer.
   * @return A Result containing the parsed session handle or failure details.
   */
  fun parseDeepLinkResult(deepLinkUri: String): Result {
    val expectedPrefix = "$SDK_REDIRECT_SCHEME://$SDK_REDIRECT_HOST"
    if (!deepLinkUri.startsWith(expectedPrefix)) {
      return Result.Failure("Invalid deep-link URI format: $deepLinkUri")
    }

    // Everything after the first "?" is the query; it is empty when there is no "?" or nothing
    // follows it.
    val queryString = deepLinkUri.substringAfter("?", "")
    if (queryString.isEmpty()) {
      return Result.Failure("Missing query parameters in deep-link")
    }

    // Parse simple query parameter components
    val params =
      queryString
        .split("&")
        .mapNotNull {
          // limit = 2 keeps any "=" inside a value; pieces without "=" are dropped, and a repeated
          // key keeps its last value.
          val parts = it.split("=", limit = 2)
          if (parts.size == 2) parts[0] to parts[1] else null
        }
        .toMap()

    val status = params["status"]
    val sessionHandle = params["session_handle"]

    // Success needs both a non-empty handle and a status of SUCCESS in any case; a missing status
    // is null and fails.
    if (status.equals("SUCCESS", ignoreCase = true) && !sessionHandle.isNullOrEmpty()) {
      return Result.Success(sessionHandle)
    }

    // An explicit error parameter wins over the generic message, which shows "null" when status
    // was absent.
    return Result.Failure(params["error"] ?: "Web linking aborted or failed with status: $status")
  }
}
