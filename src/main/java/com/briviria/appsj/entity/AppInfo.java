/*
 * Lombok-generated equals and hashCode use packageName alone, so two entries for one package are
 * equal even with different names; transient keeps icon out of serialization.
 */
package com.briviria.appsj.entity;

import android.graphics.drawable.Drawable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/** One launcher entry, one per package. The icon stays out of the JSON that keeps the saved order. */
@EqualsAndHashCode(of = "packageName")
@Getter
@Setter
public class AppInfo {
    private String name;
    private String packageName;
    private transient Drawable icon;
    private String iconOperation;
    private String poweredUpPackageName;
    private boolean top;
    private boolean menu;
}
