package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Implementing this instead of AssistantCommands gives both members a body, so neither must be
 * overridden.
 */
interface AssistantCommandsDefaultImpl: AssistantCommands{
    override suspend fun activateAssistantDiscoverability(): AssistantTrait.ActivateAssistantDiscoverabilityCommand.Response {TODO("Not Implemented")}

    override fun activateAssistantDiscoverabilityBatchable(): BatchableCommand<AssistantTrait.ActivateAssistantDiscoverabilityCommand.Response>{
    TODO("Not Implemented")
}
}
