package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class CookFoodPresetFactory implements Function0 {
    static final CookFoodPresetFactory INSTANCE = new CookFoodPresetFactory();

    private CookFoodPresetFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = CookTrait.Attributes.Adapter.zbb;
        // Mask 7 (1+2+4) defaults all three fields, so the nulls passed here are ignored.
        return new CookTrait.FoodPreset(null, null, null, 7, null);
    }
}
