/*
 * Holds independent sample methods without fields. Several return a new Date for the current time,
 * several print "Hello" as statics, and others throw a wrapped RuntimeException, spin through an
 * empty loop, or compare two clock readings and print the result. No method depends on another, so
 * any can be called on its own.
 */
package com.galrirex.zpd.demo;

import java.util.Date;

public class TimeDemo {
    /**
     * Each call yields a separate Date captured at that millisecond.
     */
    Date nowDate() {
        return new Date();
    }

    Date currentClock() {
        return new Date();
    }

    /**
     * The argument is not read; even null gives one "Hello" line.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    Date currentTimestamp() {
        return new Date();
    }

    /**
     * The checked Exception is caught immediately and rethrown as the cause of a RuntimeException,
     * so every call throws unchecked.
     */
    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void spinCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    Date currentInstant() {
        return new Date();
    }

    void spinIterations() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void compareClockTime() {
        long start = System.currentTimeMillis();
        // The clock is re-read in each test. A second reading equal to start prints the middle
        // message, and any other value prints the last one. The first message needs the clock to
        // have moved backwards after start was read.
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

    public static void printFarewell(String[] args) {
        System.out.println("Hello");
    }

    void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    void spinRounds() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printSignal(String[] args) {
        System.out.println("Hello");
    }

    void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints "Hello" whatever args holds.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }
}
