/*
 * Builds requests as PersonRequest(from, to, id) and checks the results of ReqList.getRequest and
 * ReqFloorMap directly, without threads.
 */
package test;

import static org.junit.Assert.assertEquals;

import app.request.ReqFloorMap;
import app.request.ReqList;

import com.oocourse.elevator1.PersonRequest;

import org.junit.Test;

/**
 * The rules the look-ahead scheduler rests on.
 */
public class ReqRulesTest {

    @Test
    public void getRequestTakesNearestBoardingFloorTiesToEarliest() {
        ReqList reqList = new ReqList();
        reqList.putRequest(new PersonRequest(9, 1, 1));
        reqList.putRequest(new PersonRequest(3, 8, 2));
        reqList.putRequest(new PersonRequest(5, 1, 3));
        // From floor 4, boarding floors 9, 3 and 5 lie 5, 1 and 1 away; the tie goes to id 2,
        // added first, and the second call gives 3, so id 2 is no longer chosen.
        assertEquals(2, reqList.getRequest(4).getPersonId());
        assertEquals(3, reqList.getRequest(4).getPersonId());
    }

    @Test
    public void floorMapStretchesEndFloorOnlyInFirstDirection() {
        ReqFloorMap up = new ReqFloorMap();
        up.put(new PersonRequest(1, 5, 1));
        up.put(new PersonRequest(2, 8, 2));
        up.put(new PersonRequest(6, 3, 3));
        // The first request, 1 to 5, goes up; 2 to 8 raises the end floor to 8, while the downward
        // 6 to 3 changes neither floor.
        assertEquals(1, up.getStartFloor());
        assertEquals(8, up.getEndFloor());
        ReqFloorMap down = new ReqFloorMap();
        down.put(new PersonRequest(9, 4, 1));
        down.put(new PersonRequest(8, 2, 2));
        down.put(new PersonRequest(3, 7, 3));
        // The first request, 9 to 4, goes down; 8 to 2 lowers the end floor to 2, and the upward 3
        // to 7 leaves it there.
        assertEquals(9, down.getStartFloor());
        assertEquals(2, down.getEndFloor());
    }
}
