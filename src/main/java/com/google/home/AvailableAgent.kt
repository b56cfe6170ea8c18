package com.google.home

/** Represents an available agent that can be linked to the user. */
data class AvailableAgent(
  /** The ID of the agent. */
  val agentId: String,
  /** The name of the agent provider. */
  val providerName: String,
  /** The URL of the agent's icon. */
  val iconUrl: String,
  /** Whether the agent is already linked to the account. */
  val isAlreadyLinked: Boolean,
)
