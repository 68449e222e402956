package app.prefs;

import kotlin.Unit;

/**
 * Edit block that writes the enabled flag and three floats under the animod keys.
 */
public final class StoreFloatPrefs extends he.j_2 implements pe.c_2 {
    public final boolean enabled;
    public final float valueA;
    public final float valueB;
    public final float valueC;
    public Object editor;

    public StoreFloatPrefs(boolean enabled, float valueA, float valueB, float valueC, fe.d_2 completion) {
        super(2, completion);
        this.enabled = enabled;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
    }

    @Override
    public final Object j(Object value, Object completion) {
        return ((StoreFloatPrefs) o((fe.d_2) completion, (m1.b_2) value)).r(Unit.INSTANCE);
    }

    @Override
    public final fe.d_2 o(fe.d_2 completion, Object editor) {
        // Each run gets its own copy bound to the editor passed in, so the original's editor field
        // is never set here.
        StoreFloatPrefs copy = new StoreFloatPrefs(this.enabled, this.valueA, this.valueB, this.valueC, completion);
        copy.editor = editor;
        return copy;
    }

    @Override
    public final Object r(Object result) {
        // editor is set only by o, so r must run on an instance produced by o.
        m1.b_2 editor = (m1.b_2) this.editor;
        l5.v_2.V(result);
        editor.d(FeatureKeys.animodOn, this.enabled);
        Helpers.putFloat(this.valueA, editor, FeatureKeys.animodAd);
        Helpers.putFloat(this.valueB, editor, FeatureKeys.animodWts);
        Helpers.putFloat(this.valueC, editor, FeatureKeys.animodAts);
        return Unit.INSTANCE;
    }
}
