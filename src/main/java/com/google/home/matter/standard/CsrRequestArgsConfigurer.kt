/*
 * Holds a configurer for CsrRequestCommand optional arguments that sets nothing.
 */
package com.google.home.matter.standard

private val CsrRequestArgsConfigurer: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs.() -> Unit = {}
