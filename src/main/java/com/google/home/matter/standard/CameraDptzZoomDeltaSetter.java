/*
 * Function1 that stores a Byte as the zoomDelta entry of a DptzRelativeMove request's field map,
 * replacing any previous zoomDelta value, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CameraDptzZoomDeltaSetter implements Function1 {
   public CameraDptzZoomDeltaSetter(Map map) {
      this.fields = map;
   }

   private final Map fields;

   @Override
   public final Object invoke(Object object) {
      Byte b = (Byte)object;
      // Unboxing here means a null argument fails with NullPointerException and the map stays
      // unchanged.
      b.byteValue();
      CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields zoomDelta = CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields.zoomDelta;
      this.fields.put(zoomDelta, b);
      return Unit.INSTANCE;
   }
}
