/*
 * Keeps a constructor reference to OccupancySensingImpl for creating trait instances.
 */
package com.google.home.matter.standard

private val OccupancySensingImplFactory = ::OccupancySensingImpl
