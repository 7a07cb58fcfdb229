/*
 * Wraps a static queue shared by every instance, with no waiting. A flag is cleared by setFlag to
 * mark the end of input, and every method synchronizes on the instance.
 */
package dravafen;

import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.ConcurrentLinkedQueue;

public class RequestQueue {

    private static ConcurrentLinkedQueue<PersonRequest> queue = 
            new ConcurrentLinkedQueue<PersonRequest>();
    /**
     * Starts true; only setFlag changes it, and only to false.
     */
    private boolean flag = true;

    public synchronized  PersonRequest poll() {
        return queue.poll();
    }

    public synchronized void offer(PersonRequest personRequest) {
        queue.offer(personRequest);
    }

    public synchronized void setFlag() {
        flag = false;
    }

    public synchronized boolean getFlag() {
        return flag;
    }

    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

}
