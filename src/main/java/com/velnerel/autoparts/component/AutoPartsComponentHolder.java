/*
 * Holds one process-wide AutoPartsComponent in a static field. init builds it on the first call
 * and returns the same component on every later call, while getComponent throws RuntimeException
 * until init has run.
 */
package com.velnerel.autoparts.component;

import android.app.Application;

public class AutoPartsComponentHolder {

    private static AutoPartsComponent instance;

    public static AutoPartsComponent getComponent() {
        if (instance == null) {
            throw new RuntimeException("AutoPartsComponent hasn't been init, please check it");
        }
        return instance;
    }

    public static AutoPartsComponent init(Application app) {
        if (instance == null) {
            instance = DaggerAutoPartsComponent.builder()
                    .module(new AutoPartsModule())
                    .build();
        }
        return instance;
    }
}
