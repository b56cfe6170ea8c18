/*
 * A shared singleton whose invoke returns a new ChimeSoundStruct starting from a zero byte on
 * every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultChimeSoundFactory implements Function0 {
  static final DefaultChimeSoundFactory instance = new DefaultChimeSoundFactory();

  private DefaultChimeSoundFactory() {
  }

  public final ChimeTrait.ChimeSoundStruct invoke() {
    int i = ChimeTrait.Attributes.Adapter.initMarker;
    return new ChimeTrait.ChimeSoundStruct((byte) 0, null, 3, null);
  }
}
