package com.google.home

import com.google.home.annotation.HomeExperimentalApi

/** Represents a change in the states of Room objects. */
@HomeExperimentalApi
public interface RoomHistoryItem : HistoryItem {

  /** The original structure name of the room. */
  public val originalStructureName: String

  /** The structure id currently associated with the room. */
  public val structureId: Id?
}
