package com.google.home.matter.standard;

import com.google.home.DeviceType;

/**
 * Formatter for a device type description with Google and standard traits
 * */
public class zbait {
    /**
     * Formats device metadata followed by the Google traits, appended four times,
     * and the standard traits, appended six times.
     *
     * <p>Output layout:
     *
     * <pre><head><metadata>,googleTraits=<googleTraits><googleLabel2><googleTraits><googleLabel3><googleTraits><googleLabel4><googleTraits><standardLabel1><standardTraits><standardLabel2><standardTraits><standardLabel3><standardTraits><standardLabel4><standardTraits><standardLabel5><standardTraits><standardLabel6><standardTraits><tail></pre>
     *
     * @param standardTraits The standard traits value.
     * @param googleTraits   The Google traits value.
     * @param sb             The StringBuilder instance to accumulate the formatted string.
     * @param metadata       The metadata for the device type.
     * @param googleLabel2   Text appended before the second Google traits.
     * @param head           Text appended before the metadata.
     * @param standardLabel2 Text appended before the second standard traits.
     * @param standardLabel1 Text appended before the first standard traits.
     * @param standardLabel3 Text appended before the third standard traits.
     * @param standardLabel4 Text appended before the fourth standard traits.
     * @param standardLabel5 Text appended before the fifth standard traits.
     * @param standardLabel6 Text appended before the sixth standard traits.
     * @param googleLabel3   Text appended before the third Google traits.
     * @param googleLabel4   Text appended before the fourth Google traits.
     * @param tail           Text appended at the end.
     * @return the builder's content.
     */
    public static String zba(
            Object standardTraits,
            Object googleTraits,
            StringBuilder sb,
            DeviceType.Metadata metadata,
            String googleLabel2,
            String head,
            String standardLabel2,
            String standardLabel1,
            String standardLabel3,
            String standardLabel4,
            String standardLabel5,
            String standardLabel6,
            String googleLabel3,
            String googleLabel4,
            String tail) {

        //start of statement
        sb.append(head);
        // Only the Google group gets a fixed key text. Every later repeat, including the start of
        // the standard group, depends entirely on the labels passed in.
        sb.append(metadata);
        sb.append(",googleTraits=");
        sb.append(googleTraits);
        // Parameter positions do not follow output order. googleLabel2 comes before head, and
        // standardLabel2 before standardLabel1, so check each argument against the layout.
        sb.append(googleLabel2);

        //googleTraits
        sb.append(googleTraits);
        sb.append(googleLabel3);
        sb.append(googleTraits);
        sb.append(googleLabel4);
        sb.append(googleTraits);
        // standardLabel1 is the only text between the last Google value and the first standard
        // value, so it alone separates the two groups.
        sb.append(standardLabel1);

        //standardTraits
        sb.append(standardTraits);
        sb.append(standardLabel2);
        sb.append(standardTraits);
        sb.append(standardLabel3);
        sb.append(standardTraits);
        sb.append(standardLabel4);
        sb.append(standardTraits);
        sb.append(standardLabel5);
        sb.append(standardTraits);
        sb.append(standardLabel6);
        sb.append(standardTraits);
        // Each traits object is stringified once per append, four and six times, and null prints
        // "null". The result keeps any earlier content of sb.
        sb.append(tail);

        return sb.toString();
    }
}
