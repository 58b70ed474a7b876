package lib.module.wcofflinemaps;

/**
 * The unprefixed name text_margin can be overridden by a same-named resource elsewhere.
 */
public final class R$dimen {

    public static final int text_margin = 2131166075;
}
