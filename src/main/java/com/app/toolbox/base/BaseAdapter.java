package com.app.toolbox.base;

import java.util.ArrayList;

/** The toolbox screens' list adapter: the app's BaseAdapter under the toolbox package. */
public abstract class BaseAdapter<T> extends com.app.zhust36ad1zy.base.BaseAdapter<T> {
    /**
     * Only passes data on to the app's adapter.
     */
    public BaseAdapter(ArrayList<T> data) {
        super(data);
    }
}
