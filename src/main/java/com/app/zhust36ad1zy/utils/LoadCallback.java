/*
 * Callback for a load's start, success and failure; none of the methods carries data or a result.
 */
package com.app.zhust36ad1zy.utils;

public interface LoadCallback {
    void onSuccess();
    void onStart();
    void onError();
}
