package com.app.zhust36ad1zy.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;

import java.util.Locale;

/** Static helpers the screens share. */
public final class AppUtils {
    private AppUtils() {
    }

    /** A time label from whole seconds, minutes and seconds two digits each: 75 gives "01:15". */
    public static String formatSeconds(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Rounds a card's corners: top-left, top-right, bottom-right, bottom-left, in dp. */
    public static void setCornerRadius(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        float dp = context.getResources().getDisplayMetrics().density;
        MaterialCardView card = (MaterialCardView) view;
        card.setShapeAppearanceModel(card.getShapeAppearanceModel().toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, topLeft * dp)
                .setTopRightCorner(CornerFamily.ROUNDED, topRight * dp)
                .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight * dp)
                .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft * dp).build());
    }
}
