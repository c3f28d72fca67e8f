/*
 * Lombok data holder; the all-args constructor takes id, title, iconUrl, packageName and apkUrl in
 * that order.
 */
package com.briviria.appsj.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class AppListBean {
    private Long id;
    private String title;
    private String iconUrl;
    private String packageName;
    private String apkUrl;
}
