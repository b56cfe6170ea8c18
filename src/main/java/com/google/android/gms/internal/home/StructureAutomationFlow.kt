package com.google.android.gms.internal.home

import com.google.home.automation.Automation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The automations of [owner]'s structure, out of all the home's automations. */
internal class StructureAutomationFlow(
  private val upstream: Flow<Set<Automation>>,
  private val owner: AutomationRepository,
) : Flow<Set<Automation>> {
  override suspend fun collect(collector: FlowCollector<Set<Automation>>) =
    upstream.collect(StructureAutomationCollector(collector, owner))
}
