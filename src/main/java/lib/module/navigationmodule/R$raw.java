package lib.module.navigationmodule;

/**
 * The id of one raw resource, which is read as an unprocessed file rather than parsed like a
 * layout or drawable.
 */
public final class R$raw {
    public static final int lottie_map = 2131951624;
  }
