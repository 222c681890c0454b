// Stand-in for the TVBus P2P engine's TVCore: a singleton that does nothing.
package com.tvbus.engine;

public class TVCore {
    private static TVCore instance;

    private TVCore() {
    }

    public static synchronized TVCore getInstance() {
        if (instance == null) {
            instance = new TVCore();
        }
        return instance;
    }
}
