/*
 * Maps device form factors to short string names and back; bySimpleName matches case-sensitively,
 * so "tab7in" gives TAB_7_INCH while "Tab7in", null or any unknown name falls back to HANDHELD.
 */
package com.galrotro.android.common;

public enum DeviceTypeClassification {
    HANDHELD("handheld"),
    TAB_7_INCH("tab7in"),
    TAB_10_INCH("tab10in");

    public final String simpleName;

    DeviceTypeClassification(String simpleName) {
        this.simpleName = simpleName;
    }

    public static DeviceTypeClassification bySimpleName(String simpleName) {
        for (DeviceTypeClassification deviceType : DeviceTypeClassification.values()) {
            if (deviceType.simpleName.equals(simpleName)) {
                return deviceType;
            }
        }
        return HANDHELD;
    }

    public String getSimpleName() {
        return this.simpleName;
    }
}
