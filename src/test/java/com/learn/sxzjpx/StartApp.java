/*
 * Runnable test that starts the app the way Android does and prints the application class,
 * crash-screen class and icon file it sets up. Its start method is shared with MyApplicationTest.
 */
package com.learn.sxzjpx;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Starts the app as Android would (Robolectric is the host) and prints what it set up. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static void start() {
        // Creating CustomActivityOnCrash's init provider is what installs the crash handler;
        // without this, getConfig would not name ErrorActivity.
        Robolectric.setupContentProvider(CaocInitProvider.class, "com.learn.nypx.customactivityoncrashinitprovider");
    }

    @Test
    public void start_app() {
        start();
        File icon = MyApplication.getIconPath();
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("crash screen: " + CustomActivityOnCrash.getConfig().getErrorActivityClass().getName());
        System.out.println("icon: " + icon + " (" + icon.length() + " bytes)");
    }
}
