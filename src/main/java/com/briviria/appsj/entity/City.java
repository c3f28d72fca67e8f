/*
 * Field names match the JSON keys, and CityBean is static so a mapper can create it without an
 * enclosing City.
 */
package com.briviria.appsj.entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/** A province of assets/province.json: {"name": ..., "cityList": [{"name": ..., "area": [...]}]}. */
@Getter
@Setter
public class City {
    private String name;
    private List<CityBean> cityList;

    @Getter
    @Setter
    public static class CityBean {
        private String name;
        private List<String> area;
    }
}
