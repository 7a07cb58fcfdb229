/*
 * Starts the output clock, then builds one queue and starts GetRequest and the Elevator, both
 * using it.
 */
package dravafen;

import com.oocourse.TimableOutput;

public class ElevatorMain {

    public static void main(String[] args) {
        TimableOutput.initStartTimestamp();
        RequestQueue requestQueue = new RequestQueue();
        Elevator elevator = new Elevator(requestQueue);
        GetRequest getRequest = new GetRequest(requestQueue);
        getRequest.start();
        elevator.start();
    }
}
