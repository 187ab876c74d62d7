package io.dcloud.H5E9B6619.jiaboUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a text into pieces that fit a printer column: each piece takes at most the given number of
 * bytes in the printer's GBK encoding (a Chinese character takes two, a letter or digit one).
 */
public class SubByteString {

    private static final Charset GBK = Charset.forName("GBK");

    /** The pieces in order; an empty or missing text gives one empty piece. */
    public static String[] getSubedStrings(String text, int byteWidth) {
        if (text == null || text.isEmpty()) {
            return new String[]{""};
        }
        if (byteWidth <= 0) {
            return new String[]{text};
        }
        List<String> pieces = new ArrayList<>();
        StringBuilder piece = new StringBuilder();
        int bytes = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            int len = ch.getBytes(GBK).length;
            if (bytes + len > byteWidth && piece.length() > 0) {
                pieces.add(piece.toString());
                piece.setLength(0);
                bytes = 0;
            }
            piece.append(ch);
            bytes += len;
            i += Character.charCount(cp);
        }
        if (piece.length() > 0) {
            pieces.add(piece.toString());
        }
        return pieces.toArray(new String[0]);
    }
}
