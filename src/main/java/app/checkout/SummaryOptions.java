package app.checkout;

/**
 * Three shared options, each built once from a CheckoutLazyItemContent entry.
 */
public abstract class SummaryOptions {

    public static final i0.a_2 xOption = new i0.a_2(CheckoutLazyItemContent.headerItem, false, 1903258154);

    public static final i0.a_2 yOption = new i0.a_2(CheckoutLazyItemContent.headerWithSpacerItem, false, 1154989063);

    public static final i0.a_2 zOption = new i0.a_2(CheckoutLazyItemContent.dividerItem, false, -1957745498);
}
