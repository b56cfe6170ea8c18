package com.google.home.automation

/** Specifies the condition for a parallel command to continue with its operation. */
public enum class JoinSemanticType {

  /** Continue operation once all child commands have completed (success or failure). */
  JsWhenAllFinished,

  /** No join semantic specified. */
  JsUnspecified,
}
