/*
 * Zero-argument lambda whose variant picks one of eight producers. The choices are removing a
 * file's path from FileRegistry's active set, loading and checking a preferences file, building a
 * cached thread pool, or returning or unwrapping the captured target.
 */
package data;

import app.ui.ProviderFactory;

import com.brabetra.gmh.ui.main.fragments.FragmentExtra;
import com.brabetra.gmh.ui.main.fragments.FragmentScreenOff;

import conditions.AbstractConditionService;
import conditions.ConditionThreadFactory;

import java.io.File;
import java.util.concurrent.Executors;

import kotlin.Unit;

import producers.OwnerProducer;

public final class ProducerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;

    public ProducerLambda(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(this.variant) {
            case 0: {
                Object lock = FileRegistry.lock;
                File file = (File) this.target;
                // Removal holds the same shared lock that StoreCreator holds while it checks and
                // adds, so a path freed here can be claimed by a later store.
                synchronized (lock) {
                    FileRegistry.activePaths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                File file = (File) ((ProviderFactory) this.target).invoke();
                String name = file.getName();
                // Rejects the file with IllegalStateException unless w0 yields preferences_pb for
                // its name; the message reports this as an extension mismatch.
                if (!ih.l_2.w0('.', name, "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: " + "preferences_pb").toString());
                }

                // Only a file that passed the check is returned, and it is returned in absolute
                // form.
                File it = file.getAbsoluteFile();
                return it;
            }
            case 2:
                // Each call creates a new pool, whose thread factory is built around the captured
                // service.
                return Executors.newCachedThreadPool(new ConditionThreadFactory(0, (AbstractConditionService) this.target));
            case 3:
                // Variants 3 and 6 just return the captured fragment, cast to its type.
                return (FragmentExtra) this.target;
            case 4:
                return (a2.n1_2) ((ProducerLambda) this.target).a();
            case 5:
                // Unwraps the owner through OwnerProducer.a() and casts the result.
                return (a2.n1_2) ((OwnerProducer) this.target).a();
            case 6:
                return (FragmentScreenOff) this.target;
            default:
                return (a2.n1_2) ((ProducerLambda) this.target).a();
        }
    }
}
