package app.prefs;

public abstract class PrefDefaults {
    public static final i0.a_2 itemContent;
    public static final i0.a_2 firstPreview;
    public static final i0.a_2 secondPreview;

    static {
        LazyItemContent lazyItem = LazyItemContent.INSTANCE;
        itemContent = new i0.a_2(lazyItem, false, 283994053);
        PreviewContent previewZero = PreviewContent.INSTANCE_ZERO;
        firstPreview = new i0.a_2(previewZero, false, 1291516556);
        PreviewContent previewOne = PreviewContent.INSTANCE_ONE;
        secondPreview = new i0.a_2(previewOne, false, 833207655);
    }
}
