/*
 * Reads person requests from standard input until it ends, handing each one to both the queue and
 * the list. It then flags the end of input and wakes any waiting takers.
 */
package app.request;

import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;

import java.io.IOException;

public class ReqInput implements Runnable {
    private ReqQueue reqQueue;
    private ReqList reqList;
    /**
     * Static so the holders can check for the end of input through ReqInput.getState() without
     * holding a reference.
     */
    private static boolean hasInput;

    public ReqInput() {
        this.hasInput = true;
    }

    public ReqInput(ReqQueue reqQueue, ReqList reqList) {
        this.reqQueue = reqQueue;
        this.reqList = reqList;
        this.hasInput = true;
    }

    public static boolean getState() {
        return hasInput;
    }

    public void inputRequest() throws IOException {
        ElevatorInput elevatorInput = new ElevatorInput(System.in);
        while (true) {
            PersonRequest request = elevatorInput.nextPersonRequest();
            if (request == null) {
                break;
            } else {
                reqQueue.putRequest(request);
                reqList.putRequest(request);
            }
        }
        // The flag is cleared before the holders are woken; a waiter woken first would still see
        // input open and go back to waiting.
        hasInput = false;
        reqQueue.wakeUp();
        reqList.wakeUp();
        elevatorInput.close();
    }

    @Override
    public void run() {
        try {
            inputRequest();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
