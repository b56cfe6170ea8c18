package com.google.home

import com.google.home.automation.HasCandidates

/**
 * The Room is used to group together devices into collections representing finite physical spaces.
 */
public interface Room : HasId, HasHomeDevices, HasCandidates, HasCustomAppData {

  /**
   * The name of the room.
   *
   * This is a client-facing human-readable name.
   */
  public val name: String

  /** The structure ID of the room. */
  public val structureId: Id

  /**
   * Sets the name of the room.
   *
   * @param name The name of the room.
   * @return The updated room object.
   */
  public suspend fun setName(name: String): Room

  /** The structure Object of the room. */
  @Throws(HomeException::class)
  public suspend fun structure(): Structure
}
