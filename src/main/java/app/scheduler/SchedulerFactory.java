/*
 * Picks a scheduler by name and casts the holder to the type that scheduler reads from; an unknown
 * name returns null.
 */
package app.scheduler;

import app.request.ReqHolder;
import app.request.ReqList;
import app.request.ReqQueue;

public class SchedulerFactory {
    public Scheduler createScheduler(String type, ReqHolder reqHolder) {
        if ("FCFS".equals(type)) {
            // A holder of the other type makes this cast throw ClassCastException.
            ReqQueue reqQueue = (ReqQueue) reqHolder;
            return new FirstComeAndServe(reqQueue);
        } else if ("ALS".equals(type)) {
            ReqList reqList = (ReqList) reqHolder;
            return new AbleLoadServe(reqList);
        } else {
            return null;
        }
    }
}
