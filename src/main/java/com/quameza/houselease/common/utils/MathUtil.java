/*
 * Plane-geometry helpers on PointF and raw floats: distance, slope, midpoint, and the two points
 * at a given distance along the perpendicular to a slope through a center. A null Float slope
 * stands for a vertical line, and getIntersectionPoints accepts that same null.
 */
package com.quameza.houselease.common.utils;

import android.graphics.PointF;

public class MathUtil {
    /**
     * 计算两点之间的距离
     */
    public static float getTwoPointDistance(PointF a, PointF b) {
        // Euclidean distance; e.g. (0,0) and (3,4) give 5.
        return (float) (Math.sqrt(Math.pow((a.x - b.x), 2) + Math.pow((a.y - b.y), 2)));
    }


    /**
     * 计算两点的斜率
     *
     * @return 斜率
     */
    public static Float getLineSlope(float x1, float x2, float y1, float y2) {
        // Arguments come as x1, x2, y1, y2, not point by point; e.g. (0, 2, 0, 4) gives slope 4/2
        // = 2.
        float dx = x2 - x1;
        // A vertical line returns null instead of dividing by zero.
        if (dx == 0) {
            return null;
        } else {
            return (y2 - y1) / dx;
        }
    }


    /**
     * 获取AB两点的斜率
     */
    public static Float getLineSlope(PointF PointA, PointF PointB) {
        // Same null-for-vertical rule as the float overload, here taking the coordinates from two
        // points.
        if (PointB.x - PointA.x == 0) {
            return null;
        } else {
            return (PointB.y - PointA.y) / (PointB.x - PointA.x);
        }
    }


    /**
     * 获取AB的中点
     */
    public static PointF getMiddlePoint(PointF PointA, PointF PointB) {
        return new PointF((PointA.x + PointB.x) / 2, (PointA.y + PointB.y) / 2);
    }


    /**
     * 获取经过center、与给定斜率的直线垂直的直线上，距center为radius的两个点
     *
     * @param radius    距离
     * @param slope 斜率，null表示竖直
     */
    public static PointF[] getIntersectionPoints(PointF center, float radius, Float slope) {

        PointF[] pointFS = new PointF[2];
        float x;
        float y;

        if (slope != null) {
            //获取到弧度
            float radian = (float) Math.atan(slope);
            x = (float) (Math.sin(radian) * radius);
            y = (float) (Math.cos(radian) * radius);
        } else {
            // A vertical line has a horizontal perpendicular, giving (cx+r, cy) and (cx−r, cy).
            x = radius;
            y = 0;
        }
        // The two points mirror each other about center.
        pointFS[0] = new PointF(center.x + x, center.y - y);
        pointFS[1] = new PointF(center.x - x, center.y + y);

        return pointFS;
    }
}
