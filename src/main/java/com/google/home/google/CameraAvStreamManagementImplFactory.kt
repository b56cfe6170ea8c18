/*
 * Exposes the CameraAvStreamManagementImpl constructor as a callable reference in a singleton.
 */
package com.google.home.google

internal object CameraAvStreamManagementImplFactory {
  val instance = ::CameraAvStreamManagementImpl
}
