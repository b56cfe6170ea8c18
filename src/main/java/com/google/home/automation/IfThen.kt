package com.google.home.automation

/**
 * An if-then rule: if [condition] is true, run [then].
 */
public data class IfThen(val condition: Expression, val then: Node)
