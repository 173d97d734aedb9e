package com.android.volley;

public final class R {
	public static final class color {
		public static final int solid_black = 0x7f0b0019;
		public static final int photo_crop_highlight_color = 0x7f0b0016;
		public static final int photo_crop_dim_color = 0x7f0b0015;
	}

	public static final class dimen {
		public static final int photo_preview_size = 0x7f0c0002;
		public static final int photo_crop_width = 0x7f0c0001;
		public static final int photo_crop_stroke_width = 0x7f0c0000;

	}

	public static final class string {
		public static final int no_network_connection = 0x7f070767;
		public static final int no_internet = 0x7f070766;
		public static final int generic_server_timeout = 0x7f070760;
		public static final int generic_server_down = 0x7f07075f;
		public static final int generic_error = 0x7f07075e;
		public static final int auth_failed = 0x7f07075a;
		public static final int parsing_failed = 0x7f070768;
	}
}
