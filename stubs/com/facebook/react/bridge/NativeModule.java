// Stand-in for React Native's bridge (not runnable on a JVM): the host side, values kept in Java.
package com.facebook.react.bridge;

public interface NativeModule {
    /** The name JS reaches the module under. */
    String getName();
}
