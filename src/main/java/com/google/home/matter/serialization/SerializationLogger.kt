/*
 * Provides one shared logger, created on first use, for serialization code.
 */
package com.google.home.matter.serialization

import com.google.android.gms.internal.home.LeveledLoggerFactory

internal object SerializationLogger {
  /**
   * Built once, thread-safely by default, with the "UddmSerializer" tag.
   */
  val logger by lazy { LeveledLoggerFactory.zza("UddmSerializer") }
}
