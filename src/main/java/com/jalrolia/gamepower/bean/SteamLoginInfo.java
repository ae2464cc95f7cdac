package com.jalrolia.gamepower.bean;

/**
 * Reply of the Steam bind; callers only wait for it and read no field.
 */
public class SteamLoginInfo {
}
