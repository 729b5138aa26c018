package com.app.zhust36ad1zy.fragment;

import android.view.View;

import com.app.movie.adapter.MovieHotAdapter;

/**
 * One click handler whose behaviour is fixed by the action code given at construction, so a single
 * class serves several media buttons.
 */
public final class MediaControlListener implements View.OnClickListener {
    public final int action;

    /**
     * The action is final, so a listener never changes which button behaviour it runs.
     */
    public MediaControlListener(int action) { this.action = action; }

    @Override
    public final void onClick(View view) {
        // Every case re-reads the controller from MediaControllerHolder at click time, so a
        // listener built earlier still acts on the current controller.
        switch (action) {
            // Action 0 does nothing on click.
            case 0:
                break;
            case 1:
                MovieHotAdapter.handleViewClick(view);
                return;
            case 2:
                // Actions 2, 3, 6 and 7 share this toggle. When ثيغه is 0 or 2 it calls
                // بﺙذن().ﻝبـق(); when it is 3 it pauses. Any other value leaves playback
                // untouched.
                if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 0) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 2) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 3) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق
                            .pause();
                }
                return;
            case 3:
                if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 0) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 2) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 3) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق
                            .pause();
                }
                return;
            // Actions 4 and 8 both skip to the next item.
            case 4:
                ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)
                                com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .بﺙذن()
                        .ﻝبـق
                        .skipToNext();
                return;
            // Actions 5 and default both skip to the previous item.
            case 5:
                ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)
                                com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .بﺙذن()
                        .ﻝبـق
                        .skipToPrevious();
                return;
            case 6:
                if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 0) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 2) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 3) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق
                            .pause();
                }
                return;
            case 7:
                if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 0) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 2) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق();
                } else if (((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .ﺯﺵتﻝ().ثيغه == 3) {
                    ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2) com.app.music.notification.MediaControllerHolder.getInstance().controller)
                            .بﺙذن()
                            .ﻝبـق
                            .pause();
                }
                return;
            case 8:
                ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .بﺙذن()
                        .ﻝبـق
                        .skipToNext();
                return;
            // Any action code not listed above, including negative numbers, falls through to
            // skip-to-previous.
            default:
                ((android.support.v4.media.session.ufed5ufe8fufeadufe8e_2)com.app.music.notification.MediaControllerHolder.getInstance().controller)
                        .بﺙذن()
                        .ﻝبـق
                        .skipToPrevious();
        }
    }
}
