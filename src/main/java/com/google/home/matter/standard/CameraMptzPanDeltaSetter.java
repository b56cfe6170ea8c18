/*
 * Function1 that writes a Short as the panDelta entry in an MptzRelativeMove request's field map
 * held from construction; a second call overwrites the first value.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CameraMptzPanDeltaSetter implements Function1 {
   public CameraMptzPanDeltaSetter(Map map) {
      this.fields = map;
   }

   private final Map fields;

   @Override
   public final Object invoke(Object object) {
      Short s = (Short)object;
      // A null argument throws NullPointerException here, so the map never gets a null panDelta.
      s.shortValue();
      CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields panDelta = CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields.panDelta;
      this.fields.put(panDelta, s);
      return Unit.INSTANCE;
   }
}
