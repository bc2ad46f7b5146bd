// Stand-in for React Native's bridge (not runnable on a JVM): the host side, values kept in Java.
package com.facebook.react.bridge;

/** A JS function handed to a native method. */
public interface Callback {
    void invoke(Object... args);
}
