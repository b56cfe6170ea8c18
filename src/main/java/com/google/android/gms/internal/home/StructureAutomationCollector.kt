/*
 * Forwards each set of automations to a downstream collector, keeping only the entries whose
 * structureId equals the owning repository's.
 */
package com.google.android.gms.internal.home

import com.google.home.automation.Automation
import kotlinx.coroutines.flow.FlowCollector

/** A FlowCollector that filters the incoming [Automation] flow by structureId. */
internal class StructureAutomationCollector(
  private val downstream: FlowCollector<Set<Automation>>,
  private val owner: AutomationRepository,
) : FlowCollector<Set<Automation>> {
  /**
   * Each element is cast to AutomationImpl, so any other type throws. An empty filtered set is
   * still emitted.
   */
  override suspend fun emit(value: Set<Automation>) {
    downstream.emit(
      value
        .filter { (it as AutomationImpl).structureId == owner.structureId }
        .toSet()
    )
  }
}
