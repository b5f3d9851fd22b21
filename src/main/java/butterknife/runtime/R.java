package butterknife.runtime;

public final class R {

    public static final class attr {
        public static final int alpha = 2130968618;
        public static final int font = 2130968786;
        public static final int fontProviderAuthority = 2130968788;
        public static final int fontProviderCerts = 2130968789;
        public static final int fontProviderFetchStrategy = 2130968790;
        public static final int fontProviderFetchTimeout = 2130968791;
        public static final int fontProviderPackage = 2130968792;
        public static final int fontProviderQuery = 2130968793;
        public static final int fontStyle = 2130968794;
        public static final int fontWeight = 2130968795;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099806;
        public static final int notification_icon_bg_color = 2131099807;
        public static final int ripple_material_light = 2131099829;
        public static final int secondary_text_default_material_light = 2131099831;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165277;
        public static final int compat_button_inset_vertical_material = 2131165278;
        public static final int compat_button_padding_horizontal_material = 2131165279;
        public static final int compat_button_padding_vertical_material = 2131165280;
        public static final int compat_control_corner_material = 2131165281;
        public static final int notification_action_icon_size = 2131165350;
        public static final int notification_action_text_size = 2131165351;
        public static final int notification_big_circle_margin = 2131165352;
        public static final int notification_content_margin_start = 2131165353;
        public static final int notification_large_icon_height = 2131165354;
        public static final int notification_large_icon_width = 2131165355;
        public static final int notification_main_column_padding_top = 2131165356;
        public static final int notification_media_narrow_margin = 2131165357;
        public static final int notification_right_icon_size = 2131165358;
        public static final int notification_right_side_padding_top = 2131165359;
        public static final int notification_small_icon_background_padding = 2131165360;
        public static final int notification_small_icon_size_as_large = 2131165361;
        public static final int notification_subtext_size = 2131165362;
        public static final int notification_top_pad = 2131165363;
        public static final int notification_top_pad_large_text = 2131165364;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230976;
        public static final int notification_bg = 2131230977;
        public static final int notification_bg_low = 2131230978;
        public static final int notification_bg_low_normal = 2131230979;
        public static final int notification_bg_low_pressed = 2131230980;
        public static final int notification_bg_normal = 2131230981;
        public static final int notification_bg_normal_pressed = 2131230982;
        public static final int notification_icon_background = 2131230983;
        public static final int notification_template_icon_bg = 2131230984;
        public static final int notification_template_icon_low_bg = 2131230985;
        public static final int notification_tile_bg = 2131230986;
        public static final int notify_panel_notification_icon_bg = 2131230987;
    }

    public static final class id {
        public static final int action_container = 2131296305;
        public static final int action_divider = 2131296308;
        public static final int action_image = 2131296309;
        public static final int action_text = 2131296319;
        public static final int actions = 2131296320;
        public static final int async = 2131296346;
        public static final int blocking = 2131296363;
        public static final int chronometer = 2131296401;
        public static final int forever = 2131296508;
        public static final int icon = 2131296582;
        public static final int icon_group = 2131296584;
        public static final int info = 2131296590;
        public static final int italic = 2131296601;
        public static final int line1 = 2131296648;
        public static final int line3 = 2131296649;
        public static final int normal = 2131296754;
        public static final int notification_background = 2131296755;
        public static final int notification_main_column = 2131296756;
        public static final int notification_main_column_container = 2131296757;
        public static final int right_icon = 2131296852;
        public static final int right_side = 2131296857;
        public static final int tag_transition_group = 2131296974;
        public static final int text = 2131296977;
        public static final int text2 = 2131296978;
        public static final int time = 2131296989;
        public static final int title = 2131296997;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361806;
    }

    public static final class layout {
        public static final int notification_action = 2131427552;
        public static final int notification_action_tombstone = 2131427553;
        public static final int notification_template_custom_big = 2131427560;
        public static final int notification_template_icon_group = 2131427561;
        public static final int notification_template_part_chronometer = 2131427565;
        public static final int notification_template_part_time = 2131427566;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131690184;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755298;
        public static final int TextAppearance_Compat_Notification_Info = 2131755299;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755301;
        public static final int TextAppearance_Compat_Notification_Time = 2131755304;
        public static final int TextAppearance_Compat_Notification_Title = 2131755306;
        public static final int Widget_Compat_NotificationActionContainer = 2131755426;
        public static final int Widget_Compat_NotificationActionText = 2131755427;
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = {16843173, 16843551, 2130968618};
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] FontFamily = {2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968786, 2130968794, 2130968795};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
}
