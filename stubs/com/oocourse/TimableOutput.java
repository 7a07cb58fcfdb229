/*
 * Stand-in for the course's com.oocourse output library, which no registry serves: only the
 * members this project calls.
 */
package com.oocourse;

/**
 * Prints each line behind the time since initStartTimestamp, in seconds with four decimals.
 */
public class TimableOutput {
    private static long startTimestamp = System.currentTimeMillis();

    public static void initStartTimestamp() {
        startTimestamp = System.currentTimeMillis();
    }

    /**
     * Prints one line, e.g. "[   0.4020]ARRIVE-2", and returns its time in milliseconds.
     */
    public static synchronized long println(String line) {
        long time = System.currentTimeMillis() - startTimestamp;
        System.out.println(String.format("[%9.4f]%s", time / 1000.0, line));
        return time;
    }
}
