/*
 * Returns the result of activity.f() when kind is 0, activity.h() when kind is 1, and activity.g()
 * for any other kind.
 */
package app.brimeno;

import com.brabetra.gmh.ui.brimeno.BrimeNoActivity;

public final class BrimeNoProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final BrimeNoActivity activity;

    public BrimeNoProvider(BrimeNoActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    @Override public Object invoke(){
        switch(kind){
            case 0:return activity.f();
            case 1:return activity.h();
            default:return activity.g();
        }
    }
}
