/*
 * Stand-in for the course's com.oocourse input library, which no registry serves: only the
 * members this project calls.
 */
package com.oocourse.elevator1;

/**
 * One rider's request to go from one floor to another.
 */
public class PersonRequest {
    private final int fromFloor;
    private final int toFloor;
    private final int personId;

    public PersonRequest(int fromFloor, int toFloor, int personId) {
        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
        this.personId = personId;
    }

    public int getFromFloor() {
        return fromFloor;
    }

    public int getToFloor() {
        return toFloor;
    }

    public int getPersonId() {
        return personId;
    }
}
