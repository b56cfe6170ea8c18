package com.google.home.automation

/** An action behavior for a command that is not recognized. */
public class UnknownCommand(
  /** The command ID. */
  val commandId: String
) : ActionBehavior {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UnknownCommand) return false

    // Equality depends on commandId alone, and hashCode matches that.
    if (commandId != other.commandId) return false

    return true
  }

  override fun hashCode(): Int {
    return commandId.hashCode()
  }

  override fun toString(): String {
    return "UnknownCommand(commandId=$commandId)"
  }
}
