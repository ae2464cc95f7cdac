package com.jalrolia.gamepower.base.error;

/**
 * @Description: 空异常
 */
public class EmptyException extends Exception {
}
