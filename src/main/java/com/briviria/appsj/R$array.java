/*
 * Gives int ids of array resources; Resources.getStringArray or getTextArray turn an id into its
 * elements, since the int holds none of them.
 */
package com.briviria.appsj;

public final class R$array {
    public static final int pref_entries_pixel_format = 2130903040;
    public static final int pref_entries_player = 2130903041;
    public static final int pref_entry_summaries_pixel_format = 2130903042;
    public static final int pref_entry_summaries_player = 2130903043;
    public static final int pref_entry_values_pixel_format = 2130903044;
    public static final int pref_entry_values_player = 2130903045;

    private R$array() {
    }
}
