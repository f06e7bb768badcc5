package eu.jaldato.cloudserver.helper;

import eu.jaldato.cloudserver.exception.InvalidMillisValueException;

import org.jboss.logging.Logger;

public class Validator {

    private static final Logger log = Logger.getLogger(Validator.class);


    /**
     * Throws so that reflection cannot create an instance either.
     */
    private Validator(){
        throw new IllegalStateException("Utility class");
    }

    /**
     * a Linux timestamp is only 10 digits, while a timestamp in millis
     * has 13 digits, so a smaller value means we got seconds instead of millis.
     * The value 0 is allowed.
     *
     * @param millis time in millis where task should be scheduled.
     */
    public static void validMillis(long millis){
        // Anything below 9999999999 is rejected except 0, so negative values also fail. For
        // example 1700000000 throws, while 1700000000000 passes. The value 9999999999 itself is
        // accepted.
        if (millis< 9999999999L && millis!=0L){
            log.errorv("Invalid timestamp value. Detected seconds instead of millis. [{0}]",millis);
            throw new InvalidMillisValueException("Invalid timestamp value. Detected seconds instead of millis.");
        }
    }

}
