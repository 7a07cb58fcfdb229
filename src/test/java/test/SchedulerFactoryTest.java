/*
 * main wires a ReqQueue and ReqList to a ReqInput thread and to the scheduler the factory builds
 * for "FCFS", so a child JVM can run it like a program; the tests check that scheduler's exact
 * output and that an unknown type name yields null.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.request.ReqInput;
import app.request.ReqList;
import app.request.ReqQueue;
import app.scheduler.SchedulerFactory;

import com.oocourse.TimableOutput;

import java.util.Arrays;

import org.junit.Test;

public class SchedulerFactoryTest {

    /**
     * Runs the FCFS scheduler from the factory on standard input, as the README shows.
     */
    public static void main(String[] args) {
        ReqQueue reqQueue = new ReqQueue();
        ReqInput reqInput = new ReqInput(reqQueue, new ReqList());
        Thread fcfs = new Thread(new SchedulerFactory().createScheduler("FCFS", reqQueue));
        // The start time is reset just before both threads start, so printed times count from
        // there.
        TimableOutput.initStartTimestamp();
        new Thread(reqInput).start();
        fcfs.start();
    }

    @Test
    public void fcfsServesInArrivalOrderWithoutPickup() throws Exception {
        // Rider 1 rides from 1 to 3 past floor 2, where rider 2 waits, without stopping; the
        // elevator then returns to 2 for rider 2.
        assertEquals(Arrays.asList("OPEN-1", "IN-1-1", "CLOSE-1", "ARRIVE-2", "ARRIVE-3",
                "OPEN-3", "OUT-1-3", "CLOSE-3", "ARRIVE-2", "OPEN-2", "IN-2-2", "CLOSE-2",
                "ARRIVE-3", "OPEN-3", "OUT-2-3", "CLOSE-3"),
                ChildJvm.actions(ChildJvm.run("test.SchedulerFactoryTest",
                        "1-FROM-1-TO-3\n2-FROM-2-TO-3\n")));
    }

    @Test
    public void unknownTypeGivesNull() {
        // "SSTF" matches no type the factory knows.
        assertNull(new SchedulerFactory().createScheduler("SSTF", new ReqQueue()));
    }
}
