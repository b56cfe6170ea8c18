/*
 * Declares the Cook command in two forms. cook is a suspend call that returns the response
 * directly, while cookBatchable wraps the same five arguments in a BatchableCommand.
 */
package com.google.home.google

import com.google.home.BatchableCommand

public interface CookCommands {
  suspend fun cook(
    start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit
  ): CookTrait.CookCommand.Response

  fun cookBatchable(
    start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit
  ): BatchableCommand<CookTrait.CookCommand.Response>
}
