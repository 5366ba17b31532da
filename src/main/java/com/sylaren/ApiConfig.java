package com.sylaren;

/** The stock API's root, ending in "/"; the tasks append "login" and "ClosingStock". */
public class ApiConfig {
    /**
     * Not final: tests replace it with a local server's address.
     */
    public static String baseUrl = "http://localhost:8080/";
}
