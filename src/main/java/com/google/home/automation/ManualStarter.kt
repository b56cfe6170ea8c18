package com.google.home.automation

/** Starts the automation when it is run by hand, e.g. through [Automation.execute]. */
public class ManualStarter : Node {
  public constructor() : super()

  public constructor(nodeId: String) : super(nodeId)

  override fun toString(): String = "ManualStarter(nodeId=$nodeId)"
}
