package com.app.music.adapter;

// The row of playlist tab buttons; selection is the tab shown.
public class MovieButtonAdapter {
    public int selection;

    public void setSelection(int position) {
        selection = position;
    }
}
