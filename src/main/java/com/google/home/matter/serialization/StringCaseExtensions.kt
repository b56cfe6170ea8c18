package com.google.home.matter.serialization

/** Converts a CamelCase string to SNAKE_UPPER format. Example: "clusterObject" -> "CLUSTER_OBJECT" */
internal fun String.camelToSnakeUpper(): String =
  "([a-z])([A-Z]+)".toRegex()
    .replace(this, "$1_$2")
    .uppercase()

/**
 * Converts an UpperCamelCase string to SNAKE_UPPER format. Example: "ClusterObject" ->
 * "CLUSTER_OBJECT"
 */
internal fun String.upperCamelToSnakeUpper(): String =
  "([a-z])([A-Z])".toRegex()
    .replace(this, "$1_$2")
    .uppercase()
