/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.app.zhust36ad1zy;

public abstract class AbstractCallback {
}
