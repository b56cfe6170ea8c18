/*
 * Singleton function that returns a new HoldTimeLimitsStruct on every call, built from three zero
 * shorts and the fixed value 7.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OccupancyHoldTimeLimitsFactory implements Function0 {
   /**
    * Only INSTANCE exists, as the constructor is private.
    */
   static final OccupancyHoldTimeLimitsFactory INSTANCE = new OccupancyHoldTimeLimitsFactory();

   private OccupancyHoldTimeLimitsFactory() {}

   @Override
   public final Object invoke() {
      // Reading this field makes sure the adapter class is initialised.
      int classInit = OccupancySensingTrait.Attributes.Adapter.initMarker;
      return new OccupancySensingTrait.HoldTimeLimitsStruct((short) 0, (short) 0, (short) 0, 7, null);
   }
}
