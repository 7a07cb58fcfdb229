/*
 * Runs dravafen.ElevatorMain in a child JVM and checks its exact output, its timing and its
 * silence on empty input.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DravafenElevatorTest {

    @Test
    public void servesOneRequestAtATimeInArrivalOrder() throws Exception {
        List<String> lines = ChildJvm.run("dravafen.ElevatorMain",
                "1-FROM-1-TO-5\n2-FROM-3-TO-7\n");
        // No ARRIVE lines are printed, and rider 2 at floor 3 is picked up only after rider 1 has
        // left at 5.
        assertEquals(Arrays.asList("OPEN-1", "IN-1-1", "CLOSE-1", "OPEN-5", "OUT-1-5", "CLOSE-5",
                "OPEN-3", "IN-2-3", "CLOSE-3", "OPEN-7", "OUT-2-7", "CLOSE-7"),
                ChildJvm.actions(lines));
        // Four floors at 500 ms each.
        assertTrue(ChildJvm.time(lines, "OPEN-5") - ChildJvm.time(lines, "CLOSE-1") >= 1.99);
        // Empty input prints nothing and the program still exits 0.
        assertEquals(Collections.emptyList(), ChildJvm.run("dravafen.ElevatorMain"));
    }
}
