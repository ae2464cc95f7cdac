package com.jalrolia.gamepower.bean;

/**
 * Goods part of a created order; no caller reads a field of it.
 */
public class GoodsDetailBean {
}
