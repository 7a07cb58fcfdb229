/*
 * Runs app.MainClass in a child JVM, once with two input chunks and once with none.
 */
package test;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class MainClassTest {

    /**
     * Requests 2 and 3 come during the first trip; 3 rides along on 2's trip.
     */
    @Test
    public void picksUpRiderOnTheWay() throws Exception {
        // The chunks arrive half a second apart; floor 5 lies between 3 and 9, so rider 3 boards
        // during rider 2's trip up.
        ChildJvm.assertInOrder(ChildJvm.actions(ChildJvm.run("app.MainClass",
                "1-FROM-1-TO-2\n", "2-FROM-3-TO-9\n3-FROM-5-TO-7\n")),
                "IN-1-1", "OUT-1-2", "IN-2-3", "IN-3-5", "OUT-3-7", "OUT-2-9");
    }

    @Test
    public void endsQuietlyOnEmptyInput() throws Exception {
        assertEquals(Collections.emptyList(), ChildJvm.run("app.MainClass"));
    }
}
