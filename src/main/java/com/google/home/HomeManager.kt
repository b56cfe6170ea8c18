package com.google.home

import com.google.home.annotation.HomeExperimentalApi

import kotlinx.coroutines.flow.SharedFlow

/**
 * Provides access to the devices, structures and rooms of a home and to the management of its
 * structures.
 */
public interface HomeManager :
  HasHomeDevices,
  HasStructures,
  HasRooms,
  StructureManagement,
  HasMatterCertificates,
  HasDefaultSpaces,
  HasProviderMetadata {

  /** Shared flow of [DataEvents] of this home. */
  public fun getEvents(): SharedFlow<DataEvents>

  /**
   * The result is star-projected because one factory may cover one or more entity types, so no
   * single element type is fixed here. Callers should check each object's type before using
   * type-specific members.
   */
  @HomeExperimentalApi
  /**
   * Returns a [HomeObjectsFlow] for observing objects that match the query provided by the
   * [EntityTypeFactory].
   *
   * @param objectTypeFactory factory for one or more entity types.
   * @return a [HomeObjectsFlow] for entity types defined by the factory.
   */
  public fun observeObjects(objectTypeFactory: EntityTypeFactory<*>): HomeObjectsFlow<*>

  /**
   * Refreshes the home object by fetching the latest data from the source.
   *
   * @return The refreshed [HomeManager], or null if the refresh operation failed.
   */
  public suspend fun refreshHome(): HomeManager?

  /**
   * Deletes the specified structure from the home.
   *
   * @param structureId The ID of the structure to delete.
   * @return The [HomeManager] after the structure has been removed, or null.
   * @throws HomeException if the structure could not be deleted.
   */
  @Throws(HomeException::class)
  public suspend fun deleteStructure(structureId: Id): HomeManager?

  /**
   * Removes the caller's access from the specified structure.
   *
   * @param structureId The ID of the structure to leave.
   * @return The [HomeManager] after the structure has been removed, or null.
   * @throws HomeException if the structure could not be left.
   */
  @Throws(HomeException::class)
  public suspend fun leaveStructure(structureId: Id): HomeManager?
}
