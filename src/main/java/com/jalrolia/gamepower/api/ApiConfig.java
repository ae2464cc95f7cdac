package com.jalrolia.gamepower.api;

public class ApiConfig {
    /**
     * Retrofit rejects a base URL that does not end in a slash.
     */
    public static String baseUrl = "https://api.backend.example/";
}
