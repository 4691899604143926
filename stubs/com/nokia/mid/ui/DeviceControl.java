/*
 * Stand-in for the phone's DeviceControl (Nokia UI API), whose library is not served. There is
 * no backlight to light here, so setLights does nothing.
 */
package com.nokia.mid.ui;

public class DeviceControl {

    public static void setLights(int num, int level) {
    }
}
