/*
 * Starts the output clock and sleeps one second; nothing is checked.
 */
package test;

import com.oocourse.TimableOutput;

import org.junit.Test;

public class OutputTest {
    @Test
    public void OutputApp()
            throws Exception
    {

        // 初始化时间戳
        TimableOutput.initStartTimestamp();
        Thread.sleep(1000);

    }

}
