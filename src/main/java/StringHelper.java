public final class StringHelper {

    /** Replaces every occurrence of find in text, left to right; an empty find changes nothing. */
    public static String replace(String text, String find, String with) {
        if (text == null || find == null || find.length() == 0) {
            return text;
        }
        StringBuffer out = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(find, from)) >= 0) {
            out.append(text.substring(from, at)).append(with);
            // Skips past each match, so matches never overlap: replace("aaa", "aa", "b") gives
            // "ba".
            from = at + find.length();
        }
        out.append(text.substring(from));
        return out.toString();
    }
}
