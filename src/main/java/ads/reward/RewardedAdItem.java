/*
 * A single final class implements several ad, reward and key-manager callback interfaces, and its
 * final variant field, fixed at construction, selects what zza_3 and zza_4 do, while the
 * RewardItem methods and d_4 ignore it. The no-argument constructor sets variant 8, which falls to
 * the default branches of both methods.
 */
package ads.reward;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.rewarded.RewardItem;

import e4.d_2;

import ads.formats.bv0;
import ads.formats.cj2;
import ads.formats.ld1;
import ads.formats.ld2;
import ads.formats.md2;
import ads.formats.nd2;
import ads.formats.oi2;
import ads.formats.oy2;
import ads.formats.q71;
import ads.formats.tu1;
import ads.formats.uj2;
import ads.formats.vh2;
import ads.formats.wv0;

import java.security.GeneralSecurityException;

import o6.o9_2;
import o6.r9_2;
import o6.u9_2;
import o6.x9_2;

import s6.i0_2;

// One class serving several callbacks; the variant picks the behaviour.
public final class RewardedAdItem implements RewardItem, wv0, bv0, OnUserEarnedRewardListener, ld1, oi2, vh2, q71, i0_2 {

    @Override
    public final String getType() {
        return "";
    }

    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
    }

    public final int variant;

    public RewardedAdItem() {
        this.variant = 8;
    }

    /**
     * The second int argument is not stored; only the first sets variant.
     */
    public RewardedAdItem(int variant, int ignored) {
        this.variant = variant;
    }

    @Override
    public final Object zza_3() {
        // Variant 5 yields a fixed string, 6 the result of a built ld2, 10 the q() value read
        // through o9_2.r, and every other variant, 8 included, the zza() value of u9_2.r narrowed
        // to int and boxed.
        switch (variant) {
            case 5:
                return "a.1.4.10-google_20240110";

            case 6:
                ld2 builder = new ld2();
                builder.a(16);
                builder.b(32);
                builder.d(16);
                builder.c(16);
                builder.e = md2.d;
                builder.f = nd2.b;
                return builder.e();

            case 10: {
                return ((r9_2) o9_2.r.get()).q();
            }

            default: {
                return (int) ((x9_2) u9_2.r.get()).zza();
            }
        }
    }

    @Override
    public final Object d_4(d_2 serializedKeyFormat) throws GeneralSecurityException {
        // The cast throws ClassCastException unless the argument is a cj2; each call returns a new
        // uj2.
        cj2 keyFormat = (cj2) serializedKeyFormat;
        return new uj2();
    }

    @Override
    public final void zza_4(Object primitive) {
        if (variant == 2) {
            zzp container = (zzp) primitive;
            container.zzdk();

        } else if (variant == 3) {
            tu1 ad = (tu1) primitive;
            ad.L();

        } else {
            // For variants other than 2 and 3 only this cast runs, so an argument that is not an
            // oy2 throws ClassCastException.
            oy2 target = (oy2) primitive;
        }
    }
}
