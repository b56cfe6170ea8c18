package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

import kotlinx.coroutines.flow.Flow

/**
 * Group of functions for interacting with [GenericDeviceType]s present on an object.
 */
@HomeExperimentalGenericApi
public interface HasGenericTypes {

  /** Returns a [Flow] that emits all the [GenericDeviceType]s. */
  public fun genericTypes(): Flow<Set<GenericDeviceType>>
}
