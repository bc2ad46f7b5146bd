/*
 * Builds the native modules that the React Native host exposes to JS: a fresh AppModule and
 * BDMapModule on each call, both bound to the given context.
 */
package com.ixnotix.haiyuansteam.js;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixnotix.haiyuansteam.js.module.AppModule;
import com.ixnotix.haiyuansteam.js.module.BDMapModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the app's native modules with the React Native host.
 */
public class AppReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The order matters: Host in the tests reads AppModule at index 0 and BDMapModule at index
        // 1.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new AppModule(reactContext));
        modules.add(new BDMapModule(reactContext));
        return modules;
    }
}
