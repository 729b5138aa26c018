package com.app.zhust36ad1zy.utils;

/**
 * The line chooser under the name the JSON details screen calls it by (attachScrollListener and
 * the other static helpers are LineChooser's).
 */
public abstract class FlexibleLineChooser extends LineChooser {
}
