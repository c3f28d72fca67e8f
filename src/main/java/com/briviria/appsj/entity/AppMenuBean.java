/*
 * Lombok data holder with only a boxed Long id, which may be null.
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
public class AppMenuBean {
    private Long id;
}
