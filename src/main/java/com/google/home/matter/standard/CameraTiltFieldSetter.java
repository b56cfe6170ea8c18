/*
 * Function1 that stores a Short as the tilt entry of an MptzSetPosition request's field map given
 * at construction, replacing any earlier tilt, and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class CameraTiltFieldSetter implements Function1 {
   public CameraTiltFieldSetter(Map map) {
      this.fields = map;
   }

   private final Map fields;

   @Override
   public final Object invoke(Object object) {
      Short s = (Short)object;
      // Unboxing rejects a null argument with NullPointerException before the map is touched.
      s.shortValue();
      CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields tilt = CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields.tilt;
      this.fields.put(tilt, s);
      return Unit.INSTANCE;
   }
}
