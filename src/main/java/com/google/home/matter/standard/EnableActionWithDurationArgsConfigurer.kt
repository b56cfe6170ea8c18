/*
 * Holds a configurer for EnableActionWithDurationCommand optional arguments that sets nothing.
 */
package com.google.home.matter.standard

private val EnableActionWithDurationArgsConfigurer: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs.() -> Unit = {}
