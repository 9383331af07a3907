package J3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of activity_main: the root, then the views in the order MainActivity passes them.
 */
public final class c_2 {
    public final RelativeLayout rootView;
    public final ImageView a;      // brightness button
    public final Button b;         // settings button
    public final TextView c;       // stopwatch button
    public final ImageView d;      // timer button
    public final ImageView e;      // flash button
    public final CardView f;       // brightness panel
    public final CardView g;       // top panel
    public final CardView h;       // bottom panel
    public final RelativeLayout i; // root layout (tap target)
    public final SeekBar j;        // brightness seek bar
    public final TextView k;       // AM/PM
    public final TextView l;       // hour:minute separator
    public final TextView m;       // date
    public final TextView n;       // day
    public final TextView o;       // hour
    public final TextView p;       // minute
    public final TextView q;       // remove ads button
    public final TextView r;       // seconds
    public final View s;           // ad view

    public c_2(RelativeLayout rootView, ImageView a, Button b, TextView c, ImageView d, ImageView e,
               CardView f, CardView g, CardView h, RelativeLayout i, SeekBar j, TextView k,
               TextView l, TextView m, TextView n, TextView o, TextView p, TextView q, TextView r,
               View s) {
        this.rootView = rootView;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
