package com.google.home.automation

/** Marks the builders of the automation DSL, so a block only sees its own builder's members. */
@DslMarker
public annotation class AutomationDsl
