package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CookFoodPresetFactory implements Function0 {
    static final CookFoodPresetFactory INSTANCE = new CookFoodPresetFactory();

    private CookFoodPresetFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mask 7 (1+2+4) defaults all three fields, so the nulls passed here are ignored.
        return new CookTrait.FoodPreset();
    }
}
