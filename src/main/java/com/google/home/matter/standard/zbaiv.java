package com.google.home.matter.standard;

import com.google.home.matter.serialization.OptionalValue;

/**
 * Formatter for MeasurementAccuracyRangeStruct values
 */

public class zbaiv {
    /**
     * Formats a MeasurementAccuracyRangeStruct with its optional values
     *
     * <p>Example:
     * <pre>MeasurementAccuracyRangeStruct(rangeMin=<rangeMin>, rangeMax=<rangeMax>, percentMax=<percentMax>, percentMin=<percentMin>, percentTypical=<percentTypical>, fixedMax=<fixedMax>, fixedMin=<fixedMin>, fixedTypical=<fixedTypical>)</pre>
     *
     * @param ftyp    Fixed typical value
     * @param fmin    Fixed min value
     * @param fmax    Fixed max value
     * @param ptyp    Percent typical value
     * @param pmin    Percent min value
     * @param pmax    Percent max value
     * @param rngmax  Range max
     * @param sb      StringBuilder to append the formatted output
     * @param rngmin  Range min
     * @return the builder's content.
     */
    public static String zba(
            OptionalValue ftyp,
            OptionalValue fmin,
            OptionalValue fmax,
            OptionalValue ptyp,
            OptionalValue pmin,
            OptionalValue pmax,
            long rngmax,
            StringBuilder sb,
            long rngmin) {

        // Field order in the text is fixed and differs from parameter order. rngmin, the last
        // parameter, is printed first.
        sb.append("MeasurementAccuracyRangeStruct(rangeMin=");
        // The range bounds are plain longs printed in decimal: rngmin 0 and rngmax 100 give
        // "rangeMin=0, rangeMax=100". They are printed as given, even when the minimum exceeds the
        // maximum.
        sb.append(rngmin);
        sb.append(", rangeMax=");
        sb.append(rngmax);
        sb.append(", percentMax=");
        // Each optional field is rendered by its own toString, and a null reference prints "null".
        sb.append(pmax);
        sb.append(", percentMin=");
        sb.append(pmin);
        sb.append(", percentTypical=");
        sb.append(ptyp);
        sb.append(", fixedMax=");
        sb.append(fmax);
        sb.append(", fixedMin=");
        sb.append(fmin);
        sb.append(", fixedTypical=");
        sb.append(ftyp);

        //Close the struct
        sb.append(')');
        // The returned string includes any text sb held before the call, not only this struct.
        return sb.toString();
    }
}
