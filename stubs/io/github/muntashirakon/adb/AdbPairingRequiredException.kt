// Stands in for libadb-android's exception for a device that does not know this key yet (see
// AbsAdbConnectionManager).
package io.github.muntashirakon.adb

class AdbPairingRequiredException(message: String) : Exception(message)
