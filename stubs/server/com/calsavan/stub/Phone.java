/*
 * The start program for the backend stand-in (StandInServer) and the app: the host's part of running the
 * app as on a phone. It starts the stand-in, then runs PhoneLaunch under Robolectric, which opens the
 * launcher activity, prints the texts on screen and saves target/screenshot.png.
 */
package com.calsavan.stub;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Phone {

    private Phone() {
    }

    public static void main(String[] args) {
        StandInServer server = StandInServer.start();
        Result result = JUnitCore.runClasses(PhoneLaunch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
