package lib.module.navigationmodule;

/**
 * Resource ids for three string arrays, listed in ascending, consecutive order.
 */
public final class R$array {
    /**
     * Every field here is a compile-time constant, so Java copies the value into any class that
     * reads it. A changed value only takes effect in classes compiled again.
     */
    public static final int com_google_android_gms_fonts_certs = 2130903040;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903042;
  }
