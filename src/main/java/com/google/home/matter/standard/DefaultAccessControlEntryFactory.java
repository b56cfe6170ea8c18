/*
 * A shared singleton whose invoke builds a new AccessControlEntryStruct from null and zero
 * arguments, so no two calls return the same object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultAccessControlEntryFactory implements Function0 {
  /**
   * The only instance, since the constructor is private.
   */
  static final DefaultAccessControlEntryFactory instance = new DefaultAccessControlEntryFactory();

  private DefaultAccessControlEntryFactory() {
  }

  public final AccessControlTrait.AccessControlEntryStruct invoke() {
    int i = AccessControlTrait.Attributes.Adapter.initMarker;
    return new AccessControlTrait.AccessControlEntryStruct(null, null, null, null, null, (byte) 0, 63, null);
  }
}
