/*
 * Acts as a one-argument callback that casts its argument to UInt and stores it in the shared map
 * under the open command's openDuration key. Each further call overwrites that entry.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OpenDurationSetter implements Function1 {
  private final Map map;

  public OpenDurationSetter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object p) {
    UInt openDuration = (UInt) p;
    this.map.put(ValveConfigurationAndControlTrait.OpenCommand.Request.CommandFields.openDuration, openDuration);
    return Unit.INSTANCE;
  }
}
