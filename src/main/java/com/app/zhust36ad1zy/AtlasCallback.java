/*
 * Reacts to a string response for an AtlasActivity screen. When the text contains "http", it
 * slides the list and the floating button into view from the bottom, splits the text into link
 * pieces, hands each piece to its own background task, and sets a click handler on the button. The
 * kind field picks which task code and listener code are used. The two branches otherwise run the
 * same steps. A response without "http" changes nothing, and exceptions are printed rather than
 * rethrown.
 */
package com.app.zhust36ad1zy;

import android.view.Gravity;
import android.view.View;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.app.zhust36ad1zy.utils.AppUtils;
import com.app.zhust36ad1zy.utils.ResponseReader;

import java.util.concurrent.Executors;

public final class AtlasCallback extends ResponseReader {
    /**
     * Selects the onResult branch. 0 uses task code 3 and listener code 2, and any other value
     * uses task code 4 and listener code 3.
     */
    public final int kind;
    public final AtlasActivity activity;

    private void ignoreFailure(Exception e) {
    }

    private void ignoreError(Exception e) {
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                String response = (String) obj;
                AtlasActivity atlasActivity = this.activity;
                try {
                    // One occurrence anywhere in the text is enough. Without one, the method
                    // returns without touching the UI.
                    if (response.contains("http")) {
                        // Slide(Gravity.BOTTOM): the views slide in from the bottom
                        // over 400 ms.
                        TransitionManager.beginDelayedTransition(atlasActivity.binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400L));
                        atlasActivity.binding.rv.setVisibility(View.VISIBLE);
                        atlasActivity.binding.fab.setVisibility(View.VISIBLE);
                        String[] split = AppUtils.textBetween(response, "http", "").split("http");
                        for (String piece : split) {
                            androidx.constraintlayout.motion.widget.MergedRunnables task = new androidx.constraintlayout.motion.widget.MergedRunnables(3, this, piece);
                            // Every piece gets a fresh cached thread pool, so pieces are processed
                            // concurrently and finish in no fixed order.
                            Executors.newCachedThreadPool().execute(task);
                        }
                        atlasActivity.binding.fab.setOnClickListener(new FragmentClickListener(2, this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            // Runs the same steps as case 0 and differs only in the task code and listener code
            // passed on.
            default:
                String response2 = (String) obj;
                AtlasActivity atlasActivity2 = this.activity;
                try {
                    if (response2.contains("http")) {
                        TransitionManager.beginDelayedTransition(atlasActivity2.binding.getRoot(), new Slide(Gravity.BOTTOM).setDuration(400L));
                        atlasActivity2.binding.rv.setVisibility(View.VISIBLE);
                        atlasActivity2.binding.fab.setVisibility(View.VISIBLE);
                        String[] split2 = AppUtils.textBetween(response2, "http", "").split("http");
                        for (String piece : split2) {
                            androidx.constraintlayout.motion.widget.MergedRunnables task2 = new androidx.constraintlayout.motion.widget.MergedRunnables(4, this, piece);
                            Executors.newCachedThreadPool().execute(task2);
                        }
                        atlasActivity2.binding.fab.setOnClickListener(new FragmentClickListener(3, this));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }

    /**
     * Errors are discarded, so a failed request leaves the screen as it was.
     */
    @Override
    public final void onError(Exception exception) {
    }

    /**
     * kind chooses the onResult branch, and the activity supplies the binding whose views are
     * changed.
     */
    public AtlasCallback(AtlasActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
