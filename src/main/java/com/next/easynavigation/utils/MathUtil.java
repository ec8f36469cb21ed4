/*
 * Static plane-geometry helpers over PointF and float coordinates: distance, slope, midpoint, and
 * the two points offset from a given point across a line of given slope. The methods share no
 * state; getLineSlope returns null for a vertical line, and getIntersectionPoints reads a null
 * slope as that same vertical case.
 */
package com.next.easynavigation.utils;

import android.graphics.PointF;

/**
 * 关于数学和几何相关运算的封装类
 */

public class MathUtil {
    /**
     * 获得两点之间的距离
     */
    public static float getTwoPointDistance(PointF point1, PointF point2) {
        return (float) Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2));
    }

    /**
     * 获得两点之间的直线的斜率
     */
    public static Float getLineSlope(float x1, float x2, float y1, float y2) {
        // A zero horizontal run means a vertical line, whose slope is undefined, so null is
        // returned instead of dividing by zero.
        if (x2 - x1 == 0) {
            return null;
        } else {
            return (y2 - y1) / (x2 - x1);
        }
    }

    /**
     * 获得两点之间的直线的斜率
     */
    public static Float getLineSlope(PointF p1, PointF p2) {
        if (p2.x - p1.x == 0) {
            return null;
        } else {
            return (p2.y - p1.y) / (p2.x - p1.x);
        }
    }

    /**
     * 获取两点之间的线段的中点
     */
    public static PointF getMiddlePoint(PointF p1, PointF p2) {
        return new PointF((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    /**
     * 获得过某点且垂直于给定斜率直线的线上，距离该点一定距离的两个点
     */
    public static PointF[] getIntersectionPoints(PointF point, float distance, Float slope) {
        PointF[] res = new PointF[2];
        float xDeviation = distance;
        float yDeviation = 0;
        // The offset direction (sin, -cos) is perpendicular to the line direction (cos, sin). For
        // example, slope 0 gives angle 0, so the points lie distance above and below; a null slope
        // gives points distance left and right.
        if (slope != null) {
            float angle = (float) Math.atan(slope);
            xDeviation = (float) (distance * Math.sin(angle));
            yDeviation = (float) (distance * Math.cos(angle));
        }
        res[0] = new PointF(point.x + xDeviation, point.y - yDeviation);
        res[1] = new PointF(point.x - xDeviation, point.y + yDeviation);
        return res;
    }
}
