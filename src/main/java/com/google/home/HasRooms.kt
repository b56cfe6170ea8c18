package com.google.home

/** An object that holds rooms. */
public interface HasRooms {
  /** Returns a [HomeObjectsFlow] of the rooms. */
  public fun rooms(): HomeObjectsFlow<Room>
}
