package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Commands of the LightEffects trait.
 */
public interface LightEffectsCommands {


  /**
   * Sleep Effect Set.
   *
   * @param durationSeconds Duration in seconds of the sleep effect.
   */
  suspend fun sleepEffectSet(
    durationSeconds: UInt,
  )

  /**
   * Sleep Effect Set.
   *
   * @param durationSeconds Duration in seconds of the sleep effect.
   * @return A [BatchableCommand] of the SleepEffectSet command.
   */
  fun sleepEffectSetBatchable(
    durationSeconds: UInt,
  ): com.google.home.BatchableCommand<Unit>

  /**
   * Sleep Effect Set Default.
   *
   * Sets the sleep effect using the default duration.
   */
  suspend fun sleepEffectSetDefault()

  /**
   * Sleep Effect Set Default.
   *
   * Sets the sleep effect using the default duration.
   *
   * @return A [BatchableCommand] of the SleepEffectSetDefault command.
   */
  fun sleepEffectSetDefaultBatchable(): com.google.home.BatchableCommand<Unit>

  /**
   * Pulse Effect Set.
   *
   * @param durationSeconds Duration in seconds of the pulse effect.
   * @param color The [LightEffectsTrait.Color] of the pulse effect.
   */
  suspend fun pulseEffectSet(
    durationSeconds: UInt,
    color: LightEffectsTrait.Color,
  )

  /**
   * Pulse Effect Set.
   *
   * @param durationSeconds Duration in seconds of the pulse effect.
   * @param color The [LightEffectsTrait.Color] of the pulse effect.
   * @return A [BatchableCommand] of the PulseEffectSet command.
   */
  fun pulseEffectSetBatchable(
    durationSeconds: UInt,
    color: LightEffectsTrait.Color,
  ): com.google.home.BatchableCommand<Unit>

  /**
   * Wake Effect Set.
   *
   * @param durationSeconds Duration in seconds of the wake effect.
   */
  suspend fun wakeEffectSet(
    durationSeconds: UInt,
  )

  /**
   * Wake Effect Set.
   *
   * @param durationSeconds Duration in seconds of the wake effect.
   * @return A [BatchableCommand] of the WakeEffectSet command.
   */
  fun wakeEffectSetBatchable(
    durationSeconds: UInt,
  ): com.google.home.BatchableCommand<Unit>

  /**
   * Wake Effect Set Default.
   *
   * Sets the wake effect using the default duration.
   */
  suspend fun wakeEffectSetDefault()

  /**
   * Wake Effect Set Default.
   *
   * Sets the wake effect using the default duration.
   *
   * @return A [BatchableCommand] of the WakeEffectSetDefault command.
   */
  fun wakeEffectSetDefaultBatchable(): com.google.home.BatchableCommand<Unit>

  /**
   * Stop Effect.
   *
   * Stops the light effect.
   */
  suspend fun stopEffect()

  /**
   * Stop Effect.
   *
   * Stops the light effect.
   *
   * @return A [BatchableCommand] of the StopEffect command.
   */
  fun stopEffectBatchable(): com.google.home.BatchableCommand<Unit>
}
