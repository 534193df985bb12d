/*
 * Holds the app code as a mutable public static string.
 */
package com.dornemex.jdy.star.utils.config;

public class AppConstants {

    public static String appCode = "JME040106";
}
