// Stand-in for AndroidEventBus (org.simple:androideventbus), written for this project.
package org.simple.eventbus;

/** The thread a subscriber method is called on. Only MAIN is used by the app. */
public enum ThreadMode {
    /** Delivered on the main thread: at once when posted there, otherwise through its Looper. */
    MAIN
}
