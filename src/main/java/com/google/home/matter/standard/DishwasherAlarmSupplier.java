/*
 * Defers the lookup of the DishwasherAlarm trait: each invoke call queries the held TraitProvider
 * and casts the result to DishwasherAlarm.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class DishwasherAlarmSupplier implements Function0 {

    public DishwasherAlarmSupplier(TraitProvider arg) {
        provider = arg;
    }

    public final DishwasherAlarm invoke() {
        return (DishwasherAlarm) provider.trait(DishwasherAlarm.Companion);
    }

    private final TraitProvider provider;
}
