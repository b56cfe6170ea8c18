/*
 * A shared singleton whose invoke returns a new AccessRestrictionStruct built from null arguments
 * on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultAccessRestrictionFactory implements Function0 {
  static final DefaultAccessRestrictionFactory instance = new DefaultAccessRestrictionFactory();

  private DefaultAccessRestrictionFactory() {
  }

  public final AccessControlTrait.AccessRestrictionStruct invoke() {
    return new AccessControlTrait.AccessRestrictionStruct(null, null, 3, null);
  }
}
