/*
 * Function1 that records a DptzRelativeMove request's deltaY into the field map given at
 * construction, overwriting any earlier deltaY entry, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CameraDptzDeltaYSetter implements Function1 {
   public CameraDptzDeltaYSetter(Map map) {
      this.fields = map;
   }

   private final Map fields;

   @Override
   public final Object invoke(Object object) {
      Short s = (Short)object;
      // Unboxing makes a null argument throw NullPointerException before anything is stored.
      s.shortValue();
      CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields deltaY = CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields.deltaY;
      this.fields.put(deltaY, s);
      return Unit.INSTANCE;
   }
}
