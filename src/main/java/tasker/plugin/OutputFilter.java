/*
 * One-argument function that asks a plugin runner whether an output should be added. Kind 0 treats
 * action as an action runner and passes input as a Context. Any other kind treats action as a
 * condition runner and passes field a of input cast to h_2. Both pass the stored extras and throw
 * if the output is null.
 */
package tasker.plugin;

import android.content.Context;

import com.fenvolia.taskerpluginlibrary.action.TaskerPluginRunnerAction;
import com.fenvolia.taskerpluginlibrary.condition.TaskerPluginRunnerCondition;

import o9.h_2;
import o9.o_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OutputFilter extends Lambda implements kotlin.jvm.functions.Function1 {

    public final o_2 action;
    public final l9.a_2 extras;
    public final Object input;
    public final int kind;


    public OutputFilter(o_2 action, Object input, l9.a_2 extras, int kind) {
        super(1);
        this.kind = kind;
        this.action = action;
        this.input = input;
        this.extras = extras;
    }


    @Override
    public final Object invoke(Object output) {
        n9.a_2 it;
        switch (kind) {
            case 0: {
                it = (n9.a_2) output;
                Intrinsics.checkNotNullParameter(it, "output");
                return ((TaskerPluginRunnerAction) this.action).shouldAddOutput((Context) this.input, this.extras, (n9.a_2) output);
            }
            default:
                it = (n9.a_2) output;
                Intrinsics.checkNotNullParameter(it, "output");
                return ((TaskerPluginRunnerCondition) this.action).shouldAddOutput(((h_2) this.input).a, this.extras, (n9.a_2) output);
        }
    }
}
