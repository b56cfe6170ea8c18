/*
 * Function1 that puts a UByte under the zoom key of an MptzSetPosition request's field map,
 * overwriting any earlier zoom value, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CameraMptzZoomSetter implements Function1 {
   public CameraMptzZoomSetter(Map map) {
      this.fields = map;
   }

   private final Map fields;

   @Override
   public final Object invoke(Object object) {
      UByte uByte = (UByte)object;
      // No unboxing precedes this put, so a null argument reaches the map as-is.
      this.fields.put(CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields.zoom, uByte);
      return Unit.INSTANCE;
   }
}
