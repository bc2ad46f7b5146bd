// Stand-in for React Native's bridge (not runnable on a JVM): the host side, values kept in Java.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableArray createArray() {
        return new WritableArray();
    }
}
