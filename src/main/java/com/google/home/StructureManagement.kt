package com.google.home

/** Interface to manage structure(s). */
public interface StructureManagement {
  /**
   * Creates a new structure with the specified [name].
   *
   * @param name The desired name for the new [Structure].
   * @return The newly created [Structure] object.
   */
  @Throws(HomeException::class)
  public suspend fun createStructure(name: String): Structure
}
