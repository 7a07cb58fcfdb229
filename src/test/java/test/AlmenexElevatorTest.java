/*
 * Runs almenex.ElevatorMain in a child JVM to check pickup on the way and floor numbering, and
 * checks that a RequestQueue whose input has ended does not block in poll.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import almenex.RequestQueue;

public class AlmenexElevatorTest {

    @Test
    public void sweepsPickingUpOnTheWayAndSkipsFloorZero() throws Exception {
        List<String> actions = ChildJvm.actions(ChildJvm.run("almenex.ElevatorMain",
                "1-FROM-1-TO-5\n2-FROM-3-TO-4\n3-FROM--2-TO-2\n"));
        // Rider 2 boards at 3 and leaves at 4 while rider 1 rides 1 to 5; rider 3 at -2 is served
        // only afterwards.
        ChildJvm.assertInOrder(actions,
                "IN-1-1", "IN-2-3", "OUT-2-4", "OUT-1-5", "IN-3--2", "OUT-3-2");
        // ARRIVE-1 is directly followed by ARRIVE--1, with no floor 0 between.
        assertEquals(actions.indexOf("ARRIVE-1") + 1, actions.indexOf("ARRIVE--1"));
        assertFalse(actions.contains("ARRIVE-0"));
        assertEquals(Collections.emptyList(), ChildJvm.run("almenex.ElevatorMain"));
    }

    /**
     * The timeout turns a poll that blocks into a failure.
     */
    @Test(timeout = 5000)
    public void pollAfterInputEndedDoesNotWait() {
        RequestQueue requestQueue = new RequestQueue();
        requestQueue.noMoreRequest();
        assertNull(requestQueue.poll());
    }
}
