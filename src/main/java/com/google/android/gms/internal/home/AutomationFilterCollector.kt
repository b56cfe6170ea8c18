package com.google.android.gms.internal.home

import com.google.home.automation.Automation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits to [downstream] the automation of each received set whose id equals
 * [automationId], or null when none matches.
 */
class AutomationFilterCollector(
    internal val downstream: FlowCollector<Any?>,
    owner: HomeAutomationClient,
    internal val automationId: String,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val all = value as Set<*>
        // The first match wins if ids repeat. An empty set or no match emits null, and every
        // element must be an AutomationImpl.
        val match = all.firstOrNull {
            trait -> val automation = trait as Automation
            (automation as AutomationImpl).getAutomationId() == automationId
        }
        downstream.emit(match)
    }
}
