/*
 * Shares one ReentrantLock among all instances built with the same name, keeping the locks in a
 * static map guarded by LOCK_MONITOR; holder is an i1_2 of the name, or null when the flag is
 * false.
 */
package app.locking;

import app.util.i1_2;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import q8.e_2;

/**
 * Lock shared by name: every instance created with the same name uses the same {@link ReentrantLock}.
 */
public final class NamedLock {

    public static final e_2 LOCK_MONITOR = new e_2(9);
    public static final LinkedHashMap LOCKS = new LinkedHashMap();

    public final ReentrantLock lock;
    public final i1_2 holder;

    public NamedLock(String str, boolean booleanValue) {
        ReentrantLock reentrantLock;
        // Lookup and insert run under one monitor, so two threads creating the first instance for
        // a name get the same lock.
        synchronized (LOCK_MONITOR) {
            LinkedHashMap linkedHashMap = LOCKS;
            Object obj = linkedHashMap.get(str);
            Object reentrantLock2 = obj;
            if (obj == null) {
                Object reentrantLock3 = new ReentrantLock();
                linkedHashMap.put(str, reentrantLock3);
                reentrantLock2 = reentrantLock3;
            }
            reentrantLock = (ReentrantLock) reentrantLock2;
        }
        this.lock = reentrantLock;
        this.holder = booleanValue ? new i1_2(str) : null;
    }
}
