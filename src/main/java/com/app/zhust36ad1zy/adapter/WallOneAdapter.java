package com.app.zhust36ad1zy.adapter;

import java.util.ArrayList;
import java.util.HashMap;

/** The vertical-image grid (three columns): rows as in the wallpaper grid. */
public class WallOneAdapter extends WallTwoAdapter {

    /**
     * Adds nothing: binding, view type and image loading all come from WallTwoAdapter.
     */
    public WallOneAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
}
