/*
 * Runs on its own thread, reading person requests from standard input and offering each to the
 * shared RequestQueue as it arrives; once input ends it calls noMoreRequest and then closes the
 * reader.
 */
package almenex;

import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;

import java.io.IOException;

/**
 * Offers each request read from standard input to the queue, then calls noMoreRequest.
 */
public class Monitor extends Thread {

    private RequestQueue requestQueue;

    public Monitor(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public void run() {
        ElevatorInput elevatorInput = new ElevatorInput(System.in);
        PersonRequest request;
        // Each read blocks until a line parses; null means standard input has ended.
        while ((request = elevatorInput.nextPersonRequest()) != null) {
            requestQueue.offer(request);
        }
        requestQueue.noMoreRequest();
        try {
            elevatorInput.close();
        } catch (IOException e) {
            // A failed close is only printed, because noMoreRequest has already been called.
            e.printStackTrace();
        }
    }
}
