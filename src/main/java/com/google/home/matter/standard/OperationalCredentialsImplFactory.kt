/*
 * Keeps a constructor reference to OperationalCredentialsImpl for creating trait instances.
 */
package com.google.home.matter.standard

private val OperationalCredentialsImplFactory = ::OperationalCredentialsImpl
