/*
 * Models one elevator car that starts on floor 1, prints ARRIVE, OPEN and CLOSE lines for its
 * current floor, and moves one floor per timed step.
 */
package app.elevator;

import app.timeunit.SafeTimableOutput;
import app.timeunit.TimeCtrl;

public class Elevator {
    private int currentFloor;
    private int timePerFloor = 400;

    public Elevator() {
        this.currentFloor = 1;
    }

    public int getCurrentFloor() {
        return currentFloor;
    }

    public void arrive() {
        SafeTimableOutput.println(String.format("ARRIVE-%d", currentFloor));
    }

    /**
     * Returns what SafeTimableOutput.println gives back; AbleLoadServe uses it as the door-open
     * time when working out how long to wait before closing.
     */
    public long open() {
        return SafeTimableOutput.println(String.format("OPEN-%d", currentFloor));
    }

    public void close() {
        SafeTimableOutput.println(String.format("CLOSE-%d", currentFloor));
    }

    /**
     * Steps one floor at a time, sleeping timePerFloor before each step and printing ARRIVE for
     * every floor reached, the target included; an equal floor does nothing. Example: 3 to 6
     * prints ARRIVE-4, ARRIVE-5 and ARRIVE-6.
     */
    public void move(int targetFloor) {
        if (targetFloor > currentFloor) {
            for(int i = currentFloor; i < targetFloor; i++) {
                TimeCtrl.sleep(timePerFloor);
                currentFloor++;
                arrive();
            }
        }
        else {
            if (targetFloor < currentFloor) {
                for (int i = currentFloor; i > targetFloor; i--) {
                    TimeCtrl.sleep(timePerFloor);
                    currentFloor--;
                    arrive();
                }
            }
        }
    }
}
