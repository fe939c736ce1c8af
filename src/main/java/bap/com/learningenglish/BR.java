package bap.com.learningenglish;

/**
 * Ids of the layout variables, in name order after _all. The bindings compare and notify them as
 * plain numbers, so each value is fixed.
 */
public class BR {
        public static final int _all = 0;
        public static final int callback = 1;
        public static final int data = 2;
        public static final int obj = 3;
}
