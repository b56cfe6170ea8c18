/*
 * Gives default bodies for the suspend and batchable forms of the identify and trigger-effect
 * commands, so a type implementing the command interface can inherit any command it does not write
 * itself; each batchable form returns a BatchableCommand of Unit.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface IdentifyCommandsDefaultImpl : IdentifyCommands {
  override suspend fun identify(identifyTime: UShort) {
    TODO("Not Implemented")
  }

  override fun identifyBatchable(identifyTime: UShort): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun triggerEffect(
    effectIdentifier: IdentifyTrait.EffectIdentifierEnum,
    effectVariant: IdentifyTrait.EffectVariantEnum,
  ) {
    TODO("Not Implemented")
  }

  override fun triggerEffectBatchable(
    effectIdentifier: IdentifyTrait.EffectIdentifierEnum,
    effectVariant: IdentifyTrait.EffectVariantEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
