/*
 * Returns a closure that stores each ByteArray under icacValue, replacing earlier values.
 */
package com.google.home.matter.standard

private fun AddNocIcacValueWriter(values: MutableMap<Any, Any?>): ((ByteArray) -> Unit) { return { value: ByteArray -> values[OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.icacValue] = value } }
