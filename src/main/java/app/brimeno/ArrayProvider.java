package app.brimeno;

import o5.SourceSnapshot;

/**
 * Allocates a fresh array sized to the source count on every call. kind 1 gives SourceSnapshot[];
 * 0, 2 and any other kind give Object[].
 */
public final class ArrayProvider implements pe.a_2 {
    public final int kind;
    public final nh.g_2[] sources;

    public ArrayProvider(nh.g_2[] sources, int kind){
        this.kind = kind;
        this.sources = sources;
    }

    @Override public Object a(){
        switch(kind){
            case 0:return new Object[sources.length];
            case 1:return new SourceSnapshot[sources.length];
            case 2:return new Object[sources.length];
            default:return new Object[sources.length];
        }
    }
}
