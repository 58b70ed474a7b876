package lib.module.wcofflinemaps;

/**
 * Dots in style names appear here as underscores. For example, WCOfflineMaps.AppModalStyle becomes
 * WCOfflineMaps_AppModalStyle, and it inherits WCOfflineMaps unless a parent is set explicitly.
 */
public final class R$style {

    public static final int WCOfflineMaps = 2132083527;

    public static final int WCOfflineMaps_AppBottomSheetDialogTheme = 2132083528;

    public static final int WCOfflineMaps_AppModalStyle = 2132083529;
}
