/*
 * Gathers small sample methods with no fields. Some throw a RuntimeException wrapping a checked
 * Exception, some return a new Date for the current time, and some compare two clock readings and
 * print a message. Others run an empty loop or, as statics, print "Hello". The methods are
 * independent of one another and need no setup or call order.
 */
package com.galrirex.zpd.demo;

import java.util.Date;

public class MiscDemo {
    /**
     * Ten empty iterations, i from 0 to 9; nothing is returned or stored.
     */
    void spinRounds() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void checkClockOrder() {
        long start = System.currentTimeMillis();
        // Each condition takes a new clock reading. A first read at or after start skips the first
        // branch. A second read still equal to start prints "Time stood still!", and anything else
        // prints the last message. The first message needs a clock moved backwards after start was
        // read.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. The inner Exception("Failed") is caught and wrapped, so the unchecked
     * RuntimeException escapes with the checked one as its cause.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new Date per call captures the current time to the millisecond; changing the returned
     * object affects no later call.
     */
    Date currentDate() {
        return new Date();
    }

    void raiseIssue() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static and independent of args: it prints "Hello" whatever array is passed, null included.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    void spinCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinIterations() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    void compareClockTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    Date nowDate() {
        return new Date();
    }

    void checkClockPace() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentMoment() {
        return new Date();
    }

    void checkClockTicks() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The catch turns the checked exception into an unchecked one without losing it; getCause() on
     * the thrown RuntimeException returns the Exception carrying "Failed".
     */
    void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date read from the system clock at the moment of the call.
     */
    Date currentClockTime() {
        return new Date();
    }
}
