package app.functions;

import app.model.resolution.DisplayModeState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Functions over the per-app list rows: kind 4 gives a row's app label (for fast-scroll
 * sections), kind 5 turns a list of rows into their package names (the selection keys).
 */
public final class ListFunction implements Function1<Object, Object> {
    public final int kind;

    public ListFunction(int kind) {
        if (kind != 4 && kind != 5) {
            throw new IllegalArgumentException("ListFunction kind " + kind);
        }
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 4) {
            String label = ((DisplayModeState) value).subtitle;
            return label != null ? label : "";
        }
        List<?> rows = (List<?>) value;
        ArrayList<String> packages = new ArrayList<>(rows.size());
        for (Object row : rows) {
            packages.add(((DisplayModeState) row).title);
        }
        return packages;
    }
}
