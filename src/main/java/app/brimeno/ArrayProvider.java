package app.brimeno;

import app.notice.Notice;
import kotlinx.coroutines.flow.Flow;

/**
 * Allocates a fresh array sized to the source count on every call. kind 1 gives Notice[];
 * 0, 2 and any other kind give Object[].
 */
public final class ArrayProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Flow[] sources;

    public ArrayProvider(Flow[] sources, int kind){
        this.kind = kind;
        this.sources = sources;
    }

    @Override public Object invoke(){
        switch(kind){
            case 0:return new Object[sources.length];
            case 1:return new Notice[sources.length];
            case 2:return new Object[sources.length];
            default:return new Object[sources.length];
        }
    }
}
