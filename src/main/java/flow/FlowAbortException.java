/*
 * A cancellation exception that stops a flow when no more elements are needed, carrying the
 * collector state that aborted it.
 */
package flow;

import java.util.concurrent.CancellationException;

import stream.CollectorState;

public final class FlowAbortException extends CancellationException {

    public final transient CollectorState collector;

    public FlowAbortException(CollectorState collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Skips capturing a stack trace by setting an empty one and returning this, which keeps
     * creating the exception cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
