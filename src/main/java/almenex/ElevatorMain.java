/*
 * Starts the output clock, then builds one queue and starts Monitor and the Elevator, both using
 * it.
 */
package almenex;

import com.oocourse.TimableOutput;

public class ElevatorMain {

    public static void main(String[] args) {
        TimableOutput.initStartTimestamp();
        RequestQueue requestQueue = new RequestQueue();
        Elevator elevator = new Elevator(requestQueue);
        Monitor monitor = new Monitor(requestQueue);
        monitor.start();
        elevator.start();
    }
}
