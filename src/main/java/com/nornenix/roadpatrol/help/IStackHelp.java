/*
 * Declares the load-then-start contract of a step runner and the callback that receives either all
 * results or an error message.
 */
package com.nornenix.roadpatrol.help;

import java.util.List;

public interface IStackHelp<D, R> {
    //栈模拟任务执行结果回调
    interface TaskResult<R> {
        //任务全部完成时调用
        void taskFinish(List<R> resultData);

        //任务失败时调用
        void error(String errorMsg);
    }

    //设置数据
    void setData(List<D> data);

    //开始执行
    void start(TaskResult<R> taskResult);

}
