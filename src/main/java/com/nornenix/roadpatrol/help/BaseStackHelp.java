/*
 * Runs a list of items one at a time on the main thread. setData loads a queue, start posts a
 * runnable that takes the next item and passes it to doingTask, and a subclass calls
 * continueExecute to move on. When the queue runs dry, the collected results go to
 * TaskResult.taskFinish. While currentStatus is STARTING, setData and start do nothing; after a
 * run the status stays FINISHED, which lets both be called again.
 */
package com.nornenix.roadpatrol.help;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @Description //任务栈模拟工具
 * 使用流程：
 * 创建对象
 * 设置data数据
 * 设置任务结果回调
 * 开始执行
 */


@SuppressWarnings("unchecked")
public class BaseStackHelp<D, R> implements IStackHelp<D, R> {

    public static final int STATUS_IDLE = 0;//空闲状态
    public static final int STATUS_STARTING = 1;//开始执行
    public static final int STATUS_FINISHED = 2;//完毕
    private Handler handler = new Handler(Looper.getMainLooper());
    private LinkedList<D> queue = new LinkedList<>();
    /**
     * The task holds the helper only weakly, so a posted runnable does not keep the helper alive.
     */
    private BaseTask<D, R> baseTask = new BaseTask<>(this);
    private TaskResult<R> taskResult;//任务执行结果回调
    /**
     * Cleared by setData, not by start, so calling start again without new data reports the
     * earlier results at once.
     */
    private List<R> resultData = new ArrayList<>();//任务执行结果
    private int currentStatus = STATUS_IDLE;
    /**
     * Counts the items taken so far: with three items, doingTask sees 1, 2 and 3, and the count
     * drops back to 0 when the queue is empty.
     */
    private int currentStep;//当前任务进行到第几步



    protected void addResultData(R data) {
        resultData.add(data);
    }

    protected void addResultData(List<R> data) {
        resultData.addAll(data);
    }


    public BaseStackHelp() {
    }

    @Override
    public void setData(List<D> data) {
        if (currentStatus == STATUS_STARTING) {
            return;
        }
        if (queue.size() > 0) {
            queue.clear();
        }
        if (resultData.size() > 0) {
            resultData.clear();
        }
        if (data != null && data.size() > 0) {
            queue.addAll(data);
        }
    }

    @Override
    public void start(TaskResult<R> taskResult) {
        if (currentStatus == STATUS_STARTING) {
            return;
        }
        currentStep = 0;
        this.taskResult = taskResult;
        currentStatus = STATUS_STARTING;
        continueExecute();
    }

    //返回当前执行的任务步骤
    public int getCurrentStep() {
        return currentStep;
    }

    protected void continueExecute() {
        // Posting instead of calling run directly makes each step start on a later pass of the
        // main looper, not inside the caller's stack.
        handler.post(baseTask);
    }


    protected void interruptProcessing(String errorMsg) {
        // Calls only error and leaves the queue, status and step unchanged, so the run ends only
        // when continueExecute drains the queue.
        taskResult.error(errorMsg);
    }

    //每次栈顶元素出栈，开始数据处理，执行完毕之后要记得显示的调用  continueExecute() 方法，如果失败调用 interruptProcessing（）方法
    protected void doingTask(D o) {

    }


    private static class BaseTask<D, R> implements Runnable {
        Reference<BaseStackHelp<D, R>> stackHelpReference;

        public BaseTask(BaseStackHelp<D, R> stackHelp) {
            stackHelpReference = new WeakReference<>(stackHelp);
        }

        @Override
        public void run() {
            BaseStackHelp<D, R> stackHelp = stackHelpReference.get();
            // The helper's owner is gone (and the helper collected): there is nothing left to run.
            if (stackHelp == null) {
                return;
            }
            // poll returns null for an empty queue, so a null item in the data list also ends the
            // run and reports the results gathered so far.
            D polled = stackHelp.queue.poll();
            if (polled != null) {
                stackHelp.currentStep++;
                stackHelp.doingTask(polled);
            } else {
                stackHelp.currentStep = 0;
                stackHelp.currentStatus = STATUS_FINISHED;
                stackHelp.taskResult.taskFinish( stackHelp.resultData);
            }
        }
    }


}
