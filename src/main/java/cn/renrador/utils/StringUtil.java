package cn.renrador.utils;

/**
 * Checks on text typed by the user.
 */
public class StringUtil {

    /**
     * Shortest password the account rules accept (registration asks for at least 6 characters).
     */
    private static final int PWD_MIN_LENGTH = 6;

    /**
     * True for "".
     */
    public static boolean isEmpty(String s) {
        return s.length() == 0;
    }

    /**
     * True when s is long enough to be a password: at least 6 characters.
     */
    public static boolean isPwd(String s) {
        return s.length() >= PWD_MIN_LENGTH;
    }
}
