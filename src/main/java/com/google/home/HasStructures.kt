package com.google.home

/** An object that holds structures. */
public interface HasStructures {
  /** Returns a [HomeObjectsFlow] of the structures. */
  public fun structures(): HomeObjectsFlow<Structure>
}
