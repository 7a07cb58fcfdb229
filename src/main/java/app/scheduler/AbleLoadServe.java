/*
 * Serves requests from the shared list in batches. It takes the pending request nearest the
 * elevator as the main one, then pulls in every pending request heading the same way from the main
 * start floor or further along. It then sweeps from the main start floor to the farthest
 * destination, opening only at floors where someone boards or leaves. The batch is dropped after
 * each sweep, and the loop repeats until input ends and the list runs dry, at which point the
 * process exits.
 */
package app.scheduler;

import app.elevator.Elevator;
import app.request.ReqFloorMap;
import app.request.ReqList;
import app.timeunit.SafeTimableOutput;
import app.timeunit.TimeCtrl;

import com.oocourse.elevator1.PersonRequest;

import java.util.List;

/*
捎带调度：
电梯运行时有一个菜单，这个菜单记录了所有在电梯运行当前方向上的乘客信息，这些乘客的要求彼此兼容且同向
*/
/*
请求队列，服务队列：ReqList，用于获取需求，返回或加入需求，获取时选取起始楼层离电梯最近的请求

模块功能： 具有捎带功能的引导电梯运行，注意退出条件（优先主请求再子请求，若无新请求则退出，）

接口功能：寻找电梯的主请求（有调度策略和需求队列，返回一个request），寻找电梯的子请求（
有调度策略和需求队列，与相应请求兼容，返回一个request对象） ，引导电梯

继承关系：Runnable，重写run方法。
构造方法：内部构造一个服务队列和电梯，参数为请求队列
成员方法：设置主请求，设置子请求，控制电梯，运行
 */
public class AbleLoadServe implements Scheduler {
    private ReqList reqList;
    /**
     * Holds the requests taken into the current sweep; its first entry is the main request, and
     * travel clears it at the end.
     */
    private ReqList servingList;
    /**
     * Rebuilt for each batch, so stop floors from an earlier sweep never carry over.
     */
    private ReqFloorMap servingFloorMap;
    private Elevator elevator;
    /**
     * Sets the door dwell: each stop sleeps so that the door closes this long after the open
     * timestamp.
     */
    private int availEnterTime;

    public AbleLoadServe() {
        this.servingList = new ReqList();
        this.servingFloorMap = new ReqFloorMap();
        this.elevator = new Elevator();
        this.availEnterTime = 400;
    }

    public AbleLoadServe(ReqList reqList) {
        this.servingList = new ReqList();
        this.servingFloorMap = new ReqFloorMap();
        this.elevator = new Elevator();
        this.availEnterTime = 400;
        this.reqList = reqList;
    }

    private void setMainRequest() {
        // Blocks until a request arrives; null means input ended with nothing left, so the whole
        // program exits here.
        PersonRequest request = reqList.getRequest(elevator.getCurrentFloor());
        if (request == null) {
            System.exit(0);
        }
        if (servingList.isEmpty()) {
            servingList.putRequest(request);
        }
        servingFloorMap = new ReqFloorMap();
        servingFloorMap.put(servingList.get(0));
    }

    private void setSubRequest() {
        PersonRequest mainRequest = servingList.get(0);
        // Iterates a snapshot of the list, so removing matches inside the loop is allowed; each
        // match joins servingList and may extend servingFloorMap's end floor.
        for (PersonRequest tmpRequest : reqList.getReqList()) {
            if (isQualifiedSub(mainRequest, tmpRequest)) {
                reqList.remove(tmpRequest);
                servingList.putRequest(tmpRequest);
                servingFloorMap.put(tmpRequest);
            }
        }
    }

    /**
     * Accepts a request that moves in the main request's direction and starts at the main start
     * floor or further along. Example: a main request 2→9 accepts 4→6 but not 1→5 or 6→3, and a
     * main request whose two floors are equal accepts nothing.
     */
    private boolean isQualifiedSub(PersonRequest mainRequest, PersonRequest tmpRequest) {
        int mainFrom = mainRequest.getFromFloor();
        int mainTo = mainRequest.getToFloor();
        int mainDir = mainTo - mainFrom;
        int tmpFrom = tmpRequest.getFromFloor();
        int tmpTo = tmpRequest.getToFloor();
        int tmpDir = tmpTo - tmpFrom;
        if (mainDir * tmpDir < 0) {
            return false;
        } else if (mainDir > 0 && mainFrom <= tmpFrom) {
            return true;
        } else if (mainDir < 0 && mainFrom >= tmpFrom) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prints IN for each id in list order and returns the timestamp of the last line printed, or 0
     * when no one boards here.
     */
    private long inPerson(List<Integer> idList, int fromFloor) {
        if (idList == null) {
            return 0;
        }
        long firstTime = 0;
        for (int id : idList) {
            firstTime = SafeTimableOutput.println(String.format("IN-%d-%d", id, fromFloor));
        }
        return firstTime;
    }

    private long outPerson(List<Integer> idList, int toFloor) {
        if (idList == null) {
            return 0;
        }
        long lastTime = 0;
        for (int id : idList) {
            lastTime = SafeTimableOutput.println(String.format("OUT-%d-%d", id, toFloor));
        }
        return lastTime;
    }

    private void travel(int startFloor, int endFloor) {
        long openTime = 0;//记录开门时间戳
        long firstTime = 0;//记录进入动作时间戳
        long lastTime = 0;//记录最后一次离开动作时间戳
        if (startFloor < endFloor) {
            // Both loops include the end floor and pass over floors where no one boards or leaves.
            for (int i = startFloor; i <= endFloor; i++) {
                if (servingFloorMap.contains(i)) {
                    openTime = 0;
                    firstTime = 0;
                    lastTime = 0;
                    elevator.move(i);
                    openTime = elevator.open();
                    firstTime = inPerson(servingFloorMap.getFromFloorMap(i), i);
                    lastTime = outPerson(servingFloorMap.getToFloorMap(i), i);
                    // Example: the door opens at 1000 and the last OUT prints at 1003, so the
                    // sleep is 400 − 3 = 397 and closing comes about 400 after opening; when no
                    // one leaves, the last IN time is used instead.
                    if (lastTime != 0) {
                        TimeCtrl.sleep(availEnterTime - (int) (lastTime - openTime));
                    } else {
                        TimeCtrl.sleep(availEnterTime - (int) (firstTime - openTime));
                    }
                    elevator.close();
                }
            }
        } else {
            for (int i = startFloor; i >= endFloor; i--) {
                if (servingFloorMap.contains(i)) {
                    openTime = 0;
                    firstTime = 0;
                    lastTime = 0;
                    elevator.move(i);
                    openTime = elevator.open();
                    firstTime = inPerson(servingFloorMap.getFromFloorMap(i), i);
                    lastTime = outPerson(servingFloorMap.getToFloorMap(i), i);
                    if (lastTime != 0) {
                        TimeCtrl.sleep(availEnterTime - (int) (lastTime - openTime));
                    } else {
                        TimeCtrl.sleep(availEnterTime - (int) (firstTime - openTime));
                    }
                    elevator.close();
                }
            }
        }
        servingList.clear();
    }

    @Override
    public void ctrlElevator() {
        // Each pass handles one batch: choose the main request, add riders, then sweep. When
        // nothing is left, setMainRequest exits the process instead of returning.
        while (reqList.getState()) {
            setMainRequest();
            setSubRequest();
            int startFloor = servingFloorMap.getStartFloor();
            int endFloor = servingFloorMap.getEndFloor();
            travel(startFloor, endFloor);
        }
    }

    @Override
    public void run() {
        ctrlElevator();
    }
}
