package com.google.home.automation

/**
 * A configurable automation entity that can be modified.
 *
 * This interface extends [Automation] and provides mutable versions of its properties, allowing for
 * the state of the automation to be altered. Unlike the read-only [Automation] interface, a class
 * implementing [MutableAutomation] allows you to change the automation's name, description, and
 * active state.
 *
 * For a read-only version of this interface, see [Automation].
 *
 * @see Automation
 */
interface MutableAutomation : Automation {
  /**
   * A var override must keep exactly the type of the property it overrides, so these types have to
   * match Automation's.
   */
  override var name: String
  override var description: String
  override var isActive: Boolean
  /**
   * Null can be assigned here, and this interface puts no range on the count.
   */
  override var maxExecutionCount: Int?
  override var automationGraph: SequentialFlow?
}
