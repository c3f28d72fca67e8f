/*
 * Holds a ComponentContext together with the a0_2 value that i0_2.b returns for "common"; both
 * fields are set once in the constructor.
 */
package app.mlkit;

import com.google.android.gms.internal.mlkit_common.a0_2;
import com.google.android.gms.internal.mlkit_common.i0_2;

import mlkit.ComponentContext;

public final class CommonComponent {
    public final ComponentContext component;
    public final a0_2 logger;

    public CommonComponent(ComponentContext component) {
        a0_2 commonLogger = i0_2.b("common");
        this.component = component;
        this.logger = commonLogger;
    }
}
