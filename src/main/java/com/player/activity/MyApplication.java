/*
 * Runs the application's start-up work as a loop of numbered states. A key string is turned into a
 * state code, and the switch in onCreate performs that state's step. Labelled breaks then decide
 * whether a fresh key goes back through b_2.b_3.o or a follow-up key goes through x.h. Steps along
 * the way call super.onCreate, store the application in appContext, and take a CrashHandler from
 * r$a.b(), bind it to this application and pass it to m.j. The loop ends only through the returns
 * in two of its states, and every key comes from decryptString.
 */
package com.player.activity;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.widget.SearchView$d;
import androidx.fragment.app.Fragment$a;

import b.b.k.a;
import b.e.e.b.g;
import b.e.k.c_2;
import b.e.l.z.b_2;
import b.l.c.x;
import b.n.a.a.h;

import c.a.a.e$c;
import c.c.a.a.l0.s.o;
import c.c.a.a.m0.d_2;
import c.c.a.a.m0.m;
import c.c.a.a.r0.r$a;
import app.logging.v;
import app.common.Counter;
import app.dictionary.CrashHandler;

public class MyApplication  extends Application {
    /**
     * Set to this application by one of the onCreate states, so reading it before that state has
     * run gives null.
     */
    public static Context appContext;
    public static LoginActivity loginActivity;
    @Override
    public void onCreate() {
        CrashHandler crashHandler = null;
        // Starting key; it is interned so every key handed to the lookups is the pooled String
        // instance.
        String key = decryptString("").intern();
        // State machine: each decoded key selects the next step
        resolve: while (true) {
            // Resolves the current key to a state code; the outer loop comes back here each time a
            // branch replaces key, whether through continue resolve or by leaving the inner loop.
            int state = b_2.b_3.o(key);
            while (true) {
                // Exits from the switch: break afterSuper and break nextState each set a new key
                // and leave the inner loop for a fresh b_2.b_3.o lookup, as does a plain break out
                // of the switch; break skip and break lookupNext instead stay in the inner loop
                // and resolve nextKey through x.h.
                afterSuper: {
                    nextState: {
                        String nextKey;
                        lookupNext: {
                            skip: {
                                switch (state) {
                                    case 1737860:
                                        // The platform's Application.onCreate runs as one state,
                                        // and the state after it depends on whether Counter.value
                                        // is non-negative.
                                        super.onCreate();
                                        if (Counter.value >= 0) {
                                            break afterSuper;
                                        }
                                        key = decryptString("").intern();
                                        continue resolve;
                                    case 1739687:
                                        {
                                            a.c_2.c();
                                            if (!g.e) {
                                                break nextState;
                                            }
                                            key = decryptString("").intern();
                                            continue resolve;
                                        }
                                    case 1739766:
                                        {
                                            // The handler returned here is bound to this
                                            // application at once, but the outer crashHandler
                                            // variable only takes it when b_2.b_3.b is true;
                                            // otherwise the skip path is taken.
                                            CrashHandler created = r$a.b();
                                            created.context = this;
                                            if (!b_2.b_3.b) {
                                                break skip;
                                            }
                                            // Looks up the next state directly and re-enters the
                                            // switch without leaving the inner loop.
                                            state = b_2.b_3.o(decryptString("").intern());
                                            crashHandler = created;
                                            continue;
                                        }
                                    case 1741798:
                                        if (((o.e) null).m) {
                                            break nextState;
                                        }
                                        nextKey = decryptString("").intern();
                                        break lookupNext;
                                    case 1742280:
                                        m.j(b.h.a.e.m(), crashHandler);
                                        if (d_2.a <= 0) {
                                            break skip;
                                        }
                                        nextKey = decryptString("").intern();
                                        break lookupNext;
                                    case 1743533:
                                        {
                                            ((h.e) null).ab();
                                            if (m.n()) {
                                                break nextState;
                                            }
                                            break;
                                        }
                                    case 1743620:
                                        // From this state on, the static appContext refers to this
                                        // application.
                                        appContext = this;
                                        if (e$c.d != 0) {
                                            break skip;
                                        }
                                        key = decryptString("").intern();
                                        continue resolve;
                                    case 1743717:
                                        if (d_2.o()) {
                                            break nextState;
                                        }
                                        nextKey = decryptString("").intern();
                                        break lookupNext;
                                    case 1747376:
                                        {
                                            x.p();
                                            if (!c.a.a.w.a.i()) {
                                                break nextState;
                                            }
                                            nextKey = decryptString("").intern();
                                            break lookupNext;
                                        }
                                    case 1748858:
                                        {
                                            b.a.b_2.p();
                                            Fragment$a.n();
                                            // One of only two exits from onCreate; every other
                                            // state leads back into the loop.
                                            return;
                                        }
                                    case 1749970:
                                        // The other exit: stores the value from n() as the crash
                                        // handler's defaultHandler before returning.
                                        crashHandler.defaultHandler = ((o.e) null).n();
                                        return;
                                    case 1754481:
                                        if (SearchView$d.o()) {
                                            break;
                                        }
                                        break afterSuper;
                                    case 1758592:
                                        if (m.a >= 0) {
                                            break skip;
                                        }
                                        nextKey = decryptString("").intern();
                                        break lookupNext;
                                    case 1758990:
                                        if (c_2.o() >= 0) {
                                            break skip;
                                        }
                                        key = decryptString("").intern();
                                        continue resolve;
                                    case 1759583:
                                        if (b.e.j.a.a_3 >= 0) {
                                            break nextState;
                                        }
                                        key = decryptString("").intern();
                                        continue resolve;
                                    // Any code not listed above calls v.n() and c.f.a.a.g() and
                                    // then takes the nextState exit.
                                    default:
                                        {
                                            v.n();
                                            c.f.a.a.g();
                                            break nextState;
                                        }
                                }
                                // Reached by a plain break from the switch, as in states 1743533
                                // and 1754481; the new key is resolved by the outer loop.
                                key = decryptString("").intern();
                                break;
                            }
                            nextKey = decryptString("").intern();
                        }
                        // Follow-up keys use x.h rather than b_2.b_3.o, and the resulting state is
                        // handled in the same inner loop.
                        state = x.h(nextKey);
                        continue;
                    }
                    key = decryptString("").intern();
                    break;
                }
                key = decryptString("").intern();
                break;
            }
        }
    }
    /**
     * Maps each char by its position modulo 4: positions 0 to 2 are XORed with a fixed mask and
     * position 3 is bit-inverted. Casting to char keeps only the low 16 bits of each mask, so, for
     * example, the char at index 6 uses the case 2 mask. The output always has the same length as
     * the input.
     */
    private static String decryptString(String input) {
        StringBuilder sb = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char encryptedChar = chars[i];
            char decryptedChar;
            switch(i % 4) {
                case 0: decryptedChar = (char) (encryptedChar ^ 0x0003571d); break;
                case 1: decryptedChar = (char) (encryptedChar ^ 0x581f1f89); break;
                case 2: decryptedChar = (char) (encryptedChar ^ 0x1f55f163); break;
                case 3: decryptedChar = (char) (~encryptedChar); break;
                // Unreachable for the non-negative indices the loop produces, since i % 4 is then
                // 0 to 3.
                default: decryptedChar = encryptedChar; break;
            }
            sb.append(decryptedChar);
        }
        return sb.toString();
    }
}
