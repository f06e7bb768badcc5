/*
 * Times each jOOQ query execution and logs a warning with the query and its duration when it ran
 * longer than the threshold in milliseconds.
 */
package eu.jaldato.cloudserver.db;

import org.jboss.logging.Logger;
import org.jooq.ExecuteContext;
import org.jooq.impl.DefaultExecuteListener;
import org.jooq.tools.StopWatch;

class SlowQueryLogListener extends DefaultExecuteListener {

    private static final Logger log = Logger.getLogger(SlowQueryLogListener.class);

    private final int slowQueryLogThreshold;

    private StopWatch watch;

    SlowQueryLogListener(int slowQueryLogThreshold) {
        this.slowQueryLogThreshold = slowQueryLogThreshold;
    }

    @Override
    public void executeStart(ExecuteContext ctx) {
        // A fresh watch for each execution; executeEnd relies on this having run first.
        watch = new StopWatch();
    }

    @Override
    public void executeEnd(ExecuteContext ctx) {
        // threshold is in milliseconds, split() in nanoseconds
        if (watch.split() > slowQueryLogThreshold * 1_000_000L) {
            // With a threshold of 200, the limit is 200,000,000 ns; split() is read again here, so
            // the logged time can be slightly larger than the compared one.
            log.warnv("Slow SQL: {0} ----> {1}", ctx.query(), StopWatch.format(watch.split()));
        }
        watch = null;
    }
}
