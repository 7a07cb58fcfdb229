/*
 * An empty JUnit test that passes as long as the class loads.
 */
package test;

import org.junit.Test;

public class AppTest {

    @Test
    public void testApp()
            throws Exception
    {
    }

}
