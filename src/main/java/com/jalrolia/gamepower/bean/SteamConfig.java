/*
 * Read-only set of ip, port, url, username and password strings, filled only by reflection.
 */
package com.jalrolia.gamepower.bean;

public class SteamConfig {
    private String ip;
    private String password;
    private String port;
    private String url;
    private String username;

    public String getIp() {
        return ip;
    }

    public String getPassword() {
        return password;
    }

    /**
     * port is text; a caller needing a number must parse it.
     */
    public String getPort() {
        return port;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }
}
