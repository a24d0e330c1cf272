/*
 * Stand-in for MPAndroidChart's Easing, written for this project from the app's calls.
 * Only names the easing curve the app passes to PieChart.animateY; the stand-in chart does not animate.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
