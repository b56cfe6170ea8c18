/*
 * A function that returns the one SequentialFlow it was built with, whatever String it receives.
 */
package com.google.android.gms.internal.home

import com.google.home.automation.SequentialFlow

private class ConstantFlowFunction(private val flow: SequentialFlow) :
  (String) -> SequentialFlow {
  override fun invoke(it: String): SequentialFlow {
    return flow
  }
}
