package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Each command comes in two forms. The suspending one sends the command. The Batchable one returns
 * a BatchableCommand instead of sending.
 */
interface IdentifyCommands {
    /**
     * Sends the Identify command with the given identify time.
     */
    suspend fun identify(identifyTime: UShort): Unit
    /**
     * A batchable version of [identify]
     */
    fun identifyBatchable(identifyTime: UShort): BatchableCommand<Unit>
    /**
     * Sends the TriggerEffect command with the given effect identifier and variant.
     */
    suspend fun triggerEffect(effectIdentifier: IdentifyTrait.EffectIdentifierEnum, effectVariant: IdentifyTrait.EffectVariantEnum): Unit
    /**
     * A batchable version of [triggerEffect]
     */
    fun triggerEffectBatchable(effectIdentifier: IdentifyTrait.EffectIdentifierEnum, effectVariant: IdentifyTrait.EffectVariantEnum): BatchableCommand<Unit>
}
