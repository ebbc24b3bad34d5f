// Stand-in for the first-run guide library's listener: a(View) is told the target view when the
// overlay is tapped, a() when the guide is shown, b() when it is dismissed.
package com.yuyh.library.b;

import android.view.View;

public interface a_2 {
    void a(View view);

    void a();

    void b();
}
