// Stand-in for AndroidEventBus (not served by any registry): the thread a subscriber method runs on.
package org.simple.eventbus;

/**
 * This stub offers only MAIN, unlike AndroidEventBus, which also has POST and ASYNC.
 */
public enum ThreadMode {
    /** The main (UI) thread. */
    MAIN
}
