package com.google.home.matter.standard;

import com.google.home.DeviceType;

/**
 * Formatter for a device type description with its standard traits
 */
public class zbaix {
    /**
     * Formats device metadata followed by the standard traits, appended five times.
     *
     * <p>Output layout:
     *
     * <pre><indent><metadata>,standardTraits=<standardTraits><startSuffix><standardTraits><separatorSuffix><standardTraits><midSuffix><standardTraits><prefix><standardTraits><suffix></pre>
     *
     * @param standardTraits  The standard traits value.
     * @param sb              The StringBuilder instance to accumulate the formatted string.
     * @param metadata        The metadata for the device type.
     * @param indent          Text appended before the metadata.
     * @param startSuffix     Text appended after the first standard traits.
     * @param separatorSuffix Text appended after the second standard traits.
     * @param midSuffix       Text appended after the third standard traits.
     * @param prefix          Text appended after the fourth standard traits.
     * @param suffix          Text appended at the end.
     * @return the builder's content.
     */
    public static String zba(
            Object standardTraits,
            StringBuilder sb,
            DeviceType.Metadata metadata,
            String indent,
            String startSuffix,
            String separatorSuffix,
            String midSuffix,
            String prefix,
            String suffix) {

        //start formatting
        sb.append(indent);
        // Five repeats of the traits follow. With metadata "M", traits "T", empty indent and every
        // other text "|", the result is "M,standardTraits=T|T|T|T|T|".
        sb.append(metadata);
        sb.append(",standardTraits=");
        // The traits object's toString runs once per append, five times in all. A null value
        // prints "null" each time.
        sb.append(standardTraits);
        sb.append(startSuffix);

        sb.append(standardTraits);
        sb.append(separatorSuffix);

        sb.append(standardTraits);
        sb.append(midSuffix);

        sb.append(standardTraits);
        sb.append(prefix);

        sb.append(standardTraits);
        sb.append(suffix);
        // The returned string includes any text sb already held, so an empty builder yields just
        // this description.
        return sb.toString();
    }
}
