/*
 * Rejects a timestamp that looks like seconds rather than milliseconds, logging an error before
 * throwing.
 */
package eu.jaldato.cloudserver.helper;

import eu.jaldato.cloudserver.exception.InvalidMillisValueException;

import org.jboss.logging.Logger;

public class Validator {
    private static final Logger log = Logger.getLogger(Validator.class);

    private Validator() {
        throw new IllegalStateException("Utility class");
    }


    public static void validMillis(long millis) {
        // Only zero or a value of at least 9999999999 passes, so 1700000000 throws, as does any
        // negative value.
        if (!(millis >= 9999999999L || millis == 0)) {
            log.error("Invalid timestamp value. Detected seconds insteed of millis.");
            throw new InvalidMillisValueException("Invalid timestamp value. Detected seconds insteed of millis.");
        }
    }
}
