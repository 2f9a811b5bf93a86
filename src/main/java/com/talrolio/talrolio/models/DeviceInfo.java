/*
 * Static device values; density starts at 1, leaving scaled sizes unchanged.
 */
package com.talrolio.talrolio.models;

public class DeviceInfo {
    public static String model = "";
    public static float displayDensity = 1;
}
