/*
 * Holds int ids of XML resources; Resources.getXml opens each one as a parser.
 */
package com.briviria.appsj;

public final class R$xml {
    public static final int backup_rules = 2131951616;
    public static final int data_extraction_rules = 2131951617;
    public static final int network_security_config = 2131951618;
    public static final int provider_paths = 2131951619;

    private R$xml() {
    }
}
