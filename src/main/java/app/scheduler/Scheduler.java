/*
 * Contract for a runnable strategy that drives the elevator through ctrlElevator.
 */
package app.scheduler;

/*
抽象调度类，不同调度策略有着不同的调度方法，实现此接口
*/
public interface Scheduler extends Runnable {

    void ctrlElevator();
}
