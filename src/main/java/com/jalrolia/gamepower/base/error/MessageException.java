/*
 * Checked exception that can only be built with a message, which goes straight to Exception.
 */
package com.jalrolia.gamepower.base.error;

/**
 * @Description: 自定义异常信息类
 */
public class MessageException  extends Exception {

    public MessageException(String message) {
        super(message);
    }
}
