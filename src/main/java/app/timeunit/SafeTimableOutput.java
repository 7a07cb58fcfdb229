/*
 * Makes every print pass through one class-wide lock before it is handed to TimableOutput.
 */
package app.timeunit;

import com.oocourse.TimableOutput;

public class SafeTimableOutput {
   
    public synchronized static long println(String s) {
        return TimableOutput.println(s);
    }

}
