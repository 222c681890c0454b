/*
 * Shows a start screen with a spinning image, a status text and a background picture, starts an
 * AppLoader on a worker thread, handles the permission result, and passes Intents for
 * PlayerActivity, MainActivity and TVService to helper calls. Every method runs the same kind of
 * loop: a string state yields an int key, the key selects a switch case, and the case does one
 * step and then sets either a new key or a new state. onCreate fills the fields that scheduleCheck
 * and onRequestPermissionsResult read later: loginHelper, statusText, spinnerView, rootLayout,
 * backgroundDrawable and startTime. The constructor sets mainHandler, which scheduleCheck reads.
 */
package com.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout$b;
import androidx.appcompat.widget.SearchView$d;
import androidx.appcompat.widget.Toolbar$g$a;
import androidx.fragment.app.Fragment$a;
import app.view.StaggeredGridLayoutManager;

import b.b.d_2;
import b.b.k.k;
import b.b.o.i.d_2$c$a;
import b.b.p.w$d_2$b;
import b.e.k.c_2;
import b.e.l.n;
import b.h.a.b_2$a;
import b.h.a.e;
import b.h.a.j$b;
import b.h.a.q;
import b.l.c.s;
import b.l.c.x;

import c.a.a.e$g;
import c.a.a.w.k.l;
import c.c.a.a.j0.e$c;
import c.c.a.a.l0.s.o;
import c.c.a.a.m0.m;
import c.c.a.a.r0.r$a;
import c.c.a.a.r0.t$a;
import app.logging.v;
import app.menu.StartupFlags;
import app.menu.FileUtils;
import app.menu.Dimens;
import app.menu.RuntimeState;
import app.dictionary.AppLoader;
import app.dictionary.StartupTask;
import app.login.DialogCallback;
import app.login.HelperCallback;
import app.login.LaunchTask;
import app.login.LoginChecks;
import app.view.ViewFinder;

import com.gsoft.mitv.MainActivity;
import com.tvbus.engine.R$string;
import com.tvbus.engine.TVService;

/**
 * All fields are public, and this instance is handed to AppLoader, HelperCallback, LaunchTask,
 * Dimens, ViewFinder and the static MyApplication.loginActivity, so code outside this class can
 * reach the same state.
 */
public class LoginActivity extends Activity {

    // Source data read by the string decoders below.
    private static final short[] STRING_DATA = {};
    /**
     * Created in onCreate with this activity as its argument. readyCallback is set to a
     * HelperCallback bound to this activity and errorCallback to the shared
     * DialogCallback.INSTANCE. onCreate and onRequestPermissionsResult both check it for null
     * before wrapping it in a StartupTask that runs on a new Thread.
     */
    public AppLoader loginHelper;
    /**
     * Looked up in onCreate from an id built from textIdName. It is then passed to calls together
     * with Dimens.textSize, the color value -1 and a decoded string. It stays null if the
     * status-text cases are not reached.
     */
    public TextView statusText;
    /**
     * Found by id in onCreate, resized to a square one eighth of the screen height, and then
     * passed to c.c.a.a.m0.d_2.n together with a RotateAnimation.
     */
    public ImageView spinnerView;
    /**
     * Set from Toolbar$g$a.k() in onCreate, directly after super.onCreate. scheduleCheck reads it
     * as started and subtracts it from a later result of the same call.
     */
    public long startTime;
    /**
     * Found by id in onCreate. The background drawable, once loaded, is passed together with it to
     * c.g.a.h.f.
     */
    public RelativeLayout rootLayout;
    /**
     * Each of the three background cases in onCreate writes its result here, even when that result
     * is null. A null result skips the step that applies the drawable to rootLayout.
     */
    public Drawable backgroundDrawable;
    /**
     * Created in the constructor with new Handler(), so it is bound to the Looper of the thread
     * that constructs the activity. scheduleCheck passes it, together with the delay it computes,
     * to R$string.f.
     */
    public Handler mainHandler;

