package app.timeunit;

public class TimeCtrl {

    /**
     * Sleeps this many milliseconds; a remainder at or below zero does not wait.
     */
    public static void sleep(int millis) {
        // Thread.sleep throws on a negative time, so a remainder of zero or less returns at once.
        if (millis <= 0) {
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
