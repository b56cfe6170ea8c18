package com.google.home.google

import com.google.home.BatchableCommand

public interface LightEffectsCommandsDefaultImpl : LightEffectsCommands {

  override suspend fun sleepEffectSet(durationSeconds: UInt): Unit =
    TODO("Not Implemented")

  /**
   * Batchable variants throw as soon as they are called, so no BatchableCommand is returned to add
   * to a batch unless the implementer overrides them too.
   */
  override fun sleepEffectSetBatchable(durationSeconds: UInt):
      BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun sleepEffectSetDefault(): Unit =
    TODO("Not Implemented")

  override fun sleepEffectSetDefaultBatchable(): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun pulseEffectSet(
    durationSeconds: UInt,
    color: LightEffectsTrait.Color): Unit =
    TODO("Not Implemented")

  override fun pulseEffectSetBatchable(durationSeconds: UInt,
      color: LightEffectsTrait.Color): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun wakeEffectSet(durationSeconds: UInt): Unit =
    TODO("Not Implemented")

  override fun wakeEffectSetBatchable(durationSeconds: UInt):
      BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun wakeEffectSetDefault(): Unit =
    TODO("Not Implemented")

  override fun wakeEffectSetDefaultBatchable(): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun stopEffect(): Unit =
    TODO("Not Implemented")

  override fun stopEffectBatchable(): BatchableCommand<Unit> =
    TODO("Not Implemented")
}
