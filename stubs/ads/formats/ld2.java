// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package ads.formats;

public final class ld2 {
    public md2 e;
    public nd2 f;

    public void a(int value) {}

    public void b(int value) {}

    public void c(int value) {}

    public void d(int value) {}

    public Object e() {
        return new Object();
    }
}
