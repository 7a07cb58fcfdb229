package dravafen;

import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;

import java.io.IOException;

/**
 * Offers each request read from standard input to the queue, and clears its flag at the end.
 */
public class GetRequest extends Thread {

    private RequestQueue requestQueue;

    public GetRequest(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public void run() {
        ElevatorInput elevatorInput = new ElevatorInput(System.in);
        PersonRequest request;
        // The loop ends only at end of input, when nextPersonRequest gives null.
        while ((request = elevatorInput.nextPersonRequest()) != null) {
            requestQueue.offer(request);
        }
        // The flag is set once, after every request has been offered, so the queue holds all input
        // when it is raised.
        requestQueue.setFlag();
        try {
            elevatorInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
