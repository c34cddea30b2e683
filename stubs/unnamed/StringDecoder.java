/*
 * Stand-in for the decoder of the app's hidden strings. It decodes nothing: every hidden string
 * stays as it is given.
 */
package unnamed;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
