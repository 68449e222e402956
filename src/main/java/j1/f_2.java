package j1;

import data.ScopedProducer;

/** A data store as the DI graph's providers hand it on. */
public interface f_2 extends ScopedProducer {
}
