/*
 * Exposes an object's name along with a suspending call that changes it.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalApi

@HomeExperimentalApi
public interface HasName {
  public val name: String
  @HomeExperimentalApi public suspend fun setName(newName: String)
}
