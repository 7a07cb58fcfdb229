/*
 * Starts an input thread that copies each request into both a queue and a list, and a scheduler
 * thread that serves the list with one elevator.
 */
package app;

import app.request.ReqInput;
import app.request.ReqList;
import app.request.ReqQueue;
import app.scheduler.AbleLoadServe;
import app.scheduler.Scheduler;

import com.oocourse.TimableOutput;

public class MainClass {
    public static void main(String[] args) {
        
        ReqQueue reqQueue = new ReqQueue();
        ReqList reqList = new ReqList();
        ReqInput reqInput = new ReqInput(reqQueue, reqList);

        Scheduler als = new AbleLoadServe(reqList);

        // Set before either thread starts, so every printed time counts from this point.
        TimableOutput.initStartTimestamp();
        
        Thread inputthread = new Thread(reqInput);
        Thread alsthread = new Thread(als);
        
        inputthread.start();
        alsthread.start();
    }
}
