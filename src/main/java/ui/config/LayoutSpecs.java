/*
 * Holds a settable layout spec, which stays null until assigned, plus a fixed default created once
 * when the class loads.
 */
package ui.config;

import com.app.main.SpecValue;

public abstract class LayoutSpecs {
    public static SpecValue spec;

    public final static SpecValue defaultSpec = new SpecValue(null, null, null, 25, false);
}
