/*
 * Base for per-task DAOs. It runs each database call while holding the read side of a shared lock,
 * so any holder of its write lock waits for those calls, and they wait for it.
 */
package eu.jaldato.cloudserver.dao;

import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Supplier;

public abstract class DAOPerTask {

    private final ReentrantReadWriteLock dbCloseLock;

    protected DAOPerTask(ReentrantReadWriteLock dbCloseLock) {
        this.dbCloseLock = dbCloseLock;
    }

    protected <T> T dbCloseLockInterception(Supplier<T> sup) {
        dbCloseLock.readLock().lock();
        try {
            // The finally block releases the lock even when the supplier throws.
            return sup.get();
        } finally {
            dbCloseLock.readLock().unlock();
        }
    }
}
