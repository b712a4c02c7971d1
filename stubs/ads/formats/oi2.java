// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package ads.formats;

import e4.d_2;
import java.security.GeneralSecurityException;

public interface oi2 {
    Object d_4(d_2 keyFormat) throws GeneralSecurityException;
}
