package com.jalrolia.gamepower.utils.jp;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Sets or removes this device's push alias and tags. A message with action 2 sets its alias
 * and/or tags; action 3 removes the alias. Each request to the push service gets the next
 * sequence number.
 */
public class JPushManager {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_SET_TAGS = 4;

    public static int sequence = 1;

    private static volatile JPushManager instance;

    private JPushManager() {
    }

    public static JPushManager getInstance() {
        if (instance == null) {
            synchronized (JPushManager.class) {
                if (instance == null) {
                    instance = new JPushManager();
                }
            }
        }
        return instance;
    }

    public void sendMessage(Context context, int sequence, PushMessage message) {
        execute(context, sequence, message);
    }

    public void execute(Context context, int sequence, PushMessage message) {
        JPushManager.sequence++;
        if (message.action == ACTION_SET) {
            if (message.alias != null) {
                JPushInterface.setAlias(context, sequence, message.alias);
            }
            if (message.tags != null) {
                JPushInterface.setTags(context, JPushManager.sequence++, message.tags);
            }
        } else if (message.action == ACTION_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        }
    }

    public static class PushMessage {
        public int action;
        public String alias;
        public Set<String> tags;
        /**
         * Whether the caller waits for the push service's result; kept with the message.
         */
        public boolean needCallback;
    }
}
