/*
 * Computes points on a quadratic Bezier curve for a PointF animation: the point leaves the start
 * value, is pulled toward the fixed control point, and lands on the end value.
 */
package com.velnerel.xhero.util;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Property Object Animator动画抛物线属性估值器
 */

public class BezierPointEvaluator implements TypeEvaluator {
    private PointF controlPoint;

    public BezierPointEvaluator(PointF controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public Object evaluate(float time, Object startValue, Object endValue) {
        return interpolate(time, (PointF) startValue, (PointF) endValue);
    }

    /**
     * At t=0.5 the result is a quarter of start, half of control and a quarter of end, so start
     * (0,0), control (100,-200) and end (200,0) give (100,-100).
     */
    public PointF interpolate(float t, PointF startValue, PointF endValue) {
        // 二阶贝塞尔曲线公式
        PointF pointF = new PointF();
        /**
         * 上移是纵坐标y减小，平移就是横坐标x发生变化，下移是纵坐标y增加，即取负。
         */
        pointF.x =(1-t)*(1-t)*startValue.x+2*t*(1-t)*controlPoint.x+t*t*endValue.x;
        pointF.y =(1-t)*(1-t)*startValue.y+2*t*(1-t)*controlPoint.y+t*t*endValue.y;

        return pointF;
    }
}
