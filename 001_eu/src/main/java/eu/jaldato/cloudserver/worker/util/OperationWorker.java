package eu.jaldato.cloudserver.worker.util;

/**
 * Single-method contract for adding an item, which may be interrupted.
 */
public interface OperationWorker<T> {

    void performAdd(T t) throws InterruptedException;
}
