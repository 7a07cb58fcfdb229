/*
 * Holds pending person requests, and every method synchronizes on the instance so that wait in
 * poll pairs with notifyAll in offer and noMoreRequest. Besides taking requests in arrival order,
 * it lets the elevator remove a request that starts at a given floor. It also reports the highest
 * and lowest pickup floors still waiting. The queue field is static, so every instance shares one
 * backing queue, while the end-of-input flag belongs to each instance.
 */
package almenex;

import com.oocourse.elevator1.PersonRequest;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RequestQueue {

    private static ConcurrentLinkedQueue<PersonRequest> queue = 
            new ConcurrentLinkedQueue<PersonRequest>();
    /**
     * Starts true and is cleared by noMoreRequest; poll waits only while it is true.
     */
    private boolean hasrequestflag = true;

    /**
     * A single wait without a loop, and none once input has ended; queue.poll may then return
     * null, and callers check for it.
     */
    public synchronized  PersonRequest poll() {
        if (queue.isEmpty() && hasrequestflag) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return queue.poll();
    }

    /**
     * Returns and removes the earliest queued request whose pickup floor equals floor, or null if
     * there is none.
     */
    public synchronized PersonRequest getfromthisfloor(int floor) {
        if (isEmpty()) {
            return null;
        }
        Iterator<PersonRequest> iterator = queue.iterator();
        PersonRequest personRequest;
        while (iterator.hasNext()) {
            personRequest = iterator.next();
            if (personRequest.getFromFloor() == floor) {
                // The method returns right after the removal, so the iterator is not used again.
                queue.remove(personRequest);
                return personRequest;
            }
        }
        return null;
    }

    public synchronized void offer(PersonRequest personRequest) {
        queue.offer(personRequest);
        // Wakes a poll that is blocked on an empty queue.
        notifyAll();
    }

    public synchronized void noMoreRequest() {
        hasrequestflag = false;
        // Wakes a waiting poll so it can return null once input has ended.
        notifyAll();
    }

    public synchronized boolean hasMoreRequest() {
        return hasrequestflag;
    }

    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

    public synchronized int getMaxfloor() {
        // -4 is below the lowest floor, -3, so an empty queue never raises the elevator's upper
        // bound.
        int maxfloor = -4;
        if (isEmpty()) {
            return -4;
        }
        Iterator<PersonRequest> iterator = queue.iterator();
        PersonRequest personRequest;
        while (iterator.hasNext()) {
            personRequest = iterator.next();
            if (personRequest.getFromFloor() > maxfloor) {
                maxfloor = personRequest.getFromFloor();
            }
        }

        return maxfloor;
    }

    public synchronized int getMinfloor() {
        // 17 is above the top floor, 16, so an empty queue never lowers the elevator's lower
        // bound.
        int minfloor = 17;
        if (isEmpty()) {
            return 17;
        }
        Iterator<PersonRequest> iterator = queue.iterator();
        PersonRequest personRequest;
        while (iterator.hasNext()) {
            personRequest = iterator.next();
            if (personRequest.getFromFloor() < minfloor) {
                minfloor = personRequest.getFromFloor();
            }
        }

        return minfloor;
    }

}
