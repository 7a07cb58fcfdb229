/*
 * Stores requests first in, first out; the taker blocks until a request is added or input ends,
 * and gets null once the queue is empty after input has ended.
 */
package app.request;

import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.ConcurrentLinkedQueue;

public class ReqQueue implements ReqHolder {
    private ConcurrentLinkedQueue<PersonRequest> reqQueue;
    private boolean hasRequest;

    public ReqQueue() {
        this.reqQueue = new ConcurrentLinkedQueue<>();
        this.hasRequest = true;
    }

    public boolean getState() {
        return hasRequest;
    }

    public synchronized void wakeUp() {
        notifyAll();
    }

    @Override
    public synchronized void putRequest(PersonRequest request) {
        reqQueue.add(request);
        notifyAll();
    }

    @Override
    public synchronized PersonRequest getRequest() {
        // Rechecks after every wake-up, since wakeUp can fire while the queue is still empty.
        while (reqQueue.isEmpty() && ReqInput.getState()) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Also clears hasRequest, which the FirstComeAndServe loop checks.
        if (reqQueue.isEmpty() && !ReqInput.getState()) {
            hasRequest = false;
            return null;
        }
        return reqQueue.poll();
    }
}
