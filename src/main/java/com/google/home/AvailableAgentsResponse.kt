package com.google.home

/** The response for listing available agents. */
data class AvailableAgentsResponse(
  val agents: List<AvailableAgent>,
  /** The next page token, if any. */
  val nextPageToken: String? = null,
)
