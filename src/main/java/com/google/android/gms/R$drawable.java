package com.google.android.gms;

/**
 * Drawable resource IDs are resolved at run time against the packaged resource table. Each one
 * must name an existing drawable entry, or the lookup fails.
 */
public final class R$drawable {
	/**
	 * Static final ints are copied into every class that reads them at compile time. Callers built
	 * against an older copy keep the old numbers until they are rebuilt.
	 */
	public static final int common_full_open_on_phone = 2130837751;
	public static final int common_ic_googleplayservices = 2130837752;
	public static final int common_signin_btn_icon_dark = 2130837753;
	public static final int common_signin_btn_icon_disabled_dark = 2130837754;
	public static final int common_signin_btn_icon_disabled_focus_dark = 2130837755;
	public static final int common_signin_btn_icon_disabled_focus_light = 2130837756;
	public static final int common_signin_btn_icon_disabled_light = 2130837757;
	public static final int common_signin_btn_icon_focus_dark = 2130837758;
	public static final int common_signin_btn_icon_focus_light = 2130837759;
	public static final int common_signin_btn_icon_light = 2130837760;
	public static final int common_signin_btn_icon_normal_dark = 2130837761;
	public static final int common_signin_btn_icon_normal_light = 2130837762;
	public static final int common_signin_btn_icon_pressed_dark = 2130837763;
	public static final int common_signin_btn_icon_pressed_light = 2130837764;
	public static final int common_signin_btn_text_dark = 2130837765;
	public static final int common_signin_btn_text_disabled_dark = 2130837766;
	public static final int common_signin_btn_text_disabled_focus_dark = 2130837767;
	public static final int common_signin_btn_text_disabled_focus_light = 2130837768;
	public static final int common_signin_btn_text_disabled_light = 2130837769;
	public static final int common_signin_btn_text_focus_dark = 2130837770;
	public static final int common_signin_btn_text_focus_light = 2130837771;
	public static final int common_signin_btn_text_light = 2130837772;
	public static final int common_signin_btn_text_normal_dark = 2130837773;
	public static final int common_signin_btn_text_normal_light = 2130837774;
	public static final int common_signin_btn_text_pressed_dark = 2130837775;
	public static final int common_signin_btn_text_pressed_light = 2130837776;
	/**
	 * The IDs jump here and again at the last group, so the entries are not contiguous. Never
	 * reach one drawable by adding an offset to another.
	 */
	public static final int ic_plusone_medium_off_client = 2130837986;
	public static final int ic_plusone_small_off_client = 2130837987;
	public static final int ic_plusone_standard_off_client = 2130837988;
	public static final int ic_plusone_tall_off_client = 2130837989;
	public static final int powered_by_google_dark = 2130838084;
	public static final int powered_by_google_light = 2130838085;
}
