/*
 * Serves requests strictly in arrival order, one at a time. The elevator goes to the rider's start
 * floor, opens, lets them in and closes, then carries them to their destination and lets them out
 * before taking the next request.
 */
package app.scheduler;

import app.elevator.Elevator;
import app.request.ReqQueue;
import app.timeunit.SafeTimableOutput;
import app.timeunit.TimeCtrl;

import com.oocourse.elevator1.PersonRequest;

/*
构造FCFS策略对应的调度器
	构造方法，参数为请求队列，
	调用Elevator控制电梯运行，
	按请求到达的先后顺序依次服务
*/
public class FirstComeAndServe implements  Scheduler {

    private ReqQueue reqQueue;
    private PersonRequest request;
    private Elevator elevator;
    private int availEnterTime;

    public FirstComeAndServe() {
        this.elevator = new Elevator();
        this.availEnterTime = 400;
    }

    public FirstComeAndServe(ReqQueue reqQueue) {
        this.elevator = new Elevator();
        this.availEnterTime = 400;
        this.reqQueue = reqQueue;
    }

    /**
     * The door stays open for the full availEnterTime after the IN line, whatever time the move
     * took.
     */
    private void meetPerson(int reqFrom, int reqId) {
        elevator.move(reqFrom);
        elevator.open();
        SafeTimableOutput.println(String.format("IN-%d-%d", reqId, reqFrom));
        TimeCtrl.sleep(availEnterTime);
        elevator.close();
    }

    /**
     * Mirrors meetPerson at the destination floor, printing OUT instead of IN.
     */
    private void sendPerson(int reqTo, int reqId) {
        elevator.move(reqTo);
        elevator.open();
        SafeTimableOutput.println(String.format("OUT-%d-%d", reqId, reqTo));
        TimeCtrl.sleep(availEnterTime);
        elevator.close();
    }

    @Override
    public void ctrlElevator() {
        while (reqQueue.getState()) {
            request = reqQueue.getRequest();
            // Null means input ended and the queue is empty, so the program exits.
            if (request == null) {
                System.exit(0);
            }
            int reqId = request.getPersonId();
            int reqFrom = request.getFromFloor();
            int reqTo = request.getToFloor();
            meetPerson(reqFrom, reqId);
            sendPerson(reqTo, reqId);
        }
    }

    @Override
    public void run() {
        ctrlElevator();
    }
}
