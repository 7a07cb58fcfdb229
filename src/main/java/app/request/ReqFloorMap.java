/*
 * Indexes one batch of person requests by floor, so a scheduler can tell which floors need a stop
 * and which ids board or leave there. It also tracks the batch's span: the first request fixes the
 * start floor and direction, and later ones can only stretch the end floor.
 */
package app.request;

import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReqFloorMap {
    private Map<Integer, List<Integer>> fromFloorMap;
    private Map<Integer, List<Integer>> toFloorMap;
    private int startFloor;
    private int endFloor;
    /**
     * Holds the sign of the first request's to-minus-from; positive pushes the end floor up, while
     * zero or negative pulls it down.
     */
    private int dir;

    public ReqFloorMap() {
        this.fromFloorMap = new HashMap<>();
        this.toFloorMap = new HashMap<>();
        this.startFloor = 0;
        this.endFloor = 0;
    }

    public int getStartFloor() {
        return startFloor;
    }

    public int getEndFloor() {
        return endFloor;
    }

    public void put(PersonRequest personRequest) {
        int id = personRequest.getPersonId();
        int fromFloor = personRequest.getFromFloor();
        int toFloor = personRequest.getToFloor();

        List<Integer> tmp;
        // An empty map means this is the first request, so it sets start, end and direction
        // outright. Example: 3→8 gives start 3 and end 8; a later 4→10 moves the end to 10, and
        // 5→6 leaves it at 10.
        if (fromFloorMap.isEmpty()) {
            startFloor = fromFloor;
            endFloor = toFloor;
            dir = toFloor - fromFloor;
        } else {
            if (dir > 0) {
                endFloor = Integer.max(endFloor, toFloor);
            } else {
                endFloor = Integer.min(endFloor, toFloor);
            }
        }
        if (fromFloorMap.containsKey(fromFloor)) {
            fromFloorMap.get(fromFloor).add(id);
        } else {
            tmp = new ArrayList<>();
            tmp.add(id);
            fromFloorMap.put(fromFloor, tmp);
        }
        if (toFloorMap.containsKey(toFloor)) {
            toFloorMap.get(toFloor).add(id);
        } else {
            tmp = new ArrayList<>();
            tmp.add(id);
            toFloorMap.put(toFloor, tmp);
        }
    }

    /**
     * True when any id boards or leaves at the floor.
     */
    public boolean contains(int floor) {
        if (!fromFloorMap.containsKey(floor) && !toFloorMap.containsKey(floor)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns null rather than an empty list for a floor where no one boards; callers check for
     * that.
     */
    public List<Integer> getFromFloorMap(int floor) {
        return fromFloorMap.get(floor);
    }

    public List<Integer> getToFloorMap(int floor) {
        return toFloorMap.get(floor);
    }
}
