/*
 * Reports an empty part set, and both lookup methods throw an unimplemented HomeException for any
 * type and tags.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/** [HasParts] without any parts; part lookups are not implemented. */
@HomeExperimentalGenericApi
internal class GenericPartsProvider : HasParts {
  override val parts: Set<DeviceType> = emptySet()

  override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): T =
    throw HomeException.unimplemented("Not yet implemented")

  override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): T? =
    throw HomeException.unimplemented("Not yet implemented")
}
