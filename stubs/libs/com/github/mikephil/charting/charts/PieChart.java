/*
 * Stand-in for MPAndroidChart's PieChart, written for this project from the app's calls.
 * A plain View that keeps the PieData it is given and draws each entry as an arc in its colour,
 * starting at the rotation angle and going clockwise, with the formatter's text (of the percent of
 * the total when setUsePercentValues(true)) and the entry label at the middle of the slice, a
 * hole and the center text. When a tap ends inside a slice it calls the listener's
 * onValueSelected(entry, highlight) with highlight.getX() = the slice index, elsewhere
 * onNothingSelected() (only with setHighlightPerTapEnabled(true) and a listener set).
 * No animation, legend or description is drawn; those settings are only kept.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {

    private PieData mData;
    private boolean mUsePercentValues;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener mListener;
    private boolean mHighlightPerTapEnabled = true;
    private Highlight[] mHighlighted;

    // extra offsets around the pie, in dp
    private float mOffsetLeft, mOffsetTop, mOffsetRight, mOffsetBottom;
    private float mDragDecelerationFrictionCoef;
    private boolean mRotationEnabled;
    private float mRotationAngle = 270f;

    private CharSequence mCenterText = "";
    private Typeface mCenterTextTypeface;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    // percent of the pie radius
    private float mHoleRadius = 50f;
    private int mTransparentCircleColor;
    private int mTransparentCircleAlpha;
    private float mTransparentCircleRadius;

    private int mEntryLabelColor = Color.WHITE;
    private Typeface mEntryLabelTypeface;
    // dp
    private float mEntryLabelTextSize = 13f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return mData;
    }

    public void setData(PieData data) {
        mData = data;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        mUsePercentValues = usePercentValues;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mOffsetLeft = left;
        mOffsetTop = top;
        mOffsetRight = right;
        mOffsetBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextTypeface = typeface;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void highlightValues(Highlight[] highlights) {
        mHighlighted = highlights;
        invalidate();
    }

    // Nothing is animated: the pie is drawn at full size straight away.
    public void animateY(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float radius = radius();
        float cx = centerX();
        float cy = centerY();
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set.getEntryForIndex(i), total);
            mPaint.setColor(set.getColor(i));
            // Slices are drawn edge to edge from the full radius, and highlighted slices are not
            // drawn apart. The data set's slice space and selection shift are not applied.
            // MPAndroidChart instead leaves gaps between slices and pushes a highlighted slice
            // outward.
            canvas.drawArc(mOval, angle, sweep, true, mPaint);
            angle += sweep;
        }

        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            // Only the hole is filled here. The transparent circle settings are kept but no ring
            // is drawn, whereas MPAndroidChart draws a translucent circle around the hole.
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        float density = density();
        float valueTextSize = mData.getValueTextSize() * density;
        float labelRadius = (radius + holeRadius) / 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sweep(entry, total);
            if (sweep > 0f) {
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (labelRadius * Math.cos(middle));
                float y = cy + (float) (labelRadius * Math.sin(middle));
                float value = mUsePercentValues ? entry.getValue() / total * 100f : entry.getValue();

                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextSize(valueTextSize);
                mPaint.setTypeface(mData.getValueTypeface());
                canvas.drawText(mData.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler), x, y, mPaint);

                if (entry.getLabel() != null) {
                    mPaint.setColor(mEntryLabelColor);
                    mPaint.setTextSize(mEntryLabelTextSize * density);
                    mPaint.setTypeface(mEntryLabelTypeface);
                    canvas.drawText(entry.getLabel(), x, y + valueTextSize, mPaint);
                }
            }
            angle += sweep;
        }

        // The center text is drawn as a single line with its baseline at the centre, at the entry
        // label size. MPAndroidChart lays it out over several lines inside the hole with its own
        // text size.
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(mEntryLabelTextSize * density);
            mPaint.setTypeface(mCenterTextTypeface);
            canvas.drawText(mCenterText.toString(), cx, cy, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            // Any ACTION_UP counts as a tap here, even one that ends a drag, and dragging never
            // rotates the pie although setRotationEnabled is kept. MPAndroidChart selects only on
            // a single tap and rotates on drag when rotation is enabled.
            case MotionEvent.ACTION_UP:
                if (mHighlightPerTapEnabled && mListener != null) {
                    int index = indexAt(event.getX(), event.getY());
                    if (index < 0) {
                        mListener.onNothingSelected();
                    } else {
                        // The tapped slice is not highlighted, and a second tap on the same slice
                        // selects it again. MPAndroidChart highlights the slice, and a repeat tap
                        // clears it and calls onNothingSelected.
                        mListener.onValueSelected(mData.getDataSet().getEntryForIndex(index), new Highlight(index));
                    }
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The slice under (x, y), or -1 when the point is off the pie, in the hole or there is no data. */
    private int indexAt(float x, float y) {
        if (mData == null) {
            return -1;
        }
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.hypot(dx, dy);
        float radius = radius();
        if (distance > radius || (mDrawHole && distance < radius * mHoleRadius / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;

        PieDataSet set = mData.getDataSet();
        float total = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sweep(set.getEntryForIndex(i), total);
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    private static float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        return total;
    }

    private static float sweep(PieEntry entry, float total) {
        return total == 0f ? 0f : entry.getValue() / total * 360f;
    }

    private float density() {
        return getResources().getDisplayMetrics().density;
    }

    private float centerX() {
        float d = density();
        return (mOffsetLeft * d + getWidth() - mOffsetRight * d) / 2f;
    }

    private float centerY() {
        float d = density();
        return (mOffsetTop * d + getHeight() - mOffsetBottom * d) / 2f;
    }

    private float radius() {
        float d = density();
        float width = getWidth() - (mOffsetLeft + mOffsetRight) * d;
        float height = getHeight() - (mOffsetTop + mOffsetBottom) * d;
        return Math.max(0f, Math.min(width, height) / 2f);
    }
}
