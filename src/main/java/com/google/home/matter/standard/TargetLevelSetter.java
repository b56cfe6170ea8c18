/*
 * Acts as a one-argument callback that casts its argument to UByte and stores it in the caller's
 * map under the open command's targetLevel key, replacing any earlier value there.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TargetLevelSetter implements Function1 {
  private final Map map;

  public TargetLevelSetter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object p) {
    UByte targetLevel = (UByte) p;
    this.map.put(ValveConfigurationAndControlTrait.OpenCommand.Request.CommandFields.targetLevel, targetLevel);
    return Unit.INSTANCE;
  }
}
