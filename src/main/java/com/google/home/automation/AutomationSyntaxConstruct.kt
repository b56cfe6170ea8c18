package com.google.home.automation

/**
 * Enum specifying the different type of control flow syntax constructs that are found in an
 * [Automation].
 */
public enum class AutomationSyntaxConstruct {
  /** Specifies that the type of syntax construct is not specified or recognized. */
  UNSPECIFIED,

  /** Specifies that the type of syntax construct is a loop. */
  LOOP,

  /** Specifies that the type of syntax construct is a condition/branch. */
  CONDITION,
}
