package lib.module.cameragps;

/**
 * Style declarations.
 */
public final class R$style {
    /**
     * Underscores stand for dots in the style names. CameraGps_Weight400_SP10 is the style
     * CameraGps.Weight400.SP10, which by dot naming inherits from CameraGps.Weight400 unless it
     * names a parent itself.
     */
    public static final int CameraGps = 0x7f15012c;
    public static final int CameraGps_BottomSheetDialogStyle = 0x7f15012d;
    public static final int CameraGps_BottomSheetStyle = 0x7f15012e;
    public static final int CameraGps_ShapeCircular = 0x7f15012f;
    public static final int CameraGps_Weight400 = 0x7f150130;
    public static final int CameraGps_Weight400_SP10 = 0x7f150131;
    public static final int CameraGps_Weight400_SP12 = 0x7f150132;
    public static final int CameraGps_Weight400_SP14 = 0x7f150133;
    public static final int CameraGps_Weight400_SP16 = 0x7f150134;
    public static final int CameraGps_Weight500 = 0x7f150135;
    public static final int CameraGps_Weight500_SP10 = 0x7f150136;
    public static final int CameraGps_Weight500_SP18 = 0x7f150137;
    public static final int CameraGps_Weight600 = 0x7f150138;
    public static final int CameraGps_Weight600_SP12 = 0x7f150139;
    public static final int CameraGps_Weight600_SP14 = 0x7f15013a;
    public static final int CameraGps_Weight600_SP16 = 0x7f15013b;
    public static final int CameraGps_Weight700 = 0x7f15013c;
    public static final int CameraGps_Weight700_SP13 = 0x7f15013d;
}
