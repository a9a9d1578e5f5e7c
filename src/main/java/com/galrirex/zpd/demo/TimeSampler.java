/*
 * Provides stand-alone sample methods with no shared state. Instance methods throw a
 * RuntimeException that wraps a checked Exception, return a fresh Date, run an empty ten-step
 * loop, or take clock readings and print whether time moved. The static methods print "Hello". No
 * method calls another, so there is no required call order.
 */
package com.galrirex.zpd.demo;

import java.util.Date;

public class TimeSampler {
    /**
     * The try always throws and the catch always rethrows. Callers therefore get a
     * RuntimeException, with the original Exception("Failed") available as its cause.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date for the current time; since Date is mutable, each caller gets its own
     * copy of the reading.
     */
    Date currentInstant() {
        return new Date();
    }

    /**
     * Runs i from 0 through 9 with nothing in the body; no value results.
     */
    void spinCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void compareClockTime() {
        long start = System.currentTimeMillis();
        // Both conditions call currentTimeMillis again. Take start = 1000: a first read of 1000
        // skips this branch. A second read of 1000 prints "Time stood still!", and a read of 1001
        // prints the last message. This branch is reached only if the first read is below 1000.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static and argument-free in effect: args is never touched, so null is accepted.
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    void checkClockFlow() {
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

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateValue() {
        return new Date();
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetings(String[] args) {
        System.out.println("Hello");
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    void checkClockPhase() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate() {
        return new Date();
    }

    public static void printFriend(String[] args) {
        System.out.println("Hello");
    }

    void checkClockDrift() {
        long start = System.currentTimeMillis();
        // Only the first re-read is checked against being earlier than start. The equality test
        // uses a second re-read, so a read taken one millisecond later falls through to the final
        // else.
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

    /**
     * Prints one message per call. Which one depends on clock readings taken inside the if tests,
     * compared with start.
     */
    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
