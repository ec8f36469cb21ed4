// Stand-in for ratingstar's com.idlestar.ratingstar.OnStarNumCallback.
package com.idlestar.ratingstar;

public interface OnStarNumCallback {
    void onStarNum(int starNum);
}
