/*
 * Runs one elevator thread that serves person requests from a shared RequestQueue and prints timed
 * OPEN, IN, OUT, CLOSE and ARRIVE events. Each round takes a main request and heads toward its
 * pickup floor. It then sweeps between the lowest and highest floors needed by that request, by
 * riders' destinations and by waiting pickups, and reverses at either bound. At each stop it
 * boards waiting people and lets out riders bound for that floor, opening once and closing after
 * both. A round ends once the main request is aboard and the car is empty.
 */
package almenex;

import com.oocourse.TimableOutput;
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class Elevator extends Thread {

    private RequestQueue requestQueue;
    private int floor;

    private static final long speed = 400; //ms per floor
    private static final long time = 200;  //open or close need 200ms

    private boolean direction;    //true when 向上; false when 向下
    /**
     * True while open; the checks in dooropen and doorclose print one OPEN and one CLOSE per stop,
     * however many people move.
     */
    private boolean door;

    /**
     * Riders now in the car: inperson adds them and outperson removes them.
     */
    private ArrayList<PersonRequest> inelevator = new ArrayList<PersonRequest>();

    /**
     * Turning bounds for the current round; they only widen as riders and queued pickups are
     * folded in.
     */
    private int maxfloor;
    private int minfloor;
    /**
     * Set once the main request has boarded; the round cannot end before that.
     */
    private boolean pickmainrequest;

    public Elevator(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        this.floor = 1;
        door = false;                                    //关
        pickmainrequest = false;
    }

    @Override
    public void run() {
        // poll blocks while the queue is empty and input is still open, so the loop ends only once
        // input has ended and the queue is drained.
        while (!requestQueue.isEmpty() || requestQueue.hasMoreRequest()) {
            runelevator();
        }
    }

    private void runelevator() {
        PersonRequest mainrequest = requestQueue.poll();
        // poll returns null when input has ended with nothing queued.
        if (mainrequest == null) {
            return;
        }
        int fromfloor = mainrequest.getFromFloor();
        int tofloor = mainrequest.getToFloor();

        // Points the car toward the pickup, and up when already there; for example, at floor 5
        // with a pickup at 3 the direction becomes down.
        setDirection(floor, fromfloor);
        maxfloor = max(fromfloor, tofloor);
        minfloor = min(fromfloor, tofloor);
        pickmainrequest = false;

        while (true) {
            if (floor == fromfloor && !pickmainrequest) {
                dooropen();
                inperson(mainrequest);
                pickmainrequest = true;
            }

            // The queue returns -4 and 17 when empty, so these calls then leave the bounds as they
            // are.
            maxfloor = max(maxfloor, requestQueue.getMaxfloor());
            minfloor = min(minfloor, requestQueue.getMinfloor());


            takeinput();

            PersonRequest sendperson;
            // i advances only when nobody leaves, because removing the rider at i shifts the next
            // rider into slot i.
            for (int i = 0; i < inelevator.size(); ) {
                if (inelevator.isEmpty()) {
                    break;
                }
                sendperson = inelevator.get(i);
                maxfloor = max(sendperson.getToFloor(), maxfloor);
                minfloor = min(sendperson.getToFloor(), minfloor);
                if (sendperson.getToFloor() == floor) {
                    dooropen();
                    outperson(sendperson);
                } else {
                    i++;
                }
            }

            // Picks up requests that were queued while riders were leaving, before the door
            // closes.
            takeinput();
            doorclose();

            if (inelevator.isEmpty() && pickmainrequest) {
                break;
            }

            maxfloor = max(maxfloor, requestQueue.getMaxfloor());
            minfloor = min(minfloor, requestQueue.getMinfloor());

            elevatormove();
        }
    }

    private void takeinput() {
        PersonRequest getperson;
        while ((getperson = requestQueue.getfromthisfloor(floor)) != null) {
            dooropen();
            inperson(getperson);
        }
    }

    private void elevatormove() {
        // Reverses at the round's bound; going up with maxfloor 7 at floor 7 turns the car down,
        // so it next arrives at 6.
        if (direction && floor == maxfloor) {
            direction = false;
        } else if (!direction && floor == minfloor) {
            direction = true;
        }
        // Forces a turn at the building limits 16 and -3, whatever the bounds say.
        setDirection();
        if (direction) {
            // There is no floor 0: going up from -1 reaches 1, and going down from 1 reaches -1.
            if (floor == -1) {
                floor = floor + 2;
            } else {
                floor = floor + 1;
            }
        } else {
            if (floor == 1) {
                floor = floor - 2;
            } else {
                floor = floor - 1;
            }
        }

        // The ARRIVE event is printed only after the 400 ms of travel.
        elevatorwait(speed);
        TimableOutput.println("ARRIVE-" + floor);
    }

    private void dooropen() {
        if (!door) {
            door = true;
            TimableOutput.println("OPEN-" + floor);
            elevatorwait(time);
        }
    }

    private void doorclose() {
        if (door) {
            door = false;
            // Waits before printing CLOSE, so the close time passes before the event is printed.
            elevatorwait(time);
            TimableOutput.println("CLOSE-" + floor);
        }
    }

    private void inperson(PersonRequest person) {
        TimableOutput.println("IN-" + person.getPersonId() + "-" + floor);
        inelevator.add(person);
    }

    private void outperson(PersonRequest person) {
        TimableOutput.println("OUT-" + person.getPersonId() + "-" + floor);
        inelevator.remove(person);
    }

    private void setDirection() {
        if (floor == 16) {
            direction = false;
        } else if (floor == -3) {
            direction = true;
        }
    }

    private void setDirection(int fromfloor, int tofloor) {
        if (fromfloor > tofloor) {
            direction = false;
        } else {
            direction = true;
        }
    }

    private void elevatorwait(long sleeptime) {
        try {
            sleep(sleeptime);
        } catch (InterruptedException e) {
            // On interruption the stack trace is printed and the wait ends early.
            e.printStackTrace();
        }
    }

    private int max(int a, int b) {
        if (a >= b) {
            return a;
        } else {
            return b;
        }
    }

    private int min(int a, int b) {
        if (a <= b) {
            return a;
        } else {
            return b;
        }
    }

}
