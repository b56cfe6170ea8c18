/*
 * Returns a new MeterStateTrait.MeterStates on each invoke, via the single shared instance that
 * the static initializer stores in zba.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbagb implements Function0 {
   static final zbagb zba;

   private zbagb() {
   }

   @Override
   public final Object invoke() {
      return new MeterStateTrait.MeterStates();
   }

   static {
      zbagb instance = new zbagb();
      zba = instance;
   }
}
