/*
 * Keeps one process-wide stack of live Activity instances so callers can find the top or previous
 * screen, finish every screen, or leave to the home screen. Activities enter through pushActivity
 * and leave through removeActivity or finishAll. The stack is static and is created lazily on the
 * first push. getInstance uses double-checked locking on the volatile instance field. exitToHome
 * finishes and clears the stack before it starts the launcher.
 */
package com.jalrolia.gamepower.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Stack;

public class ActivityStackManager {

    /**
     * 管理Activity的入栈和出栈
     *  **/

    private static volatile ActivityStackManager instance;
    /**
     * Static, so all callers share it, and it stays null until the first pushActivity. finishAll,
     * removeActivity and getPreviousActivity read it without a null check, so they need at least
     * one push first.
     */
    private static Stack<Activity> activityStack;
    private ActivityStackManager() { }


    /**
     * 获取实例 全局唯一
     */
    public static ActivityStackManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check runs under the
        // lock and stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }


    /**
     * 返回到桌面
     */
    public void exitToHome(Context context) {
        // Finishing first empties the stack, so no tracked Activity is left behind the launcher.
        finishAll();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // NEW_TASK is required when startActivity is called from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 添加Activity到栈
     *
     * @param activity Activity
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // There is no duplicate check, so pushing the same Activity twice stores it twice.
        activityStack.add(activity);
    }


    /**
     * 获取上一个Activity
     */
    public Activity getPreviousActivity() {
        // With more than one entry, returns the one below the top. With one, returns the
        // top itself. An empty stack throws NoSuchElementException.
        if (ActivityStackManager.activityStack.size() > 1){
            return ActivityStackManager.activityStack.get(ActivityStackManager.activityStack.size() - 2);
        } else {
            return ActivityStackManager.activityStack.lastElement();
        }
    }

    /**
     * 结束所有的Activity
     */
    public void finishAll() {
        int size = activityStack.size();
        // Loops by index up to the size read before the loop, and clears the stack only
        // afterwards, so the indices stay valid while each entry is finished.
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
    /**
     * 移除Activity
     *
     * @param activity Activity
     */
    public void removeActivity(Activity activity) {
        // Stack.remove(Object) removes only the first equal entry, so a duplicate pushed earlier
        // stays in the stack.
        activityStack.remove(activity);
    }

    /**
     * The activity pushed last, or null when there is none.
     */
    public Activity getTopActivity() {
        // Handles both a stack never created and an emptied one.
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }
}
