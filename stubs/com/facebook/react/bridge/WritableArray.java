// Stand-in for React Native's bridge (not runnable on a JVM): the host side, values kept in Java.
package com.facebook.react.bridge;

import java.util.ArrayList;

/** An array on its way to JS; its items are plain Java values. */
public class WritableArray extends ArrayList<Object> {
    public void pushDouble(double value) {
        add(value);
    }

    public void pushArray(WritableArray array) {
        add(array);
    }
}
