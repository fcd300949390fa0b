/*
 * Static wrapper around one shared reentrant lock; unLock must follow lock on the same thread.
 */
package sg.torneto.tgasdk.util;

import java.util.concurrent.locks.ReentrantLock;

public class LoginLock {

    private static ReentrantLock lock = new ReentrantLock();

    public static void lock(){
        lock.lock(); //去获取锁
    }

    public static void unLock(){
        lock.unlock();//释放锁
    }
}
