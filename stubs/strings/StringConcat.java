// Stand-in for a Google Mobile Ads SDK internal (not served): only what this app calls.
package strings;

public final class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
