/*
 * Starts the output clock and calls move on an app.elevator Elevator with 3, 15, 1 and 1; it
 * asserts nothing.
 */
package test;

import app.elevator.Elevator;

import com.oocourse.TimableOutput;

import org.junit.Test;

public class ElevatorTest {
    @Test
    public void test()
        throws Exception
    {
        Elevator elevator = new Elevator();
       
        TimableOutput.initStartTimestamp();  // 初始化时间戳
        elevator.move(3);                    // 上到3楼
        elevator.move(15);                   // 再直接上到15楼
        elevator.move(1);                    // 再下到1楼
        elevator.move(1);
        
    }
}
