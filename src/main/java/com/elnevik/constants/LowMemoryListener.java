/*
 * A callback for dropping reloadable caches under memory pressure.
 */
package com.elnevik.constants;

/**
 * Frees what can be loaded again when the system runs low on memory.
 */
public interface LowMemoryListener {

    void clearMemory();
}
