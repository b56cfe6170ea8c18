package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Both cook and cookBatchable throw NotImplementedError unless an implementer overrides them.
 */
public interface CookCommandsDefaultImpl : CookCommands {
  override suspend fun cook(
    start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit
  ): CookTrait.CookCommand.Response = TODO("Not Implemented")

  override fun cookBatchable(
    start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit
  ): BatchableCommand<CookTrait.CookCommand.Response> = TODO("Not Implemented")

}
