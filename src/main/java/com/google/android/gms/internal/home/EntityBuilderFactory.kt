/*
 * Each create call wraps the given proto builder in a fresh EntityBuilder.
 */
package com.google.android.gms.internal.home

import kotlin.PublishedApi

object EntityBuilderFactory {
  @JvmStatic
  @PublishedApi
  internal fun create(builder: EntityProtoBuilder): EntityBuilder = EntityBuilder(builder)
}
