/*
 * Holds two reassignable static base URLs: the main backend and the points service.
 */
package com.jalrolia.gamepower.api;

public class ApiConfig {
    public static String baseUrl = "https://api.backend.example/";

    /**
     * 积分服务
     */
    public static String pointsUrl = "https://api.points.example/api/";
}
