/*
 * Static helpers for Job handling. They create a job with an optional parent, cancel the job found
 * in a CoroutineContext or a job's children, and hook a child to a parent's completion. Others
 * complete a context's job or fail fast when a job is no longer active. The $default variants
 * clear an argument when bit 0 of the mask is set, then call TouchFrame instead of the sibling
 * method here.
 */
package app.dispatch2;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import context.CoroutineContext;

abstract class JobKt {

    public static final JobHandle createJob(Job parent) {
        return new JobImpl(parent);
    }

    // Bit 0 of the mask selects the default (no parent).
    public static JobHandle createJob$default(Job job, int mask, Object obj) {
        if ((mask & 1) != 0) {
            job = null;
        }
        return TouchFrame.create(job);
    }

    public static final void cancelJob(CoroutineContext coroutineContext, CancellationException cancellationException) {
        // The job is looked up under Job.Key; a context without one makes this a no-op.
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static void cancelJob$default(CoroutineContext coroutineContext, CancellationException cancellationException, int mask, Object obj) {
        // Mask bit 0 replaces the exception with null before delegating.
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        TouchFrame.cancelContext(coroutineContext, cancellationException);
    }

    public static final void cancelChildren(Job job, CancellationException cancellationException) {
        // Each child of the job is cancelled with the same exception.
        Iterator it = job.getChildren().iterator();
        while (it.hasNext()) {
            ((Job) it.next()).cancel(cancellationException);
        }
    }

    public static void cancelChildren$default(Job job, CancellationException cancellationException, int mask, Object obj) {
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        TouchFrame.cancelChildrenOf(job, cancellationException);
    }

    public static final ChildHandle attachChild(Job job, ChildHandle child) {
        // Wraps the child in a ChildHandleNode, registers it as a completion handler on the job,
        // and returns the handle from invokeOnCompletion.
        return job.invokeOnCompletion(new ChildHandleNode(child));
    }

    public static final void completeJob(CoroutineContext coroutineContext) {
        Job job = (Job) coroutineContext.get(Job.Key);
        if (job != null) {
            TouchFrame.complete(job);
        }
    }

    public static final void ensureActive(Job job) {
        // An inactive job throws its own cancellation exception, which stops the caller here; an
        // active job returns normally.
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }
}
