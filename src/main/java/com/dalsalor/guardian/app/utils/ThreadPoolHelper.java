/*
 * Wraps one scheduled pool and one general executor chosen by a type code, both created by the
 * public constructor. scheduleAtFixedRate uses the scheduled pool, while shutdownExecutor stops
 * only the general executor, so scheduled tasks keep running.
 */
package com.dalsalor.guardian.app.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolHelper {
    private ExecutorService executorService;

    private ScheduledExecutorService scheduledPool;

    /**
     * Hold constructor
     */
    private ThreadPoolHelper() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /***
     * 构造线程池的实例
     *
     * @param type         线程池类型 normal : 普通线程池, cached : 缓存线程池, single : 单线程线程池
     * @param scheduleSize 定时任务线程池的数量
     */
    public ThreadPoolHelper(int type, int scheduleSize) {
        // scheduleSize sizes the scheduled pool and, for FixedThread, the fixed pool as well.
        scheduledPool = Executors.newScheduledThreadPool(scheduleSize);
        // The codes match the private constants below: 0 fixed, 1 cached, 2 single thread.
        switch (type) {
            case CachedThread:
                executorService = Executors
                        .newCachedThreadPool();
                break;
            case SingleThread:
                executorService = Executors
                        .newSingleThreadExecutor();
                break;
            case FixedThread:
                executorService = Executors
                        .newFixedThreadPool(scheduleSize);
                break;

        }
    }

    /**
     * 关闭线程池
     */
    public void shutdownExecutor() {
        // Queued tasks still finish but no new ones are accepted; the scheduled pool is not shut
        // down.
        executorService.shutdown();

    }


    /***
     * 周期执行操作
     *
     * @param action       执行操作
     * @param initialDelay 延时执行时间
     * @param period       重复间隔时间
     * @param unit         时间单位
     */
    public ScheduledFuture<?> scheduleAtFixedRate(
            Runnable action, long initialDelay, long period, TimeUnit unit) {
        return this.scheduledPool.scheduleAtFixedRate(action, initialDelay, period, unit);
    }

    /** 缓存线程池 主要特点:创建数量不受控制,会根据使用情况增长数量，线程存活时间一般为60s*/
    private static final int CachedThread = 1;
    /** 单线程线程池 主要特点:所有线程保持一致，创建一个，之后如果线程在生命周期 内有一个任务失败，那么该线程被回 收，并且创建一个新的线程来替代*/
    private static final int SingleThread = 2;

    /** 普通线程池 主要特点:创建固定个数的线程池，当其中一个线程池被抛出异常时， 会创建一个工作线程代替其执行新不任务.*/
    private static final int FixedThread = 0;
}
