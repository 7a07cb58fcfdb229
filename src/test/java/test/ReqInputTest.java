/*
 * Starts a ReqInput on a new thread and returns without joining it.
 */
package test;

import app.request.ReqInput;

import org.junit.Test;

public class ReqInputTest {
    @Test
    public void test() throws Exception {
       ReqInput reqInput = new ReqInput();

       Thread t = new Thread(reqInput);
        t.start();
    }
}
