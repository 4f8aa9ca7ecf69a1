package com.google.android.gms;

public final class R {
	/**
	 * Each field is a color resource ID that must match an entry in the packaged resource table. An ID
	 * that names no entry fails at lookup, and one that names another entry returns the wrong color
	 * without error.
	 */
	public static final class color {
		public static final int common_action_bar_splitter = 2131361801;
		public static final int common_signin_btn_dark_text_default = 2131361792;
		public static final int common_signin_btn_dark_text_disabled = 2131361794;
		public static final int common_signin_btn_dark_text_focused = 2131361795;
		public static final int common_signin_btn_dark_text_pressed = 2131361793;
		public static final int common_signin_btn_default_background = 2131361800;
		public static final int common_signin_btn_light_text_default = 2131361796;
		public static final int common_signin_btn_light_text_disabled = 2131361798;
		public static final int common_signin_btn_light_text_focused = 2131361799;
		public static final int common_signin_btn_light_text_pressed = 2131361797;
		/**
		 * These IDs sit apart from the run above, so no value can be worked out from its neighbour.
		 */
		public static final int common_signin_btn_text_dark = 2131361929;
		public static final int common_signin_btn_text_light = 2131361930;
		public static final int wallet_bright_foreground_disabled_holo_light = 2131361807;
		public static final int wallet_bright_foreground_holo_dark = 2131361802;
		public static final int wallet_bright_foreground_holo_light = 2131361808;
		public static final int wallet_dim_foreground_disabled_holo_dark = 2131361804;
		public static final int wallet_dim_foreground_holo_dark = 2131361803;
		public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131361806;
		public static final int wallet_dim_foreground_inverse_holo_dark = 2131361805;
		public static final int wallet_highlighted_text_holo_dark = 2131361812;
		public static final int wallet_highlighted_text_holo_light = 2131361811;
		public static final int wallet_hint_foreground_holo_dark = 2131361810;
		public static final int wallet_hint_foreground_holo_light = 2131361809;
		public static final int wallet_holo_blue_light = 2131361813;
		public static final int wallet_link_text_light = 2131361814;
		public static final int wallet_primary_text_holo_light = 2131361931;
		public static final int wallet_secondary_text_holo_dark = 2131361932;
	}

	/**
	 * Drawable resource IDs are resolved at run time against the packaged resource table. Each one
	 * must name an existing drawable entry, or the lookup fails.
	 */
	public static final class drawable {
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
}
