// Stand-in for the blur library's blur algorithm, handed to BlurView: no blur here.
package com.c.a;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
