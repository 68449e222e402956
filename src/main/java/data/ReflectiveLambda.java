/*
 * One-argument lambda whose variant selects one of three actions. On scope completion it notifies
 * the captured canceller and fails every UpdateRequest still in the binding's queue. It can also
 * ask a lazily built logger companion whether to add output for a member, or write a value into a
 * reflected field.
 */
package data;

import app.listeners.TaskerActionSession;

import app.tasker.ValueHolder;

import conditions.ConditionLoggerCompanion;

import java.lang.reflect.Field;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import model.naming.MemberEntry;

import scope.ScopeCanceller;

import sync.AutoSyncBinding;
import kotlinx.coroutines.CompletableDeferred;

public final class ReflectiveLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public ReflectiveLambda(int variant, Object target, Object argument) {
        super(1);
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.variant) {
            case 0: {
                Throwable th = (Throwable) value;
                ((ScopeCanceller) this.target).onCancel(th);
                mh.h_2 queue = (mh.h_2) ((AutoSyncBinding) this.argument).queue;
                queue.l(th, false);
                // Fails every request still waiting in the queue.
                Unit handled;
                do {
                    Object next = queue.g();
                    handled = null;
                    // A value of type mh.n_2 counts as no element, so it ends the loop the same
                    // way null does.
                    if (next instanceof mh.n_2) {
                        next = null;
                    }

                    if (next != null) {
                        CompletableDeferred completion = ((UpdateRequest) next).completion;
                        // Without a cause, waiters get a CancellationException with a fixed
                        // message; otherwise they get the same throwable.
                        Throwable cause = th == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : th;
                        // Each waiting caller's deferred completes exceptionally, so callers
                        // blocked on it resume with the failure instead of waiting on.
                        completion.completeExceptionally(cause);
                        handled = Unit.INSTANCE;
                    }
                } while (handled != null);
                return Unit.INSTANCE;
            }
            case 1: {
                MemberEntry key = (MemberEntry) value;
                TaskerActionSession session = (TaskerActionSession) this.target;
                // renamesLazy is resolved on first use. The answer comes from shouldAddOutput,
                // given the session's context, the captured holder and the member.
                return ((ConditionLoggerCompanion) session.renamesLazy.getValue()).shouldAddOutput(session.config.getContext(), (ValueHolder) this.argument, key);
            }
            default: {
                Field field = (Field) this.target;
                // setAccessible lets the write reach a private field. Here target is the Field and
                // argument is the object written into.
                field.setAccessible(true);
                try {
                    field.set(this.argument, value);
                } catch (IllegalAccessException e) {
                    // IllegalAccessException is rethrown unchecked, since Function1.invoke
                    // declares no checked exceptions.
                    throw sneakyThrow(e);
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
