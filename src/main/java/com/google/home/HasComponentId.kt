/*
 * Lets an object expose the Id of its device type component.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

@HomeExperimentalGenericApi
public interface HasComponentId {

  /**
   * Device type component id.
   */
  public val componentId: Id
}
