/*
 * Lombok data holder for one home settings row. @AllArgsConstructor takes its arguments in field
 * declaration order, so moving or inserting a field changes that constructor's signature for every
 * caller that builds a Home from columns; the snake_case field yields getScreen_switch and
 * setScreen_switch.
 */
package com.briviria.appsj.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/** Home screen settings row; fields in HomeDao's column order. */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Home {
    private Long id;
    private String homeVideoUrl;
    private String homeMd5Code;
    private String logoPic;
    private String logoPicHighLight;
    private int channelGroupID;
    private int type;
    private String subTitle;
    private String aboutTitle;
    private String aboutPic;
    private String phone;
    private String officialWebsite;
    private int recommendUserSwitch;
    private int voiceSwitch;
    private int patternSwitch;
    private String wallpaper;
    private int screen_switch;
    private int shareCode;
    private int recommendIconSwitch;
    private int setupMode;
    private int themeSwitch;
    private int clearSwitch;
    private int marketPosterShow;
    private String marketPosterImage;
}