    // Each step picks the next state from a hashed key.
    public LoginActivity() {
        // Stays null until the case that creates a Handler stores it. The case that returns copies
        // whatever is held here into mainHandler, so the field is written at most once per
        // construction.
        Handler handler = null;
        // The start state. The outer loop gets its key from state through x.h. The inner loop gets
        // its key from next through b.e.l.z.b_2.b_3.o. Changing state therefore restarts key
        // derivation on a different call than changing next does.
        String state = decodeString("").intern();
        // Labeled so that a case can assign a new state and jump here to get a fresh key. The loop
        // ends only through the return that publishes mainHandler or through the thrown
        // RuntimeException.
        outer: while (true) {
            int key = x.h(state);
            while (true) {
                String next;
                // A break to resolved means the case has already chosen next. That string then
                // gives the key through b_3.o at the bottom of the inner loop.
                resolved: {
                    // A break to fallback skips to the assignment after this block, which sets
                    // next to one fixed decoded string. A plain break out of the switch instead
                    // sets a new state and leaves the inner loop, so the key is then derived again
                    // through x.h.
                    fallback: {
                        switch (key) {
                            // m.n() chooses the path: true sets its own next, false falls back to
                            // the shared next string.
                            case 1740110:
                                if (m.n()) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                break fallback;
                            // k.i.ak() is called for its effect before construction ends with a
                            // thrown RuntimeException. No field is assigned on this path.
                            case 1741302:
                                {
                                    k.i.ak();
                                    throw new RuntimeException();
                                }
                            // Both arms assign next, so StartupFlags.level only decides which
                            // decoded string leads to the next key.
                            case 1742121:
                                if (StartupFlags.level < 0) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            // When SearchView$d.a_3 is false, next is chosen. Otherwise the state
                            // is replaced and the outer loop derives a new key through x.h.
                            case 1742608:
                                if (!SearchView$d.a_3) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                state = decodeString("").intern();
                                continue outer;
                            case 1742725:
                                if (StaggeredGridLayoutManager.d_2.e) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            case 1744167:
                                if (Toolbar$g$a.a) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                state = decodeString("").intern();
                                continue outer;
                            // A non-negative StartupFlags.level takes a plain break, which resets
                            // state. A negative level picks a next string instead.
                            case 1747675:
                                if (StartupFlags.level >= 0) {
                                    break;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            // A non-zero t$a.m() takes the shared fallback next. Zero picks a
                            // different next.
                            case 1747858:
                                if (t$a.m() != 0) {
                                    break fallback;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            // The opposite test to the case above: a zero t$a.m() takes the plain
                            // break and resets state, while non-zero sets next.
                            case 1748414:
                                if (t$a.m() == 0) {
                                    break;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            // The Handler is created before c.c.a.a.l0.s.k.h() is tested. If that
                            // result is 0 or less, the new Handler is dropped and the fallback
                            // next is used. Otherwise it is kept in handler, and the key is set
                            // directly without going through next.
                            case 1748476:
                                {
                                    Handler created = new Handler();
                                    if (c.c.a.a.l0.s.k.h() <= 0) {
                                        break fallback;
                                    }
                                    key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                    handler = created;
                                    continue;
                                }
                            // The only exit without an exception. It publishes the local handler,
                            // which is still null if the Handler-creating case ran on its dropping
                            // branch or was not reached first.
                            case 1749330:
                                mainHandler = handler;
                                return;
                            case 1753513:
                                if (d_2.a) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            // LoginChecks.check() runs here. The plain break then resets state, so
                            // the next key comes from x.h.
                            case 1755070:
                                {
                                    LoginChecks.check();
                                    break;
                                }
                            // When StartupFlags.isActive() is false, next is chosen. When it is
                            // true, state is replaced and the outer loop restarts.
                            case 1755203:
                                if (!StartupFlags.isActive()) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                state = decodeString("").intern();
                                continue outer;
                            case 1758418:
                                if (d_2.a) {
                                    break;
                                }
                                next = decodeString("").intern();
                                break resolved;
                            // Any key without a case ends up here. x.p() chooses between two next
                            // strings, so an unmatched key still moves the loop forward.
                            default:
                                if (x.p() <= 0) {
                                    next = decodeString("").intern();
                                    break resolved;
                                }
                                next = decodeString("").intern();
                                break resolved;
                        }
                        // Reached only by a plain break from the switch. The unlabeled break below
                        // leaves the inner loop, and the outer loop rederives the key from this
                        // state.
                        state = decodeString("").intern();
                        break;
                    }
                    next = decodeString("").intern();
                }
                // Every path through resolved or fallback arrives here, so all next strings are
                // turned into keys by the same call.
                key = b.e.l.z.b_2.b_3.o(next);
            }
        }
    }

    // Posts the launch task once at least a second has passed since startTime.
    public void scheduleCheck(String message) {
        // These locals carry values from one case to another. now and started must be set before
        // elapsed, elapsed and minDelay before remaining, remaining before delay, and delay and
        // handler before the final call. A case reached out of that order computes with 0 or null.
        long now = 0L;
        long started = 0L;
        long elapsed = 0L;
        long minDelay = 0L;
        long remaining = 0L;
        long delay = 0L;
        Handler handler = null;
        // As in the constructor, the outer loop gets its key from state through x.h, and direct
        // key changes inside cases use x.h or b_3.o.
        String state = decodeString("").intern();
        outer: while (true) {
            int key = x.h(state);
            while (true) {
                // The three labeled blocks below the switch each assign a different state and
                // leave the inner loop. Which one a case breaks to decides where the outer loop
                // resumes.
                third: {
                    second: {
                        String next;
                        switch (key) {
                            case 1739181:
                                {
                                    // startTime is read into a local first. It is stored in
                                    // started, and the key advanced, only when n.o() is negative.
                                    // Otherwise break third resets state and the value read here
                                    // is not kept.
                                    long savedStart = this.startTime;
                                    if (n.o() >= 0) {
                                        break third;
                                    }
                                    key = x.h(decodeString("").intern());
                                    started = savedStart;
                                    continue;
                                }
                            // This exit returns without calling R$string.f, so no LaunchTask is
                            // handed off on this path.
                            case 1739780:
                                {
                                    c.c.a.a.i0.b_2.b_3.v();
                                    b.e.j.a.h();
                                    return;
                                }
                            // A non-negative FileUtils.status() goes through second to a new
                            // state. A negative one picks a next string.
                            case 1740120:
                                if (FileUtils.status() >= 0) {
                                    break second;
                                }
                                next = decodeString("").intern();
                                key = b.e.l.z.b_2.b_3.o(next);
                                continue;
                            case 1742062:
                                if (c.f.a.a.a < 0) {
                                    next = decodeString("").intern();
                                    key = b.e.l.z.b_2.b_3.o(next);
                                    continue;
                                }
                                break second;
                            // Computes remaining = minDelay - elapsed. With minDelay 1000 and
                            // elapsed 300 this gives 700. With elapsed 1500 it gives -500, and
                            // that value goes on to the n.k(0L, remaining) step. remaining is
                            // stored only when d_2.e() is positive.
                            case 1746898:
                                {
                                    long diff = minDelay - elapsed;
                                    if (d_2.e() <= 0) {
                                        next = decodeString("").intern();
                                        key = b.e.l.z.b_2.b_3.o(next);
                                        continue;
                                    }
                                    key = x.h(decodeString("").intern());
                                    remaining = diff;
                                    continue;
                                }
                            case 1747519:
                                if (r$a.a) {
                                    next = decodeString("").intern();
                                    key = b.e.l.z.b_2.b_3.o(next);
                                    continue;
                                }
                                break;
                            // When StartupFlags.isActive() is false, the plain break resets state.
                            // When it is true, a next string is decoded instead.
                            case 1751253:
                                if (!StartupFlags.isActive()) {
                                    break;
                                }
                                next = decodeString("").intern();
                                key = b.e.l.z.b_2.b_3.o(next);
                                continue;
                            // mainHandler is read into a local, but handler keeps it only when
                            // e$c.a_3 is true. Otherwise handler keeps its earlier value, which is
                            // null at first.
                            case 1751350:
                                {
                                    Handler current = this.mainHandler;
                                    if (!e$c.a_3) {
                                        break third;
                                    }
                                    key = x.h(decodeString("").intern());
                                    handler = current;
                                    continue;
                                }
                            case 1751399:
                                if (!c.c.a.a.q0.a.c) {
                                    break;
                                }
                                break third;
                            // k.i.ak() and r$a.g() run for their effects before a new next string
                            // is chosen. Nothing computed here is stored.
                            case 1751872:
                                {
                                    k.i.ak();
                                    r$a.g();
                                    next = decodeString("").intern();
                                    key = b.e.l.z.b_2.b_3.o(next);
                                    continue;
                                }
                            // Calls Toolbar$g$a.k(), the same call onCreate used to set startTime.
                            // Because of that, now - started compares two results from one source.
                            // now is stored only when RuntimeState.mode is 0.
                            case 1754759:
                                {
                                    long value = Toolbar$g$a.k();
                                    if (RuntimeState.mode != 0) {
                                        next = decodeString("").intern();
                                        key = b.e.l.z.b_2.b_3.o(next);
                                        continue;
                                    }
                                    key = x.h(decodeString("").intern());
                                    now = value;
                                    continue;
                                }
                            // Repeats the e$c.a_3 test of the handler case. False goes to third,
                            // and true replaces state directly.
                            case 1755111:
                                if (!e$c.a_3) {
                                    break third;
                                }
                                state = decodeString("").intern();
                                continue outer;
                            // Passes 0L and remaining to n.k, and the result becomes delay once
                            // b.b.o.i.d_2.d_3.d is positive. If this case runs before the
                            // remaining step, it receives 0.
                            case 1755527:
                                {
                                    long value = n.k(0L, remaining);
                                    if (b.b.o.i.d_2.d_3.d <= 0) {
                                        next = decodeString("").intern();
                                        key = b.e.l.z.b_2.b_3.o(next);
                                        continue;
                                    }
                                    key = x.h(decodeString("").intern());
                                    delay = value;
                                    continue;
                                }
                            // Both arms decode a next string, so StaggeredGridLayoutManager.d_2.e
                            // only decides which string gives the key.
                            case 1758314:
                                if (StaggeredGridLayoutManager.d_2.e) {
                                    next = decodeString("").intern();
                                    key = b.e.l.z.b_2.b_3.o(next);
                                    continue;
                                }
                                next = decodeString("").intern();
                                key = b.e.l.z.b_2.b_3.o(next);
                                continue;
                            // Hands handler, a new LaunchTask bound to this activity, and delay to
                            // R$string.f, then returns. This is the only return on which the
                            // LaunchTask is created.
                            case 1758582:
                                {
                                    R$string.f(handler, new LaunchTask(this), delay);
                                    return;
                                }
                            // Unmatched keys land here. The case computes elapsed = now - started
                            // and sets minDelay to 1000. For example, started 10000 and now 10250
                            // give elapsed 250, and later remaining 750. Both values are stored
                            // only when w$d_2$b.a is 0.
                            default:
                                {
                                    long diff = now - started;
                                    if (w$d_2$b.a != 0) {
                                        break third;
                                    }
                                    key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                    minDelay = 1000L;
                                    elapsed = diff;
                                    continue;
                                }
                        }
                        // A plain break out of the switch comes here. Each of the three tails
                        // assigns its own state and leaves the inner loop so that x.h derives the
                        // next key.
                        state = decodeString("").intern();
                        break;
                    }
                    state = decodeString("").intern();
                    break;
                }
                state = decodeString("").intern();
                break;
            }
        }
    }

    /**
     * Runs the same state-and-key loop. It starts by deriving the key with b_3.o, and after each
     * chosen next it derives the key with x.h. It returns either after j$b.n() or after handing a
     * PlayerActivity Intent to b.a.b_2.e and this activity to b.i.a.a.d_2.q.
     */
    public void launchPlayerIfReady() {
        String state = decodeString("").intern();
        while (true) {
            int key = b.e.l.z.b_2.b_3.o(state);
            while (true) {
                String next;
                resolved: {
                    third: {
                        second: {
                            switch (key) {
                                // j$b.n() is called for its effect, and its result is ignored
                                // before returning. Nothing is launched on this path.
                                case 1738435:
                                    {
                                        j$b.n();
                                        return;
                                    }
                                case 1747862:
                                    {
                                        b.e.l.z.b_2.b_3.c();
                                        if (!x.c_4) {
                                            break third;
                                        }
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                case 1752331:
                                    {
                                        ((c.d.a.h.a) null).d();
                                        if (j$b.n()) {
                                            break second;
                                        }
                                        break third;
                                    }
                                // k.h() and StartupFlags.isActive() are called with their results
                                // ignored, and the case then goes through second to a new state.
                                case 1753255:
                                    {
                                        c.c.a.a.l0.s.k.h();
                                        StartupFlags.isActive();
                                        break second;
                                    }
                                // Checks a chain of conditions in order. The PlayerActivity branch
                                // is reached only when all of the following hold:
                                // ActionBarOverlayLayout$b.a is false; e$g.b_4 is 0;
                                // c.c.a.a.m0.d_2.o() and Toolbar$g$a.a are both false; c.f.a.a.a
                                // and c_2.o() are both negative; b_2$a.a is true, e$c.m() is false
                                // and k.i.x_2 is true; and b.a.b_2.p() is negative.
                                case 1753820:
                                    if (ActionBarOverlayLayout$b.a) {
                                        break;
                                    }
                                    if (e$g.b_4 != 0) {
                                        break second;
                                    }
                                    // If either of these two tests succeeds, the whole inner chain
                                    // is skipped and the case goes on to the next string below.
                                    if (!c.c.a.a.m0.d_2.o() && !Toolbar$g$a.a) {
                                        if (c.f.a.a.a >= 0) {
                                            break;
                                        }
                                        if (c_2.o() >= 0) {
                                            break second;
                                        }
                                        if (!b_2$a.a || e$c.m() || !k.i.x_2) {
                                            break third;
                                        }
                                        if (b.a.b_2.p() < 0) {
                                            // Builds an Intent for PlayerActivity with this
                                            // activity as context and passes both to b.a.b_2.e. It
                                            // then passes this activity to b.i.a.a.d_2.q before
                                            // returning, so both calls happen on this path and in
                                            // this order.
                                            b.a.b_2.e(
                                                this,
                                                new Intent(this, PlayerActivity.class));

                                            b.i.a.a.d_2.q(this);
                                            return;
                                        }
                                    }
                                    // Reached when b.a.b_2.p() is not negative, or when the inner
                                    // chain was skipped. The next string sends the loop on without
                                    // launching anything.
                                    next = decodeString("").intern();
                                    break resolved;
                                default:
                                    {
                                        // s.l.ad() runs for its effect. A true r$a.a then goes
                                        // through second, and false takes the plain break.
                                        s.l.ad();
                                        if (r$a.a) {
                                            break second;
                                        }
                                        break;
                                    }
                            }
                            // The three tails each assign a different state and leave the inner
                            // loop. The outer loop then derives the key again through b_3.o.
                            state = decodeString("").intern();
                            break;
                        }
                        state = decodeString("").intern();
                        break;
                    }
                    state = decodeString("").intern();
                    break;
                }
                // Keys for next strings come from x.h here, the reverse of the constructor, where
                // x.h served state.
                key = x.h(next);
            }
        }
    }

    /**
     * Builds the screen and starts loading through a chain of switch steps that share the locals
     * below. seed is set to 49222 or 29211 in its own case, and every Channel.decodeShorts call
     * passes seed along with an offset and a length. The case that sets seed must therefore come
     * before any case that decodes; a decoding case reached earlier passes seed 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These locals connect cases with each other. params and point come from the spinner
        // lookup and feed the resize. permissions, slot and requestCode build the five-entry
        // array. layoutData and viewData alias STRING_DATA for the id lookups. color, background
        // and textIdName hold values until the case that uses them runs.
        ViewGroup.LayoutParams params = null;
        Point point = null;
        AppLoader helper = null;
        String permission = null;
        String[] permissions = null;
        int requestCode = 0;
        int seed = 0;
        int slot = 0;
        short[] layoutData = null;
        int color = 0;
        Drawable background = null;
        short[] viewData = null;
        String textIdName = null;
        // The start state. Keys are derived again with x.h on state and nextState, and with b_3.o
        // on most direct jumps.
        String state = decodeString("").intern();
        while (true) {
            int key = x.h(state);
            while (true) {
                // Each case that uses pending copies permission into it. The write-back after the
                // apply block copies it back into permission. A case that gives permission a new
                // value keeps it only if it leaves through continue, which skips that write-back.
                String pending;
                // The labels route the end of a case. break jump derives the key from nextState
                // through x.h. break restart sets a new state and leaves the inner loop without
                // the write-back. A plain break from the switch derives the key through b_3.o.
                // break apply goes straight to the write-back.
                apply: {
                    dispatch: {
                        String nextState;
                        jump: {
                            restart: {
                                String forward;
                                String backward;
                                Drawable loaded;
                                String skip;
                                String after;
                                switch (key) {
                                    // 215678596 is 14686 squared, so the test value equals -(first
                                    // - 14686)^2 as long as no int overflows, which holds for
                                    // |first| up to 29292. In that range the value is never above
                                    // zero. For example, first = 0 gives -215678596, and the
                                    // second string is chosen.
                                    case 1738402:
                                        {
                                            pending = permission;
                                            short first = LoginActivity.STRING_DATA[0];
                                            int sum = first + 14686;
                                            int square = first * first + 215678596;
                                            nextState = sum * sum - (square + square) > 0 ? decodeString("").intern()
                                                    : decodeString("").intern();
                                            break jump;
                                        }
                                    // StaggeredGridLayoutManager.d_2.p() runs for its effect. A
                                    // non-zero e.o() then takes the plain break, and zero resets
                                    // state through restart.
                                    case 1738788:
                                        {
                                            StaggeredGridLayoutManager.d_2.p();
                                            if (e.o() != 0) {
                                                pending = permission;
                                                break;
                                            }
                                            break restart;
                                        }
                                    // statusText and color are passed to b.b.k.a.c_2.o, and
                                    // statusText and a decoded string to c_2.p. API level 23,
                                    // where Android started asking for dangerous permissions at
                                    // run time, decides the route. At 23 or above the key comes
                                    // from b_3.o, and below it from x.h.
                                    case 1738908:
                                        pending = permission;
                                        b.b.k.a.c_2.o(statusText, color);
                                        c_2.p(statusText, app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 25, 9, seed));
                                        if (Build.VERSION.SDK_INT >= 23) {
                                            forward = decodeString("").intern();
                                            key = b.e.l.z.b_2.b_3.o(forward);
                                            permission = pending;
                                            continue;
                                        }
                                        backward = decodeString("").intern();
                                        key = x.h(backward);
                                        permission = pending;
                                        continue;
                                    // One of three background sources. This one builds a path from
                                    // StaggeredGridLayoutManager.d_2.n(this) plus a decoded suffix
                                    // and loads it through FileUtils.loadDrawable. background
                                    // receives the result only when it is non-null. A null result
                                    // moves on to a different state, so a later source can try.
                                    case 1739260:
                                        {
                                            StringBuilder builder = new StringBuilder();
                                            c.f.a.a.o(builder, StaggeredGridLayoutManager.d_2.n(this));
                                            v.h(builder, app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 7, 12, seed));
                                            loaded = FileUtils.loadDrawable(Fragment$a.e(builder));
                                            backgroundDrawable = loaded;
                                            if (loaded != null) {
                                                key = x.h(decodeString("").intern());
                                                background = loaded;
                                                continue;
                                            }
                                            after = decodeString("").intern();
                                            key = x.h(after);
                                            continue;
                                        }
                                    // One of the two values seed can take. The other is 29211.
                                    // Every decodeShorts call after this uses whichever of the two
                                    // was set last.
                                    case 1739367:
                                        pending = permission;
                                        seed = 49222;
                                        nextState = decodeString("").intern();
                                        break jump;
                                    case 1740354:
                                        {
                                            ((b.n.a.a.h.e) null).ab();
                                            if (b.b.o.i.d_2.d_3.d <= 0) {
                                                pending = permission;
                                                break;
                                            }
                                            pending = permission;
                                            skip = decodeString("").intern();
                                            key = x.h(skip);
                                            permission = pending;
                                            continue;
                                        }
                                    // Completes the five-entry array. Index 0 was set when the
                                    // array was created and index 1 through requestCode. This case
                                    // fills index slot (2) and index 4, and index 3 receives
                                    // whatever permission holds. The array and requestCode 1 then
                                    // go to b_2$a.j. Cases 1748993 and 1753829 must run first, or
                                    // permissions is null.
                                    case 1742257:
                                        {
                                            permissions[slot] = app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 163, 40, seed);
                                            // permission holds the name decoded in case 1742942
                                            // only if that case kept it. Otherwise it holds the
                                            // earlier value, which is null at first.
                                            permissions[3] = permission;
                                            short[] data = LoginActivity.STRING_DATA;
                                            pending = permission;
                                            permissions[4] = app.channel.Channel.decodeShorts(data, 203, 32, seed);
                                            b_2$a.j(this, permissions, requestCode);
                                            forward = decodeString("").intern();
                                            key = b.e.l.z.b_2.b_3.o(forward);
                                            permission = pending;
                                            continue;
                                        }
                                    // super.onCreate runs here, so every case that looks up views
                                    // has to come after this one. d_2.i receives this activity and
                                    // an id made from a decoded string XOR a constant. startTime
                                    // is recorded just after, and scheduleCheck measures from that
                                    // value. layoutData is stored only when b.b.e.b.g.k() is
                                    // false.
                                    case 1742666:
                                        {
                                            pending = permission;
                                            super.onCreate(savedInstanceState);
                                            d_2.i(this,
                                                    b.e.l.z.b_2.b_3.o(app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 1, 3, seed))
                                                    ^ 0x7e3de354);
                                            startTime = Toolbar$g$a.k();
                                            short[] data = LoginActivity.STRING_DATA;
                                            if (b.e.e.b.g.k()) {
                                                break;
                                            }
                                            key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                            permission = pending;
                                            layoutData = data;
                                            continue;
                                        }
                                    // Decodes a permission name and passes it with this activity
                                    // to c.g.a.h.d. A non-zero result continues with the new name
                                    // still in permission. A zero result restores the earlier
                                    // value from pending, so index 3 of the array does not receive
                                    // the decoded name.
                                    case 1742942:
                                        pending = permission;
                                        permission = app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 46, 41, seed);
                                        if (c.g.a.h.d(this, permission) != 0) {
                                            key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                            continue;
                                        }
                                        backward = decodeString("").intern();
                                        key = x.h(backward);
                                        permission = pending;
                                        continue;
                                    // helper receives loginHelper only when it is non-null. A null
                                    // loginHelper moves to a different state, so the StartupTask
                                    // case would then see helper still null.
                                    case 1743011:
                                        {
                                            pending = permission;
                                            AppLoader current = this.loginHelper;
                                            if (current != null) {
                                                key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                                helper = current;
                                                permission = pending;
                                                continue;
                                            }
                                            backward = decodeString("").intern();
                                            key = x.h(backward);
                                            permission = pending;
                                            continue;
                                        }
                                    // Sets both sides to one eighth of the screen height, using
                                    // integer division. For example, a height of 1080 gives 135 by
                                    // 135, and 1081 also gives 135. params and point must already
                                    // hold the values from case 1754388, or this throws
                                    // NullPointerException.
                                    case 1743646:
                                        {
                                            pending = permission;
                                            int y = point.y;
                                            params.width = y / 8;
                                            params.height = y / 8;
                                            e$c.e(spinnerView, params);
                                            if (b.b.o.i.d_2.d_3.g() <= 0) {
                                                skip = decodeString("").intern();
                                                key = x.h(skip);
                                                permission = pending;
                                                continue;
                                            }
                                            skip = decodeString("").intern();
                                            key = x.h(skip);
                                            permission = pending;
                                            continue;
                                        }
                                    // x.p() is called with its result ignored, and onCreate then
                                    // returns.
                                    case 1743720:
                                        {
                                            x.p();
                                            return;
                                        }
                                    // Stores this instance in the static
                                    // MyApplication.loginActivity and passes Intents for
                                    // MainActivity and TVService to w$d_2$b.i, in that order, with
                                    // e$c.d() between them. It then constructs Dimens with this
                                    // activity. Dimens.screenSize and Dimens.textSize are read in
                                    // later cases.
                                    case 1743842:
                                        {
                                            pending = permission;
                                            MyApplication.loginActivity = this;
                                            w$d_2$b.i(this, new Intent(this, MainActivity.class));
                                            e$c.d();
                                            w$d_2$b.i(this, new Intent(this, TVService.class));
                                            new Dimens(this);
                                            if (k.i.ak() <= 0) {
                                                skip = decodeString("").intern();
                                                key = x.h(skip);
                                                permission = pending;
                                                continue;
                                            }
                                            skip = decodeString("").intern();
                                            key = x.h(skip);
                                            permission = pending;
                                            continue;
                                        }
                                    // j$b.n() is called with its result ignored. b.i.a.a.d_2.d
                                    // then chooses between the plain break and a new key.
                                    case 1744022:
                                        {
                                            j$b.n();
                                            if (b.i.a.a.d_2.d <= 0) {
                                                pending = permission;
                                                break;
                                            }
                                            pending = permission;
                                            skip = decodeString("").intern();
                                            key = x.h(skip);
                                            permission = pending;
                                            continue;
                                        }
                                    // The second value seed can take. Which of the two seed cases
                                    // runs depends on the state chain, and all later decodes
                                    // follow that choice.
                                    case 1744043:
                                        pending = permission;
                                        seed = 29211;
                                        nextState = decodeString("").intern();
                                        break jump;
                                    // l.p() chooses between two x.h keys. Both paths keep
                                    // permission unchanged.
                                    case 1746440:
                                        {
                                            j$b.n();
                                            if (!l.p()) {
                                                pending = permission;
                                                skip = decodeString("").intern();
                                                key = x.h(skip);
                                                permission = pending;
                                                continue;
                                            }
                                            pending = permission;
                                            backward = decodeString("").intern();
                                            key = x.h(backward);
                                            permission = pending;
                                            continue;
                                        }
                                    // The animation turns from 0 to 360 degrees around the view's
                                    // center: a pivot type of 1 is Animation.RELATIVE_TO_SELF, and
                                    // 0.5 sits halfway along each side. If c.a.a.e$c.d is
                                    // non-zero, the interpolator, the -1 setting and the link to
                                    // spinnerView are all skipped.
                                    case 1747370:
                                        {
                                            pending = permission;
                                            RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1,
                                                    0.5F);
                                            Fragment$a.g(animation, 1000L);
                                            if (c.a.a.e$c.d != 0) {
                                                skip = decodeString("").intern();
                                                key = x.h(skip);
                                                permission = pending;
                                                continue;
                                            }
                                            e$g.l(animation, new AccelerateInterpolator());
                                            b.e.e.b.g.q(animation, -1);
                                            c.c.a.a.m0.d_2.n(spinnerView, animation);
                                            // The decoded id name and the color value -1 are
                                            // stored only when c.g.a.h.g() is positive. Case
                                            // 1758430 looks up statusText from textIdName, so it
                                            // depends on this path having run.
                                            String decodedId = app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 22, 3, seed);
                                            if (c.g.a.h.g() <= 0) {
                                                skip = decodeString("").intern();
                                                key = x.h(skip);
                                                permission = pending;
                                                continue;
                                            }
                                            key = x.h(decodeString("").intern());
                                            textIdName = decodedId;
                                            permission = pending;
                                            color = -1;
                                            continue;
                                        }
                                    // Passes rootLayout and the loaded background to c.g.a.h.f.
                                    // Reached only from a background case that found a non-null
                                    // drawable, and it needs rootLayout from case 1749387.
                                    case 1747797:
                                        c.g.a.h.f(rootLayout, background);
                                        after = decodeString("").intern();
                                        key = x.h(after);
                                        continue;
                                    // SearchView$d.o() runs for its effect. A negative b.a.b_2.p()
                                    // resets state through restart, and otherwise the key is set
                                    // directly.
                                    case 1748370:
                                        {
                                            SearchView$d.o();
                                            if (b.a.b_2.p() < 0) {
                                                break restart;
                                            }
                                            key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                            continue;
                                        }
                                    // Creates the five-slot array and fills index 0. permissions
                                    // and requestCode 1 are stored only when c.a.a.e$c.d is 0. On
                                    // the other path the new array is dropped and the later index
                                    // writes would find permissions null.
                                    case 1748993:
                                        {
                                            pending = permission;
                                            String[] requested = new String[5];
                                            requested[0] = app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 87, 41, seed);
                                            if (c.a.a.e$c.d != 0) {
                                                backward = decodeString("").intern();
                                                key = x.h(backward);
                                                permission = pending;
                                                continue;
                                            }
                                            key = x.h(decodeString("").intern());
                                            permissions = requested;
                                            permission = pending;
                                            requestCode = 1;
                                            continue;
                                        }
                                    // Looks up rootLayout by an id made from a decoded string in
                                    // layoutData XOR a constant, so case 1742666 must already have
                                    // set layoutData. An empty value is replaced by another
                                    // decoded string before b.b.o.i.d_2.d_3.f chooses the next
                                    // key.
                                    case 1749387:
                                        {
                                            pending = permission;
                                            rootLayout = (RelativeLayout) ViewFinder.find(this,
                                                    b.e.l.z.b_2.b_3.o(app.channel.Channel.decodeShorts(layoutData, 4, 3, seed)) ^ 0x7ebc98da);
                                            String value = ((c.d.a.h.a) null).b(r$a.j());
                                            if (TextUtils.isEmpty(value)) {
                                                value = decodeString("")
                                                        .intern();
                                            }
                                            key = x.h(!b.b.o.i.d_2.d_3.f(value) ? decodeString("").intern()
                                                    : decodeString("").intern());
                                            break apply;
                                        }
                                    // The second background source. It builds a path from
                                    // FileUtils.getDataDir(this) plus a different decoded suffix
                                    // and loads it the same way. background is stored only when
                                    // the result is non-null.
                                    case 1751586:
                                        {
                                            StringBuilder builder = new StringBuilder();
                                            c.f.a.a.o(builder, FileUtils.getDataDir(this));
                                            v.h(builder, app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 34, 12, seed));
                                            loaded = FileUtils.loadDrawable(Fragment$a.e(builder));
                                            backgroundDrawable = loaded;
                                            if (loaded != null) {
                                                key = x.h(decodeString("").intern());
                                                background = loaded;
                                                continue;
                                            }
                                            after = decodeString("").intern();
                                            key = x.h(after);
                                            continue;
                                        }
                                    case 1752338:
                                        throw null;
                                    // The third background source. It passes AppLoader.decodedData
                                    // to StaggeredGridLayoutManager.d_2.l instead of loading from
                                    // a path. Null and non-null results are handled the same way
                                    // as in the other two sources.
                                    case 1753224:
                                        loaded = StaggeredGridLayoutManager.d_2.l(AppLoader.decodedData);
                                        backgroundDrawable = loaded;
                                        if (loaded != null) {
                                            key = x.h(decodeString("").intern());
                                            background = loaded;
                                            continue;
                                        }
                                        after = decodeString("").intern();
                                        key = x.h(after);
                                        continue;
                                    // Fills index requestCode, which is 1 as set in case 1748993.
                                    // If that case had not run, requestCode would still be 0 and
                                    // this write would replace index 0. slot is set to 2 for the
                                    // next fill.
                                    case 1753829:
                                        pending = permission;
                                        permissions[requestCode] = app.channel.Channel.decodeShorts(LoginActivity.STRING_DATA, 128, 35, seed);
                                        if (!((b.n.a.a.h.e) null).ab()) {
                                            skip = decodeString("").intern();
                                            key = x.h(skip);
                                            permission = pending;
                                            continue;
                                        }
                                        key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                        permission = pending;
                                        slot = 2;
                                        continue;
                                    // Finds spinnerView by an id made from a decoded string in
                                    // viewData XOR a constant, so case 1758067 must already have
                                    // set viewData. Its layout params and Dimens.screenSize are
                                    // kept only when ActionBarOverlayLayout$b.a is false.
                                    case 1754388:
                                        {
                                            pending = permission;
                                            ViewGroup.LayoutParams layoutParams = d_2.m(spinnerView = (ImageView) ViewFinder.find(this,
                                                    b.e.l.z.b_2.b_3.o(app.channel.Channel.decodeShorts(viewData, 19, 3, seed)) ^ 0x7ee6c017));
                                            Point screen = Dimens.screenSize;
                                            if (ActionBarOverlayLayout$b.a) {
                                                break;
                                            }
                                            key = x.h(decodeString("").intern());
                                            params = layoutParams;
                                            point = screen;
                                            permission = pending;
                                            continue;
                                        }
                                    // Plain exit. Views and loaders set up in earlier cases stay
                                    // in place.
                                    case 1755513:
                                        return;
                                    // Creates loginHelper and attaches both callbacks before
                                    // anything can start it. viewData is stored only when e$g.b_4
                                    // is 0.
                                    case 1758067:
                                        {
                                            pending = permission;
                                            (this.loginHelper = new AppLoader(this)).readyCallback = new HelperCallback(this);
                                            this.loginHelper.errorCallback = DialogCallback.INSTANCE;
                                            short[] data = LoginActivity.STRING_DATA;
                                            if (e$g.b_4 != 0) {
                                                break;
                                            }
                                            key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                            viewData = data;
                                            permission = pending;
                                            continue;
                                        }
                                    // Looks up statusText through q.a.p with an id made from
                                    // textIdName XOR a constant, then passes it, 0 and
                                    // Dimens.textSize to c.f.a.a.k. It needs textIdName from case
                                    // 1747370 and Dimens from case 1743842.
                                    case 1758430:
                                        pending = permission;
                                        c.f.a.a.k(statusText = (TextView) q.a.p(this, b.e.l.z.b_2.b_3.o(textIdName) ^ 0x7e27d532), 0,
                                                Dimens.textSize);
                                        if (t$a.m() != 0) {
                                            backward = decodeString("").intern();
                                            key = x.h(backward);
                                            permission = pending;
                                            continue;
                                        }
                                        key = x.h(decodeString("").intern());
                                        permission = pending;
                                        continue;
                                    // Wraps helper in a StartupTask and passes a new Thread
                                    // running it to b.i.a.a.d_2.e. helper comes from case 1743011
                                    // and is null if that case did not store it.
                                    case 1759586:
                                        {
                                            pending = permission;
                                            StartupTask task = new StartupTask(helper);
                                            b.i.a.a.d_2.e(new Thread(task));
                                            forward = decodeString("").intern();
                                            key = b.e.l.z.b_2.b_3.o(forward);
                                            permission = pending;
                                            continue;
                                        }
                                    // Unmatched keys call t$a.m() and then take the plain break.
                                    // The key is derived again through b_3.o, so the chain goes
                                    // on.
                                    default:
                                        {
                                            t$a.m();
                                            pending = permission;
                                            break;
                                        }
                                }
                                // Reached by a plain break. break dispatch then skips the
                                // nextState step and goes to the write-back.
                                key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                break dispatch;
                            }
                            // Reached only through break restart. The unlabeled break leaves the
                            // inner loop without the write-back below, so permission keeps its
                            // current value.
                            state = decodeString("").intern();
                            break;
                        }
                        // Reached only through break jump. nextState was set by one of the seed
                        // cases or by the STRING_DATA test.
                        key = x.h(nextState);
                    }
                }
                // Puts pending back into permission. A case that assigned a new permission and
                // came here loses it.
                permission = pending;
            }
        }
    }

    /**
     * Checks grantResults one entry at a time, comparing each with 0, which is
     * PackageManager.PERMISSION_GRANTED. Depending on the route, it passes a PlayerActivity Intent
     * to b.a.b_2.e or starts a StartupTask thread for loginHelper. The cases that read indexes 0
     * to 3 throw ArrayIndexOutOfBoundsException if they are reached with fewer than four results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Set only by the loginHelper case. The StartupTask case below passes whatever it holds,
        // which is null if loginHelper was null or that case had not run.
        AppLoader helper = null;
        String state = decodeString("").intern();
        outer: while (true) {
            int key = b.e.l.z.b_2.b_3.o(state);
            while (true) {
                String next;
                resolved: {
                    second: {
                        third: {
                            switch (key) {
                                case 1737853:
                                    // The superclass call comes first. A result array of exactly 4
                                    // entries then restarts from a new state, and any other length
                                    // goes through second to the shared next string.
                                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                                    if (grantResults.length == 4) {
                                        state = decodeString("").intern();
                                        continue outer;
                                    }
                                    break second;
                                // Copies loginHelper into helper only when it is non-null. A null
                                // loginHelper picks a next string instead, so no StartupTask is
                                // built from it on this path.
                                case 1739973:
                                    {
                                        AppLoader current = this.loginHelper;
                                        if (current != null) {
                                            key = b.e.l.z.b_2.b_3.o(decodeString("").intern());
                                            helper = current;
                                            continue;
                                        }
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                case 1740974:
                                    if (!e$c.a_3) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    next = decodeString("").intern();
                                    break resolved;
                                case 1741130:
                                    if (b.e.j.a.h()) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    next = decodeString("").intern();
                                    break resolved;
                                case 1742561:
                                    {
                                        c.a.a.e$c.g();
                                        c.c.a.a.l0.s.k.h();
                                        return;
                                    }
                                case 1742635:
                                    if (!Fragment$a.n()) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    next = decodeString("").intern();
                                    break resolved;
                                // A granted index 3 restarts from a new state. Any other value
                                // goes through second, which every denied entry shares.
                                case 1742722:
                                    if (grantResults[3] == 0) {
                                        state = decodeString("").intern();
                                        continue outer;
                                    }
                                    break second;
                                case 1746898:
                                    if (((o.e) null).m) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    next = decodeString("").intern();
                                    break resolved;
                                // Plain exit, with no Intent or thread.
                                case 1747750:
                                    return;
                                // A granted index 1 also restarts from a new state. Indexes 0 and
                                // 2 instead choose a next string, so granted entries do not all
                                // follow the same route.
                                case 1747754:
                                    if (grantResults[1] == 0) {
                                        state = decodeString("").intern();
                                        continue outer;
                                    }
                                    break second;
                                // Builds an Intent for PlayerActivity with this activity as
                                // context and passes both to b.a.b_2.e. A next string then keeps
                                // the loop going, so this case does not return by itself.
                                case 1749601:
                                    b.a.b_2.e(this, new Intent(this, PlayerActivity.class));
                                    next = decodeString("").intern();
                                    break resolved;
                                // Starts a new Thread running a StartupTask for helper and passes
                                // it to b.i.a.a.d_2.e, the same way onCreate does.
                                case 1749968:
                                    b.i.a.a.d_2.e(new Thread(new StartupTask(helper)));
                                    next = decodeString("").intern();
                                    break resolved;
                                case 1751394:
                                    if (!e$c.a_3) {
                                        break third;
                                    }
                                    next = decodeString("").intern();
                                    break resolved;
                                case 1751405:
                                    if (b.e.e.b.g.e) {
                                        break;
                                    }
                                    break third;
                                // A granted index 0 chooses a next string. A denied one goes
                                // through second to the shared next string.
                                case 1751523:
                                    if (grantResults[0] == 0) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    break second;
                                case 1752862:
                                    {
                                        StaggeredGridLayoutManager.d_2.p();
                                        if (b.e.j.a.h()) {
                                            next = decodeString("").intern();
                                            break resolved;
                                        }
                                        state = decodeString("").intern();
                                        continue outer;
                                    }
                                case 1753414:
                                    if (e$g.b_4 != 0) {
                                        break;
                                    }
                                    state = decodeString("").intern();
                                    continue outer;
                                case 1753675:
                                    {
                                        q.a.j();
                                        if (k.i.ak() > 0) {
                                            break;
                                        }
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                case 1753700:
                                    {
                                        x.p();
                                        e.o();
                                        break;
                                    }
                                // A granted index 2 chooses a next string. A denied one goes
                                // through second like the others.
                                case 1754401:
                                    if (grantResults[2] == 0) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    break second;
                                case 1754567:
                                    if (c.f.a.a.a >= 0) {
                                        break;
                                    }
                                    state = decodeString("").intern();
                                    continue outer;
                                case 1754636:
                                    if (RuntimeState.mode != 0) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    state = decodeString("").intern();
                                    continue outer;
                                case 1755152:
                                    throw null;
                                case 1759078:
                                    if (StaggeredGridLayoutManager.d_2.p()) {
                                        break;
                                    }
                                    next = decodeString("").intern();
                                    break resolved;
                                // Unmatched keys test b.b.o.i.d_2.d_3.d. A value of 0 or less
                                // picks a next string, and a positive value restarts from a new
                                // state.
                                default:
                                    if (b.b.o.i.d_2.d_3.d <= 0) {
                                        next = decodeString("").intern();
                                        break resolved;
                                    }
                                    state = decodeString("").intern();
                                    continue outer;
                            }
                            // The tails third and second assign states, and the break lets b_3.o
                            // derive the key in the outer loop. The resolved path skips them and
                            // derives the key through x.h.
                            state = decodeString("").intern();
                            break;
                        }
                        state = decodeString("").intern();
                        break;
                    }
                    // The shared next string for every case that breaks to second, which includes
                    // each denied grant check and the length check when the length is not 4.
                    next = decodeString("").intern();
                }
                key = x.h(next);
            }
        }
    }

    /**
     * Ignores its argument and returns immediately.
     */
    public static void doNothing(String msg) {}

    // Undoes a per-position XOR/NOT mask on each character.
    private static String decodeString(String encoded) {
        StringBuilder builder = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The mask repeats every four characters. Positions 0, 1 and 2 are XORed with a
            // constant, and position 3 is bitwise-complemented. The cast to char keeps only the
            // low 16 bits of each result, so only the low halves of the constants (0x23a4, 0x6468
            // and 0xf804) affect the output.
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (chars[i] ^ 0x423a4));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (chars[i] ^ 0x58706468));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (chars[i] ^ 0x83fef804));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~chars[i]);
                        break;
                    }
            }
        }
        // The output always has the same length as the input, because each input character
        // produces exactly one output character.
        return builder.toString();
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
