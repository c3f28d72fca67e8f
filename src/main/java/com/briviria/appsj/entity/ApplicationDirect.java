/*
 * Lombok data holder; the all-args constructor takes id, position, name, packageName and icon in
 * declaration order.
 */
package com.briviria.appsj.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** A shortcut slot (position 0-9) with its app; icon is a Base64 PNG. */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ApplicationDirect {
    private Long id;
    private int position;
    private String name;
    private String packageName;
    private String icon;
}
