// Stands in for the Play-services client class com.google.android.gms.common.internal.safeparcel.SafeParcelable.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A Parcelable written field by field with SafeParcelWriter and read back with SafeParcelReader. */
public interface SafeParcelable extends Parcelable {

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @interface Class {
        String creator();
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.FIELD)
    @interface Field {
        int id();

        String getter() default "";

        String type() default "";
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.PARAMETER)
    @interface Param {
        int id();
    }

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.CONSTRUCTOR)
    @interface Constructor {
    }
}
