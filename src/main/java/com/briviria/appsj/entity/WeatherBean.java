/*
 * Mirrors a nested weather JSON document for Gson: a top-level WeatherBean holds timestamps, a day
 * count and a list of InfoBean entries. Each InfoBean carries one entry's values plus a
 * HumidityBean and a Pm25Bean, and the Pm25Bean holds one ListQualityBean. Gson matches JSON keys
 * to field names unless a naming policy or @SerializedName says otherwise, so renaming a field
 * changes which key fills it. Almost every value is kept as a String, so callers parse numbers and
 * times themselves. A key missing from the JSON leaves its field null, or 0 for the int.
 */
package com.briviria.appsj.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherBean {

    /**
     * Kept as text even though it is a count of days, so a non-numeric value still parses.
     */
    private String days;
    /**
     * Null when the JSON has no info key; an empty array gives an empty list instead.
     */
    private List<InfoBean> info;
    /**
     * The six time fields below are stored unparsed, in whatever format the JSON sends.
     */
    private String pm25_publish_time;
    private String pm25_update_time;
    private String publish_time;
    private String update_time;
    private String weather_publish_time;
    private String weather_update_time;
    /**
     * The JSON key contains '#', which cannot appear in a Java identifier, so the annotation binds
     * it to this field; Gson fails the whole parse if the value is not a number.
     */
    @SerializedName("info#num#baidu")
    private int infoNumBaidu;

    public String getDays() {
        return days;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<InfoBean> getInfo() {
        return info;
    }

    public String getPm25_publish_time() {
        return pm25_publish_time;
    }

    public String getPm25_update_time() {
        return pm25_update_time;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWeather_publish_time() {
        return weather_publish_time;
    }

    public String getWeather_update_time() {
        return weather_update_time;
    }

    public int getInfoNumBaidu() {
        return infoNumBaidu;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * Stores the given reference; later changes to that list show up through getInfo.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setPm25_publish_time(String pm25_publish_time) {
        this.pm25_publish_time = pm25_publish_time;
    }

    public void setPm25_update_time(String pm25_update_time) {
        this.pm25_update_time = pm25_update_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWeather_publish_time(String weather_publish_time) {
        this.weather_publish_time = weather_publish_time;
    }

    public void setWeather_update_time(String weather_update_time) {
        this.weather_update_time = weather_update_time;
    }

    public void setInfoNumBaidu(int infoNumBaidu) {
        this.infoNumBaidu = infoNumBaidu;
    }

    /**
     * Static, so Gson can create it without an enclosing WeatherBean instance; the same holds for
     * the two classes nested inside it.
     */
    public static class InfoBean {

        private String date;
        /**
         * A nested JSON object here, not a string; a plain string value under this key makes Gson
         * fail.
         */
        private HumidityBean humidity;
        private String moon_exposure_proportion;
        private String moon_phase;
        private String moon_phase_angle;
        /**
         * Kept as text, so the caller parses it before any numeric use.
         */
        private String moon_pic_num;
        private String moonrise;
        private String moonset;
        private String next_full_moon;
        private String next_new_moon;
        /**
         * Also a nested object, parsed into Pm25Bean.
         */
        private Pm25Bean pm25;
        private String precipitation_probability_day;
        private String precipitation_probability_night;
        /**
         * These two keys are matched in camelCase while most others use underscores, so the JSON
         * must spell them exactly this way.
         */
        private String sunriseTime;
        private String sunsetTime;
        /**
         * Temperatures are strings; a caller wanting to compare or compute must parse them and
         * handle values that are not numbers.
         */
        private String temperature_day;
        private String temperature_night;
        private String weather_day;
        /**
         * Each _for_beijing field is separate from its plain counterpart, and Gson fills it only
         * from the key with the suffix.
         */
        private String weather_day_for_beijing;
        private String weather_night;
        private String weather_night_for_beijing;
        /**
         * Wind direction and power, like the precipitation values above, are kept as raw text per
         * day and night.
         */
        private String wind_direction_day;
        private String wind_direction_night;
        private String wind_power_day;
        private String wind_power_night;

        public String getDate() {
            return date;
        }

        /**
         * Null when the entry has no humidity object, so callers check before reading text or tip.
         */
        public HumidityBean getHumidity() {
            return humidity;
        }

        public String getMoon_exposure_proportion() {
            return moon_exposure_proportion;
        }

        public String getMoon_phase() {
            return moon_phase;
        }

        public String getMoon_phase_angle() {
            return moon_phase_angle;
        }

        public String getMoon_pic_num() {
            return moon_pic_num;
        }

        public String getMoonrise() {
            return moonrise;
        }

        public String getMoonset() {
            return moonset;
        }

        public String getNext_full_moon() {
            return next_full_moon;
        }

        public String getNext_new_moon() {
            return next_new_moon;
        }

        /**
         * Null when the entry has no pm25 object.
         */
        public Pm25Bean getPm25() {
            return pm25;
        }

        public String getPrecipitation_probability_day() {
            return precipitation_probability_day;
        }

        public String getPrecipitation_probability_night() {
            return precipitation_probability_night;
        }

        public String getSunriseTime() {
            return sunriseTime;
        }

        public String getSunsetTime() {
            return sunsetTime;
        }

        public String getTemperature_day() {
            return temperature_day;
        }

        public String getTemperature_night() {
            return temperature_night;
        }

        public String getWeather_day() {
            return weather_day;
        }

        public String getWeather_day_for_beijing() {
            return weather_day_for_beijing;
        }

        public String getWeather_night() {
            return weather_night;
        }

        public String getWeather_night_for_beijing() {
            return weather_night_for_beijing;
        }

        public String getWind_direction_day() {
            return wind_direction_day;
        }

        public String getWind_direction_night() {
            return wind_direction_night;
        }

        public String getWind_power_day() {
            return wind_power_day;
        }

        public String getWind_power_night() {
            return wind_power_night;
        }

        /**
         * Setters store values as given, with no format check on the date or any other field.
         */
        public void setDate(String date) {
            this.date = date;
        }

        public void setHumidity(HumidityBean humidity) {
            this.humidity = humidity;
        }

        public void setMoon_exposure_proportion(String moon_exposure_proportion) {
            this.moon_exposure_proportion = moon_exposure_proportion;
        }

        public void setMoon_phase(String moon_phase) {
            this.moon_phase = moon_phase;
        }

        public void setMoon_phase_angle(String moon_phase_angle) {
            this.moon_phase_angle = moon_phase_angle;
        }

        public void setMoon_pic_num(String moon_pic_num) {
            this.moon_pic_num = moon_pic_num;
        }

        public void setMoonrise(String moonrise) {
            this.moonrise = moonrise;
        }

        public void setMoonset(String moonset) {
            this.moonset = moonset;
        }

        public void setNext_full_moon(String next_full_moon) {
            this.next_full_moon = next_full_moon;
        }

        public void setNext_new_moon(String next_new_moon) {
            this.next_new_moon = next_new_moon;
        }

        public void setPm25(Pm25Bean pm25) {
            this.pm25 = pm25;
        }

        public void setPrecipitation_probability_day(String precipitation_probability_day) {
            this.precipitation_probability_day = precipitation_probability_day;
        }

        public void setPrecipitation_probability_night(String precipitation_probability_night) {
            this.precipitation_probability_night = precipitation_probability_night;
        }

        public void setSunriseTime(String sunriseTime) {
            this.sunriseTime = sunriseTime;
        }

        public void setSunsetTime(String sunsetTime) {
            this.sunsetTime = sunsetTime;
        }

        public void setTemperature_day(String temperature_day) {
            this.temperature_day = temperature_day;
        }

        public void setTemperature_night(String temperature_night) {
            this.temperature_night = temperature_night;
        }

        public void setWeather_day(String weather_day) {
            this.weather_day = weather_day;
        }

        public void setWeather_day_for_beijing(String weather_day_for_beijing) {
            this.weather_day_for_beijing = weather_day_for_beijing;
        }

        public void setWeather_night(String weather_night) {
            this.weather_night = weather_night;
        }

        public void setWeather_night_for_beijing(String weather_night_for_beijing) {
            this.weather_night_for_beijing = weather_night_for_beijing;
        }

        public void setWind_direction_day(String wind_direction_day) {
            this.wind_direction_day = wind_direction_day;
        }

        public void setWind_direction_night(String wind_direction_night) {
            this.wind_direction_night = wind_direction_night;
        }

        public void setWind_power_day(String wind_power_day) {
            this.wind_power_day = wind_power_day;
        }

        public void setWind_power_night(String wind_power_night) {
            this.wind_power_night = wind_power_night;
        }

        /**
         * Holds two strings from the humidity object; either is null if its key is absent.
         */
        public static class HumidityBean {

            private String text;
            private String tip;

            public String getText() {
                return text;
            }

            public String getTip() {
                return tip;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }
        }

        /**
         * Wraps a title string and one quality object.
         */
        public static class Pm25Bean {

            /**
             * A single object despite its name; a JSON array under this key would make Gson fail
             * to parse.
             */
            private ListQualityBean listQuality;
            private String listTitle;

            public ListQualityBean getListQuality() {
                return listQuality;
            }

            public String getListTitle() {
                return listTitle;
            }

            public void setListQuality(ListQualityBean listQuality) {
                this.listQuality = listQuality;
            }

            public void setListTitle(String listTitle) {
                this.listTitle = listTitle;
            }

            /**
             * The innermost level of the pm25 data: four strings with no numeric conversion.
             */
            public static class ListQualityBean {

                /**
                 * Text even though it is named as a value, so callers parse it before comparing.
                 */
                private String listAqiVal;
                private String listKey;
                private String listValue;
                /**
                 * Null when the quality object has no site key.
                 */
                private String site;

                public String getListAqiVal() {
                    return listAqiVal;
                }

                public String getListKey() {
                    return listKey;
                }

                public String getListValue() {
                    return listValue;
                }

                public String getSite() {
                    return site;
                }

                public void setListAqiVal(String listAqiVal) {
                    this.listAqiVal = listAqiVal;
                }

                public void setListKey(String listKey) {
                    this.listKey = listKey;
                }

                public void setListValue(String listValue) {
                    this.listValue = listValue;
                }

                public void setSite(String site) {
                    this.site = site;
                }
            }
        }
    }
}
