/*
 * Keeps a thread-safe list of pending requests whose takers block until a request arrives or input
 * ends. A taker gets either the oldest request or the one whose start floor is nearest the
 * elevator.
 */
package app.request;

import com.oocourse.elevator1.PersonRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public class ReqList implements ReqHolder {
    private CopyOnWriteArrayList<PersonRequest> reqList;
    /**
     * Turns false only when a take finds the list empty after input has ended; the scheduler loop
     * checks it.
     */
    private boolean hasRequest;

    public ReqList() {
        reqList = new CopyOnWriteArrayList<>();
        this.hasRequest = true;
    }

    /**
     * Hands out the live list; its iterators walk a snapshot, so a caller can remove entries while
     * looping.
     */
    public CopyOnWriteArrayList<PersonRequest> getReqList() {
        return reqList;
    }

    public boolean getState() {
        return hasRequest;
    }

    public int size() {
        return reqList.size();
    }

    public boolean isEmpty() {
        return reqList.isEmpty();
    }

    public PersonRequest remove(int index) {
        return reqList.remove(index);
    }

    public boolean remove(PersonRequest personRequest) {
        return reqList.remove(personRequest);
    }

    public PersonRequest get(int index) {
        return reqList.get(index);
    }

    public void clear() {
        reqList.clear();
    }

    public synchronized void wakeUp() {
        notifyAll();
    }

    @Override
    public synchronized void putRequest(PersonRequest personRequest) {
        reqList.add(personRequest);
        notifyAll();
    }

    @Override
    public synchronized PersonRequest getRequest() {
        // Rechecks after every wake-up, since wakeUp can fire while the list is still empty.
        while (reqList.isEmpty() && ReqInput.getState()) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // An empty list with input over means no request will ever come, so the flag flips and
        // null is returned.
        if (reqList.isEmpty() && !ReqInput.getState()) {
            hasRequest = false;
            return null;
        }
        return reqList.remove(0);
    }

    public synchronized PersonRequest getRequest(int currentFloor) {
        while (reqList.isEmpty() && ReqInput.getState()) {
            try {
                wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (reqList.isEmpty() && !ReqInput.getState()) {
            hasRequest = false;
            return null;
        }
        PersonRequest nextRequest = reqList.get(0);
        int distance = Math.abs(nextRequest.getFromFloor() - currentFloor);

        int tmpDistance;
        // Keeps the first request at the smallest distance, because only a strictly shorter one
        // replaces it. Example: at floor 5 with start floors 1, 7 and 3, the distances are 4, 2
        // and 2, so the 7 request wins.
        for (PersonRequest tmpRequest : reqList) {
            tmpDistance = Math.abs(tmpRequest.getFromFloor() - currentFloor);
            if (tmpDistance < distance) {
                distance = tmpDistance;
                nextRequest = tmpRequest;
            }
        }
        reqList.remove(nextRequest);
        return nextRequest;
    }
}
