/*
 * Serves requests one at a time in arrival order, never sharing a trip. For each request it
 * travels from the current floor to the pickup floor, then opens, boards and closes, and then
 * travels to the destination and unloads. Travel is a single sleep of distance times 500 ms with
 * no ARRIVE output, and each door open or close takes 250 ms.
 */
package dravafen;

import com.oocourse.TimableOutput;
import com.oocourse.elevator1.PersonRequest;

public class Elevator extends Thread {

    private RequestQueue requestQueue;
    private int floor;

    private static final long speed = 500;
    private static final long time = 250;

    public Elevator(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        this.floor = 1;
    }

    @Override
    public void run() {
        floor = 1;
        // Keeps looping while the flag is still true or requests remain; this polls without
        // waiting. The flag is read first: once it is false, every request is already queued.
        do {
            if (!requestQueue.isEmpty()) {
                runelevator();
            }
        } while (requestQueue.getFlag() || !requestQueue.isEmpty());
    }

    private void runelevator() {
        PersonRequest request = requestQueue.poll();
        int fromfloor = request.getFromFloor();
        int tofloor = request.getToFloor();
        int id = request.getPersonId();

        // Also moves floor to the target; for example, from floor 1 to a pickup at 5 it returns 4,
        // sleeps 2000 ms and leaves floor at 5.
        int movefloor = calculatemovefloor(floor, fromfloor);
        elevatorwait(movefloor * speed);

        inperson(fromfloor,id);

        movefloor = calculatemovefloor(floor, tofloor);
        elevatorwait(movefloor * speed);

        outperson(tofloor,id);

    }

    private void elevatorwait(long sleeptime) {
        try {
            sleep(sleeptime);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * As a side effect it sets floor to tofloor, so callers pass the current floor as fromfloor.
     */
    private int calculatemovefloor(int fromfloor, int tofloor) {
        floor = tofloor;
        if (fromfloor > tofloor) {
            return fromfloor - tofloor;
        } else {
            return tofloor - fromfloor;
        }
    }

    private void open(int floor) {
        TimableOutput.println("OPEN-" + floor);
        elevatorwait(time);
    }

    private void close(int floor) {
        // Waits the 250 ms first, so CLOSE is printed after the door time has passed.
        elevatorwait(time);
        TimableOutput.println("CLOSE-" + floor);
    }

    private void inperson(int fromfloor, int id) {
        open(fromfloor);
        TimableOutput.println("IN-" + id + "-" + fromfloor);
        close(fromfloor);
    }

    private void outperson(int tofloor, int id) {
        open(tofloor);
        TimableOutput.println("OUT-" + id + "-" + tofloor);
        close(tofloor);
    }

}
