/*
 * A fold step over a coroutine context that counts elements which also appear in the emitter's
 * context. For the job key it checks that the emitting job is the emitter's job, or reaches it
 * only by climbing through SafeCollectorNode scopes. Otherwise it throws an IllegalStateException
 * reporting an emission from another coroutine.
 */
package flow;

import jobs.ChildHandle;
import jobs.FlowKey;
import jobs.Node;
import jobs.ScopeNode;

import scopes.SafeCollectorNode;

import functions.ViewHolderBinder;

public final class InvariantChecker extends runtime.LambdaBase implements ViewHolderBinder {
    public final FlowEmitter emitter;

    public InvariantChecker(FlowEmitter emitter) {
        super(2);
        this.emitter = emitter;
    }

    @Override
    public final Object apply(Object num, Object value) {
        int i = ((Number) num).intValue();
        coroutines.ContextElement element = (coroutines.ContextElement) value;
        coroutines.ContextKey key = element.getKey();
        coroutines.ContextElement element3 = this.emitter.context.get(key);
        if (key != FlowKey.KEY) {
            // A mismatch returns Integer.MIN_VALUE, so later +1 steps leave the count negative and
            // it cannot equal a real element count.
            return element != element3 ? Integer.MIN_VALUE : Integer.valueOf(i + 1);
        }
        // The emitter's own job, which may be null.
        Node emitterJob = (Node) element3;
        Node job = (Node) element;
        // Walk up through safe-collector scopes until the collector's job or a regular job is reached
        while (true) {
            if (job == null) {
                job = null;
                break;
            }
            if (job == emitterJob) {
                break;
            }
            // A safe-collector scope is skipped by moving to the parent of its child handle; a
            // missing handle ends the walk with null.
            if (job instanceof SafeCollectorNode) {
                ChildHandle childJob = (ChildHandle) ScopeNode.children.get((ScopeNode) job);
                Node safeParent;

                if (childJob != null) {
                    safeParent = (Node) childJob.getParent();
                } else {
                    safeParent = null;
                }
                job = safeParent;
            } else {
                // Any other job stops the walk, so only a direct match passes the check below.
                break;
            }
        }
        // The job element counts only when the emitter has a job; if both are null the count stays
        // the same.
        if (job == emitterJob) {
            if (emitterJob != null) {
                i++;
            }
            return Integer.valueOf(i);
        }
        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + emitterJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
    }
}
